/*
 * Gives typed, non-null access to the views of the item_one_to_one layout. Each inflate overload
 * builds the view tree and passes its root to bind. Bind looks up every required child by id in a
 * fixed order and calls the private constructor only once all eleven lookups succeed, so a
 * returned binding never holds a null field. The root ConstraintLayout is kept twice: as the
 * private rootView that getRoot returns, and as the public root field. A missing child makes bind
 * throw rather than return a partial binding.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

/**
 * Every field is final and set only by the private constructor, so a binding stays tied to the one
 * view tree it was built from; each inflated item needs its own binding.
 */
public final class ItemOneToOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conSubTop;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivRight;

  /**
   * Same object as rootView: bind fills both from the one view it was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvChildTitle;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvStudyStatus;

  @NonNull
  public final TextView tvStudyType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineRight;

  /**
   * Private so that instances only come from bind, after every lookup has produced a view.
   */
  private ItemOneToOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conSubTop, @NonNull ImageView ivCheck, @NonNull ImageView ivGif,
      @NonNull ImageView ivRight, @NonNull ConstraintLayout root, @NonNull TextView tvChildTitle,
      @NonNull TextView tvDownload, @NonNull TextView tvStudyStatus, @NonNull TextView tvStudyType,
      @NonNull TextView tvTime, @NonNull View viewLine, @NonNull View viewLineRight) {
    this.rootView = rootView;
    this.conSubTop = conSubTop;
    this.ivCheck = ivCheck;
    this.ivGif = ivGif;
    this.ivRight = ivRight;
    this.root = root;
    this.tvChildTitle = tvChildTitle;
    this.tvDownload = tvDownload;
    this.tvStudyStatus = tvStudyStatus;
    this.tvStudyType = tvStudyType;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
    this.viewLineRight = viewLineRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneToOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneToOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true inflate would return parent
    // rather than the new layout root, and bind would then search and cast the wrong view. Passing
    // parent still lets its layout params be generated for the root.
    View root = inflater.inflate(R.layout.item_one_to_one, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneToOneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.con_sub_top;
      ConstraintLayout conSubTop = ViewBindings.findChildViewById(rootView, id);
      if (conSubTop == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // The root is not looked up by id but cast from the given view, so a root of another type
      // fails here with ClassCastException rather than with the missing-view message.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_child_title;
      TextView tvChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChildTitle == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_study_status;
      TextView tvStudyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyStatus == null) {
        break missingId;
      }

      id = R.id.tv_study_type;
      TextView tvStudyType = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_right;
      View viewLineRight = ViewBindings.findChildViewById(rootView, id);
      if (viewLineRight == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new ItemOneToOneBinding((ConstraintLayout) rootView, conSubTop, ivCheck, ivGif, ivRight,
          root, tvChildTitle, tvDownload, tvStudyStatus, tvStudyType, tvTime, viewLine,
          viewLineRight);
    }
    // getResourceName returns the full name. For example, a missing check image gives
    // "com.melrevex.fxvip:id/iv_check" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches here, and each break follows an assignment to id, so the name looked up
    // is that of the view that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
