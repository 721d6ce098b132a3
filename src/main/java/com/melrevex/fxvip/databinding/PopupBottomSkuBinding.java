/*
 * Gives typed access to the popup_bottom_sku layout: a dismiss area, a close icon, a title and a
 * RecyclerView inside an animated LinearLayout. Either inflate overload inflates the layout,
 * optionally attaches it, and passes the root to bind. bind looks up the five required children by
 * id in order and constructs the holder only if all are present. Otherwise it throws a
 * NullPointerException that names the missing id.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class PopupBottomSkuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child FrameLayout found by its own id, distinct from the private root even though both are
   * FrameLayouts.
   */
  @NonNull
  public final FrameLayout clickToDismiss;

  @NonNull
  public final ImageView ivDialogClose;

  /**
   * Found through the id mRcvFlexSubjs, so renaming that id in the layout changes what bind looks
   * up, not this field's name.
   */
  @NonNull
  public final RecyclerView rcvFlexSubjs;

  @NonNull
  public final LinearLayout popupAnim;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind constructs this, so all five child references are non-null.
   */
  private PopupBottomSkuBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout clickToDismiss,
      @NonNull ImageView ivDialogClose, @NonNull RecyclerView rcvFlexSubjs,
      @NonNull LinearLayout popupAnim, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clickToDismiss = clickToDismiss;
    this.ivDialogClose = ivDialogClose;
    this.rcvFlexSubjs = rcvFlexSubjs;
    this.popupAnim = popupAnim;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is handled by the addView below instead of the inflater; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.popup_bottom_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomSkuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The first of click_to_dismiss, iv_dialog_close, mRcvFlexSubjs, popup_anim and tv_title that
    // is absent ends the block, and the later ones are not searched.
    missingId: {
      id = R.id.click_to_dismiss;
      FrameLayout clickToDismiss = ViewBindings.findChildViewById(rootView, id);
      if (clickToDismiss == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.mRcvFlexSubjs;
      RecyclerView rcvFlexSubjs = ViewBindings.findChildViewById(rootView, id);
      if (rcvFlexSubjs == null) {
        break missingId;
      }

      id = R.id.popup_anim;
      LinearLayout popupAnim = ViewBindings.findChildViewById(rootView, id);
      if (popupAnim == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a FrameLayout fails with
      // ClassCastException only after all children were found.
      return new PopupBottomSkuBinding((FrameLayout) rootView, clickToDismiss, ivDialogClose,
          rcvFlexSubjs, popupAnim, tvTitle);
    }
    // Converts the integer id left by the break into its resource name, so a missing popup_anim
    // produces a message ending in id/popup_anim.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
