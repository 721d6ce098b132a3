/*
 * Binds the popup_common_reserve layout, which offers title and content text with agree and forbid
 * choices inside a dismiss container and an animated panel. inflate inflates, optionally attaches,
 * and then calls bind. bind resolves six child ids in order and returns a holder only if all are
 * found. If one is missing, it throws a NullPointerException naming it.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class PopupCommonReserveBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, while both containers bound below are LinearLayouts; only the root
   * is exposed through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout clickToDismiss;

  @NonNull
  public final LinearLayout popupAnim;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvForbid;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called solely by bind, so every bound view is guaranteed present.
   */
  private PopupCommonReserveBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout clickToDismiss, @NonNull LinearLayout popupAnim,
      @NonNull TextView tvAgree, @NonNull TextView tvContent, @NonNull TextView tvForbid,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clickToDismiss = clickToDismiss;
    this.popupAnim = popupAnim;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvForbid = tvForbid;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCommonReserveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so layout_ attributes on the XML root go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCommonReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, never by the inflater, so a true flag with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.popup_common_reserve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCommonReserveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookups run from click_to_dismiss to tv_title, and the first null breaks out with that
    // id still stored.
    missingId: {
      id = R.id.click_to_dismiss;
      LinearLayout clickToDismiss = ViewBindings.findChildViewById(rootView, id);
      if (clickToDismiss == null) {
        break missingId;
      }

      id = R.id.popup_anim;
      LinearLayout popupAnim = ViewBindings.findChildViewById(rootView, id);
      if (popupAnim == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_forbid;
      TextView tvForbid = ViewBindings.findChildViewById(rootView, id);
      if (tvForbid == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after the six lookups, so a wrong root type shows up as
      // ClassCastException here rather than as a missing-id error.
      return new PopupCommonReserveBinding((FrameLayout) rootView, clickToDismiss, popupAnim,
          tvAgree, tvContent, tvForbid, tvTitle);
    }
    // Turns the stored id into its resource name for the message, so the exception says which
    // layout id is absent instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
