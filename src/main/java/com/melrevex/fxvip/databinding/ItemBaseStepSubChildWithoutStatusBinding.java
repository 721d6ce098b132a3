/*
 * Binds one inflated item_base_step_sub_child_without_status layout, holding a top LinearLayout,
 * the root and four text views. Its names overlap with ItemBaseStepSubChildBinding, but it has
 * fewer views and tvSubCourse is a TextView here, not a FrameLayout, so the two bindings cannot
 * stand in for each other. inflate creates the layout and forwards the root to bind, which checks
 * each child and returns a binding only when all are found.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemBaseStepSubChildWithoutStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Same view as rootView, set by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvChildTitle;

  @NonNull
  public final TextView tvStudyStatus;

  @NonNull
  public final TextView tvSubCourse;

  @NonNull
  public final TextView tvTime;

  private ItemBaseStepSubChildWithoutStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTop, @NonNull ConstraintLayout root, @NonNull TextView tvChildTitle,
      @NonNull TextView tvStudyStatus, @NonNull TextView tvSubCourse, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.root = root;
    this.tvChildTitle = tvChildTitle;
    this.tvStudyStatus = tvStudyStatus;
    this.tvSubCourse = tvSubCourse;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseStepSubChildWithoutStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseStepSubChildWithoutStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the flag below decides that, and true with a null parent
    // cannot be honoured.
    View root = inflater.inflate(R.layout.item_base_step_sub_child_without_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseStepSubChildWithoutStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // The cast comes right after the ll_top lookup, so a non-ConstraintLayout root fails here
      // before the text views are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_child_title;
      TextView tvChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChildTitle == null) {
        break missingId;
      }

      id = R.id.tv_study_status;
      TextView tvStudyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyStatus == null) {
        break missingId;
      }

      id = R.id.tv_sub_course;
      // Typed as TextView in this layout; a view with this id of another class makes the
      // assignment throw ClassCastException.
      TextView tvSubCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCourse == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; rootView is cast again and is the same object
      // as root.
      return new ItemBaseStepSubChildWithoutStatusBinding((ConstraintLayout) rootView, llTop, root,
          tvChildTitle, tvStudyStatus, tvSubCourse, tvTime);
    }
    // If ll_top and tv_child_title are found but tv_study_status is not, id holds
    // R.id.tv_study_status and the message ends with id/tv_study_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
