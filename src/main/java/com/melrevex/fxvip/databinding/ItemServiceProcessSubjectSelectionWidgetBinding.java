/*
 * Binds the subject-selection widget layout, whose ConstraintLayout root holds a dash-line image,
 * a LinearLayout container and three text views. inflate creates the view tree and delegates to
 * bind. bind resolves each child id in turn and builds the binding only when all five are present.
 * Otherwise it throws, naming the first absent id.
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

public final class ItemServiceProcessSubjectSelectionWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDashLine;

  @NonNull
  public final LinearLayout llSubjectRoot;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStudentName;

  private ItemServiceProcessSubjectSelectionWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDashLine, @NonNull LinearLayout llSubjectRoot,
      @NonNull TextView tvProvince, @NonNull TextView tvScore, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.ivDashLine = ivDashLine;
    this.llSubjectRoot = llSubjectRoot;
    this.tvProvince = tvProvince;
    this.tvScore = tvScore;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers with no parent: the same as inflate(inflater, null, false),
   * leaving the root detached and without parent layout params.
   */
  @NonNull
  public static ItemServiceProcessSubjectSelectionWidgetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceProcessSubjectSelectionWidgetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attachment happens in the next step, so the root is
    // added exactly once. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_service_process_subject_selection_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceProcessSubjectSelectionWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_dash_line;
      // Each lookup assigns id before searching, so a break carries the id that failed; for
      // example, a layout that has the first three views but lacks tv_score throws naming
      // tv_score.
      ImageView ivDashLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDashLine == null) {
        break missingId;
      }

      id = R.id.ll_subject_root;
      LinearLayout llSubjectRoot = ViewBindings.findChildViewById(rootView, id);
      if (llSubjectRoot == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemServiceProcessSubjectSelectionWidgetBinding((ConstraintLayout) rootView,
          ivDashLine, llSubjectRoot, tvProvince, tvScore, tvStudentName);
    }
    // Converts the failing integer id to its resource name so the NullPointerException message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
