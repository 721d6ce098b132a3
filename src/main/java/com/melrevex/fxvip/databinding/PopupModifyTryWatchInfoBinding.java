/*
 * Binds the views of the popup_modify_try_watch_info layout to typed fields so callers can reach
 * them without repeated lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up nine child views by id and wraps them, with the root, in one immutable
 * instance. If any required child is absent, bind stops at the first one and throws instead of
 * returning a partial binding.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class PopupModifyTryWatchInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot. bind casts the root view to
   * FrameLayout, so a layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout clickToDismiss;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final RelativeLayout popupAnim;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nameText;

  private PopupModifyTryWatchInfoBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout clickToDismiss, @NonNull ImageView closeImage,
      @NonNull ImageView contentImage, @NonNull LinearLayout addressLayout,
      @NonNull RelativeLayout popupAnim, @NonNull TextView actionText,
      @NonNull TextView confirmText, @NonNull TextView contentText, @NonNull TextView nameText) {
    this.rootLayout = rootLayout;
    this.clickToDismiss = clickToDismiss;
    this.closeImage = closeImage;
    this.contentImage = contentImage;
    this.addressLayout = addressLayout;
    this.popupAnim = popupAnim;
    this.actionText = actionText;
    this.confirmText = confirmText;
    this.contentText = contentText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PopupModifyTryWatchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupModifyTryWatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent's layout params apply during inflation while
    // the attach step stays under the attachToParent flag. When that flag is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.popup_modify_try_watch_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child throws only after the
    // view has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static PopupModifyTryWatchInfoBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on any break, it still holds the id that
      // failed. The lookups run in this fixed order, so with both iv_close and tv_name missing,
      // the error names iv_close.
      id = R.id.click_to_dismiss;
      FrameLayout clickToDismiss = ViewBindings.findChildViewById(rootView, id);
      if (clickToDismiss == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.popup_anim;
      RelativeLayout popupAnim = ViewBindings.findChildViewById(rootView, id);
      if (popupAnim == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root is cast to FrameLayout here, after
      // the child checks.
      return new PopupModifyTryWatchInfoBinding((FrameLayout) rootView, clickToDismiss, closeImage,
          contentImage, addressLayout, popupAnim, actionText, confirmText, contentText, nameText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
