/*
 * Binds the layout_report_grid_view layout: a GridViewForScrollView and two text views under a
 * ConstraintLayout root. The inflate overloads create the tree and pass it to bind. bind finds
 * custom_grid, tv_sub_title and tv_title once, in that order, and throws naming the first one that
 * is missing.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.GridViewForScrollView;

public final class LayoutReportGridViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as GridViewForScrollView, so the view at custom_grid must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GridViewForScrollView customGrid;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private LayoutReportGridViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridViewForScrollView customGrid, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.customGrid = customGrid;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this root instead of the parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.layout_report_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportGridViewBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // If custom_grid is missing, neither text view is searched and the message names custom_grid.
    missingId: {
      id = R.id.custom_grid;
      GridViewForScrollView customGrid = ViewBindings.findChildViewById(rootView, id);
      if (customGrid == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutReportGridViewBinding((ConstraintLayout) rootView, customGrid, tvSubTitle,
          tvTitle);
    }
    // Reached only through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
