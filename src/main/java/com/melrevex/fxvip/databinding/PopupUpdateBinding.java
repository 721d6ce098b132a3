/*
 * Binds the popup_update layout to typed fields: inflate builds the view tree and passes its root
 * to bind. bind resolves ten child views in a fixed order and keeps them, with the root
 * FrameLayout, as final fields. The binding holds nothing but these references, and bind can also
 * be called on a tree of this layout that was inflated elsewhere. A missing child stops bind with
 * an exception naming the first absent id.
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
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class PopupUpdateBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to FrameLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView backgroundImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView confirmImage;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final Space bgSpace;

  @NonNull
  public final Space confirmBottomSpace;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView versionText;

  private PopupUpdateBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView backgroundImage, @NonNull ImageView closeImage,
      @NonNull ImageView confirmImage, @NonNull ImageView topImage, @NonNull Space bgSpace,
      @NonNull Space confirmBottomSpace, @NonNull NestedScrollView contentScroll,
      @NonNull TextView cancelText, @NonNull LinearLayout contentLayout,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.closeImage = closeImage;
    this.confirmImage = confirmImage;
    this.topImage = topImage;
    this.bgSpace = bgSpace;
    this.confirmBottomSpace = confirmBottomSpace;
    this.contentScroll = contentScroll;
    this.cancelText = cancelText;
    this.contentLayout = contentLayout;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from it while the attach
    // happens by hand below. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.popup_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor call with id still set to the id
    // that failed. For example, if iv_confirm is missing, iv_bg and iv_close were found, the break
    // happens at iv_confirm, iv_top is never searched, and the message names iv_confirm.
    missingId: {
      id = R.id.iv_bg;
      ShapeableImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView confirmImage = ViewBindings.findChildViewById(rootView, id);
      if (confirmImage == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.space_bg;
      Space bgSpace = ViewBindings.findChildViewById(rootView, id);
      if (bgSpace == null) {
        break missingId;
      }

      id = R.id.space_confirm_bottom;
      Space confirmBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (confirmBottomSpace == null) {
        break missingId;
      }

      id = R.id.sv_content;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The generic lookup is cast on assignment, so the view under tv_content must be a
      // LinearLayout here or this line throws ClassCastException.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null.
      return new PopupUpdateBinding((FrameLayout) rootView, backgroundImage, closeImage,
          confirmImage, topImage, bgSpace, confirmBottomSpace, contentScroll, cancelText,
          contentLayout, versionText);
    }
    // Runs only after a break. The resource name of the failed id makes the NullPointerException
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
