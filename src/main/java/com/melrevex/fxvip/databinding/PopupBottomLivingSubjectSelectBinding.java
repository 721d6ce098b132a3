/*
 * Holds typed references to the views of the popup_bottom_living_subject_select layout, so callers
 * reach each view without looking it up again. Both inflate overloads build the view tree and pass
 * it to bind. bind finds each required child by id and constructs the holder only after every
 * lookup succeeds. If a child is missing, bind throws a NullPointerException naming that id. The
 * root FrameLayout is exposed twice: privately as rootView through getRoot, and publicly as
 * rootLayout.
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

public final class PopupBottomLivingSubjectSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself into this field, so changes made
   * through either reference reach one view.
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
  public final RecyclerView rvSubject;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after all
   * seven child lookups have returned non-null views.
   */
  private PopupBottomLivingSubjectSelectBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout, @NonNull FrameLayout flParent,
      @NonNull ImageView ivDialogClose, @NonNull LinearLayout llContent,
      @NonNull RecyclerView rvSubject, @NonNull TextView tvCancel, @NonNull TextView tvFilter,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.flParent = flParent;
    this.ivDialogClose = ivDialogClose;
    this.llContent = llContent;
    this.rvSubject = rvSubject;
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
  public static PopupBottomLivingSubjectSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree: with no parent, the layout_ attributes on the XML root have no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomLivingSubjectSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout params, and attaching
    // happens separately below. A null parent with attachToParent true therefore throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.popup_bottom_living_subject_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomLivingSubjectSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in the order written, so if several views are missing the error names the
    // earliest one, and the views after it are never searched.
    missingId: {
      // The cast runs before any child lookup, so a root that is not a FrameLayout fails with
      // ClassCastException instead of a missing-id message.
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

      id = R.id.rv_subject;
      RecyclerView rvSubject = ViewBindings.findChildViewById(rootView, id);
      if (rvSubject == null) {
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

      return new PopupBottomLivingSubjectSelectBinding((FrameLayout) rootView, rootLayout, flParent,
          ivDialogClose, llContent, rvSubject, tvCancel, tvFilter, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing tv_title
    // yields a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
