/*
 * Binds the layout_my_course_head_view layout, a ConstraintLayout root holding a RecyclerView.
 * bind takes the root itself as the layout field and looks up only rv_study_live, so a missing
 * RecyclerView is the only missing view it can report.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class LayoutMyCourseHeadViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object that getRoot returns, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView rvStudyLive;

  private LayoutMyCourseHeadViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull RecyclerView rvStudyLive) {
    this.rootView = rootView;
    this.layout = layout;
    this.rvStudyLive = rvStudyLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyCourseHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyCourseHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; any attachment is done by addView so that bind receives this root, which
    // it also stores as layout.
    View root = inflater.inflate(R.layout.layout_my_course_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyCourseHeadViewBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The layout view is the root itself.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // The root has already been cast by this point, so a root of another class fails with
      // ClassCastException before this lookup runs.
      id = R.id.rv_study_live;
      RecyclerView rvStudyLive = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyLive == null) {
        break missingId;
      }

      return new LayoutMyCourseHeadViewBinding(layout, layout, rvStudyLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
