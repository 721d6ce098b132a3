/*
 * Binds the seven views of activity_answer_sheet_layout to typed fields: inflate creates the tree
 * and hands it to bind, while bind can also take a root inflated elsewhere. bind finds each id in
 * order and stops at the first that is absent, throwing with its name. Otherwise it wraps the
 * root, cast to ConstraintLayout, together with all seven views.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ActivityAnswerSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as LinearLayout, and bind assigns the looked-up view to that type, so the cl_content
   * id must sit on a LinearLayout or the assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final ConstraintLayout conToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llMark;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, after checking each view is non-null.
   */
  private ActivityAnswerSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clContent, @NonNull ConstraintLayout conToolbar,
      @NonNull ImageView ivBack, @NonNull LinearLayout llMark, @NonNull TextView tvAlarm,
      @NonNull TextView tvSubmit, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.conToolbar = conToolbar;
    this.ivBack = ivBack;
    this.llMark = llMark;
    this.tvAlarm = tvAlarm;
    this.tvSubmit = tvSubmit;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attaching happens just below and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_answer_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerSheetLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // First check in the order; with both cl_content and tv_submit missing, the exception names
      // cl_content.
      id = R.id.cl_content;
      LinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.con_toolbar;
      ConstraintLayout conToolbar = ViewBindings.findChildViewById(rootView, id);
      if (conToolbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_mark;
      LinearLayout llMark = ViewBindings.findChildViewById(rootView, id);
      if (llMark == null) {
        break missingId;
      }

      id = R.id.tv_alarm;
      TextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed to bind is not a
      // ConstraintLayout.
      return new ActivityAnswerSheetLayoutBinding((ConstraintLayout) rootView, clContent,
          conToolbar, ivBack, llMark, tvAlarm, tvSubmit, viewLine);
    }
    // Converts the failed id to its full resource name so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
