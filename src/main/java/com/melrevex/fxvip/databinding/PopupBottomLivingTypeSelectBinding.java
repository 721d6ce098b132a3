/*
 * Binds the popup_bottom_living_type_select layout, whose choice is an all/subject pair of
 * RadioButtons, plus close, cancel, filter and title views. Callers use inflate, which inflates
 * the layout, optionally attaches it, and hands the root to bind. bind validates each required
 * child by id, stops at the first one missing, and throws a NullPointerException carrying that
 * id's resource name. The root FrameLayout is held both as rootView for getRoot and as the public
 * rootLayout.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class PopupBottomLivingTypeSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the very view returned by getRoot, not a separate child, since bind fills it by
   * casting the root.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbSubject;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvTitle;

  private PopupBottomLivingTypeSelectBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout, @NonNull FrameLayout flParent,
      @NonNull ImageView ivDialogClose, @NonNull LinearLayout llContent, @NonNull RadioButton rbAll,
      @NonNull RadioButton rbSubject, @NonNull TextView tvCancel, @NonNull TextView tvFilter,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.flParent = flParent;
    this.ivDialogClose = ivDialogClose;
    this.llContent = llContent;
    this.rbAll = rbAll;
    this.rbSubject = rbSubject;
    this.tvCancel = tvCancel;
    this.tvFilter = tvFilter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomLivingTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attach false, leaving the returned root unattached to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomLivingTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so each root is added at most once, by the explicit
    // addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_bottom_living_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomLivingTypeSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Children are checked in the order fl_parent, iv_dialog_close, ll_content, rb_all,
    // rb_subject, tv_cancel, tv_filter, tv_title, and the first miss decides the reported id.
    missingId: {
      // Runs before any lookup, so a non-FrameLayout root throws ClassCastException without
      // reaching the missing-id path.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.fl_parent;
      FrameLayout flParent = ViewBindings.findChildViewById(rootView, id);
      if (flParent == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The two RadioButtons are found one by one by their own ids; no RadioGroup is bound here.
      id = R.id.rb_all;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_subject;
      RadioButton rbSubject = ViewBindings.findChildViewById(rootView, id);
      if (rbSubject == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again here, which always succeeds because the same cast already passed at
      // the top of the block.
      return new PopupBottomLivingTypeSelectBinding((FrameLayout) rootView, rootLayout, flParent,
          ivDialogClose, llContent, rbAll, rbSubject, tvCancel, tvFilter, tvTitle);
    }
    // id still holds the failed lookup's value, which getResourceName renders as a
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
