/*
 * Holds the twelve views of the popup_course_discount layout under a FrameLayout root: a dismiss
 * area, a close icon, three linear and two relative containers, and five text views. inflate
 * creates the tree detached or attached and always finishes in bind. bind walks the twelve ids in
 * a set order, keeping the current id in one shared local. If a view is missing, that id is turned
 * into a resource name for the thrown error. Success yields one holder whose public final fields
 * are all non-null.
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

public final class PopupCourseDiscountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * clickToDismiss is a FrameLayout child distinct from rootView, though both have the same type.
   */
  @NonNull
  public final FrameLayout clickToDismiss;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCanGet;

  @NonNull
  public final LinearLayout llHasGet;

  @NonNull
  public final LinearLayout popupAnimRoot;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlHasGet;

  @NonNull
  public final TextView tvAutoGet;

  @NonNull
  public final TextView tvCanGet;

  @NonNull
  public final TextView tvHasGet;

  @NonNull
  public final TextView tvNoDiscount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which supplies each argument after a successful
   * lookup.
   */
  private PopupCourseDiscountBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clickToDismiss, @NonNull ImageView ivClose,
      @NonNull LinearLayout llCanGet, @NonNull LinearLayout llHasGet,
      @NonNull LinearLayout popupAnimRoot, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlHasGet, @NonNull TextView tvAutoGet, @NonNull TextView tvCanGet,
      @NonNull TextView tvHasGet, @NonNull TextView tvNoDiscount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clickToDismiss = clickToDismiss;
    this.ivClose = ivClose;
    this.llCanGet = llCanGet;
    this.llHasGet = llHasGet;
    this.popupAnimRoot = popupAnimRoot;
    this.rlContent = rlContent;
    this.rlHasGet = rlHasGet;
    this.tvAutoGet = tvAutoGet;
    this.tvCanGet = tvCanGet;
    this.tvHasGet = tvHasGet;
    this.tvNoDiscount = tvNoDiscount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCourseDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCourseDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the view is added with parent.addView after
    // inflation. That call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_course_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCourseDiscountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block lets every failed lookup jump to the single error path after it without
    // repeating the throw.
    missingId: {
      id = R.id.click_to_dismiss;
      FrameLayout clickToDismiss = ViewBindings.findChildViewById(rootView, id);
      if (clickToDismiss == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_can_get;
      LinearLayout llCanGet = ViewBindings.findChildViewById(rootView, id);
      if (llCanGet == null) {
        break missingId;
      }

      id = R.id.ll_has_get;
      LinearLayout llHasGet = ViewBindings.findChildViewById(rootView, id);
      if (llHasGet == null) {
        break missingId;
      }

      // popup_anim_root is checked fifth. An earlier absent id such as ll_has_get would be
      // reported instead.
      id = R.id.popup_anim_root;
      LinearLayout popupAnimRoot = ViewBindings.findChildViewById(rootView, id);
      if (popupAnimRoot == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_has_get;
      RelativeLayout rlHasGet = ViewBindings.findChildViewById(rootView, id);
      if (rlHasGet == null) {
        break missingId;
      }

      // The five TextView lookups run last, so a missing container earlier in the list is always
      // the one reported.
      id = R.id.tv_auto_get;
      TextView tvAutoGet = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoGet == null) {
        break missingId;
      }

      id = R.id.tv_can_get;
      TextView tvCanGet = ViewBindings.findChildViewById(rootView, id);
      if (tvCanGet == null) {
        break missingId;
      }

      id = R.id.tv_has_get;
      TextView tvHasGet = ViewBindings.findChildViewById(rootView, id);
      if (tvHasGet == null) {
        break missingId;
      }

      id = R.id.tv_no_discount;
      TextView tvNoDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDiscount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a FrameLayout. The constructor stores it as the
      // value getRoot returns.
      return new PopupCourseDiscountBinding((FrameLayout) rootView, clickToDismiss, ivClose,
          llCanGet, llHasGet, popupAnimRoot, rlContent, rlHasGet, tvAutoGet, tvCanGet, tvHasGet,
          tvNoDiscount, tvTitle);
    }
    // Reached only through a break, with id holding the last id tried, e.g. R.id.tv_title when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
