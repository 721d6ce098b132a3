/*
 * Wraps the view_social layout in a binding whose thirteen typed fields cover a click area, group
 * code and tips, an animator image, a QR code, a loading layout, and the qq, copy and description
 * texts. inflate appends the layout's views into a required parent and then binds from that
 * parent, so the parent becomes the root. bind checks the thirteen ids in the order written below,
 * which differs from the field and constructor order. It throws on the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ViewSocialBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this holds the parent passed in; otherwise it holds the
   * view given to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView copyQqText;

  @NonNull
  public final TextView copyText;

  /**
   * Bound to fl_click.
   */
  @NonNull
  public final FrameLayout clickArea;

  @NonNull
  public final TextView descText;

  /**
   * Bound to group_code. The similarly named groupCodeText is the separate tv_group_code view.
   */
  @NonNull
  public final LinearLayout groupCodeLayout;

  @NonNull
  public final TextView groupCodeText;

  @NonNull
  public final TextView groupTipsText;

  @NonNull
  public final ImageView animatorImage;

  /**
   * Bound to iv_qr_code. The layout holding it is the separate ll_qrcode view in qrCodeLayout.
   */
  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LinearLayout qqLayout;

  @NonNull
  public final TextView qqText;

  @NonNull
  public final LinearLayout qrCodeLayout;

  private ViewSocialBinding(@NonNull View rootView, @NonNull TextView copyQqText,
      @NonNull TextView copyText, @NonNull FrameLayout clickArea, @NonNull TextView descText,
      @NonNull LinearLayout groupCodeLayout, @NonNull TextView groupCodeText,
      @NonNull TextView groupTipsText, @NonNull ImageView animatorImage,
      @NonNull ImageView qrCodeImage, @NonNull LinearLayout loadingLayout,
      @NonNull LinearLayout qqLayout, @NonNull TextView qqText,
      @NonNull LinearLayout qrCodeLayout) {
    this.rootView = rootView;
    this.copyQqText = copyQqText;
    this.copyText = copyText;
    this.clickArea = clickArea;
    this.descText = descText;
    this.groupCodeLayout = groupCodeLayout;
    this.groupCodeText = groupCodeText;
    this.groupTipsText = groupTipsText;
    this.animatorImage = animatorImage;
    this.qrCodeImage = qrCodeImage;
    this.loadingLayout = loadingLayout;
    this.qqLayout = qqLayout;
    this.qqText = qqText;
    this.qrCodeLayout = qrCodeLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSocialBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail immediately with the message "parent", despite
    // the non-null annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent itself, so binding from parent
    // finds them.
    inflater.inflate(R.layout.view_social, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSocialBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be reported by name.
    int id;
    // A null from any lookup leaves this block through the labeled break. For example, if both
    // tv_copy and tv_qq are absent, the message names tv_copy, because it is checked earlier.
    missingId: {
      id = R.id.fl_click;
      FrameLayout clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.group_code;
      LinearLayout groupCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupCodeLayout == null) {
        break missingId;
      }

      id = R.id.group_tips;
      TextView groupTipsText = ViewBindings.findChildViewById(rootView, id);
      if (groupTipsText == null) {
        break missingId;
      }

      id = R.id.iv_animator;
      ImageView animatorImage = ViewBindings.findChildViewById(rootView, id);
      if (animatorImage == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout qqLayout = ViewBindings.findChildViewById(rootView, id);
      if (qqLayout == null) {
        break missingId;
      }

      id = R.id.ll_qrcode;
      LinearLayout qrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLayout == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.tv_copy_qq;
      TextView copyQqText = ViewBindings.findChildViewById(rootView, id);
      if (copyQqText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_group_code;
      TextView groupCodeText = ViewBindings.findChildViewById(rootView, id);
      if (groupCodeText == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView qqText = ViewBindings.findChildViewById(rootView, id);
      if (qqText == null) {
        break missingId;
      }

      // Arguments are matched by position and many share the TextView type. Their order must
      // therefore follow the constructor's parameters rather than the lookup order above, because
      // two swapped TextViews would still compile.
      return new ViewSocialBinding(rootView, copyQqText, copyText, clickArea, descText,
          groupCodeLayout, groupCodeText, groupTipsText, animatorImage, qrCodeImage, loadingLayout,
          qqLayout, qqText, qrCodeLayout);
    }
    // id is left at the failing lookup, and getResourceName expands it to its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
