/*
 * Wraps the popup_code_sail_sucess layout in typed fields: close and content images, title and
 * content text, back and forward TextViews, a dismiss area and a RelativeLayout panel. inflate
 * creates the tree and calls bind, which checks eight child ids in sequence. Only when all exist
 * does bind build the holder; the first gap raises a NullPointerException with that id's resource
 * name.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class PopupCodeSailSucessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clickToDismiss;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContent;

  /**
   * A RelativeLayout here, while the other popups in this package hold popup_anim as a
   * LinearLayout, so code treating the field by type must match this layout.
   */
  @NonNull
  public final RelativeLayout popupAnim;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvForward;

  @NonNull
  public final TextView tvTitle;

  /**
   * Invoked only after bind has found all eight children, so none of these fields can be null.
   */
  private PopupCodeSailSucessBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clickToDismiss, @NonNull ImageView ivClose,
      @NonNull ImageView ivContent, @NonNull RelativeLayout popupAnim, @NonNull TextView tvBack,
      @NonNull TextView tvContent, @NonNull TextView tvForward, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clickToDismiss = clickToDismiss;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.popupAnim = popupAnim;
    this.tvBack = tvBack;
    this.tvContent = tvContent;
    this.tvForward = tvForward;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCodeSailSucessBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent yet; the caller decides where to add getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCodeSailSucessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and adding the root to it is left
    // to the explicit branch below.
    View root = inflater.inflate(R.layout.popup_code_sail_sucess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCodeSailSucessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order of the id assignments fixes which view is reported when more than one is missing:
    // for example, without both iv_content and tv_back, the error names iv_content.
    missingId: {
      id = R.id.click_to_dismiss;
      FrameLayout clickToDismiss = ViewBindings.findChildViewById(rootView, id);
      if (clickToDismiss == null) {
        break missingId;
      }

      // ivClose uses the id iv_close, not iv_dialog_close as in the bottom popups, so layouts
      // sharing this binding must use that id.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.popup_anim;
      RelativeLayout popupAnim = ViewBindings.findChildViewById(rootView, id);
      if (popupAnim == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_forward;
      TextView tvForward = ViewBindings.findChildViewById(rootView, id);
      if (tvForward == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of the root to FrameLayout is deferred to this point and throws
      // ClassCastException if the layout's root has another type.
      return new PopupCodeSailSucessBinding((FrameLayout) rootView, clickToDismiss, ivClose,
          ivContent, popupAnim, tvBack, tvContent, tvForward, tvTitle);
    }
    // Reached only by a break, so id always holds one of the eight required ids and
    // getResourceName can resolve it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
