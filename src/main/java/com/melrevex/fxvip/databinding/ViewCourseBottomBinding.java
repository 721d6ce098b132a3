/*
 * Holds typed references to the views of the view_course_bottom layout, whose root is a
 * CornerConstraintLayout exposed both through getRoot and as rootLayout. inflate creates the
 * layout and passes its root to bind, which can also wrap a view inflated elsewhere. bind casts
 * the root first, then finds four required children in a fixed order. It throws a
 * NullPointerException naming the first child that is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.corner.CornerConstraintLayout;
import com.google.android.material.button.MaterialButton;

public final class ViewCourseBottomBinding implements ViewBinding {
  @NonNull
  private final CornerConstraintLayout rootView;

  /**
   * Same object as the private rootView; bind fills both from the one root view.
   */
  @NonNull
  public final CornerConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivBottomClose;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvBottomCourseTime;

  @NonNull
  public final TextView tvBottomName;

  /**
   * Typed as MaterialButton, so the button API is available without a cast.
   */
  @NonNull
  public final MaterialButton tvGoStudy;

  private ViewCourseBottomBinding(@NonNull CornerConstraintLayout rootView,
      @NonNull CornerConstraintLayout rootLayout, @NonNull ImageView ivBottomClose,
      @NonNull LinearLayout llTitle, @NonNull TextView tvBottomCourseTime,
      @NonNull TextView tvBottomName, @NonNull MaterialButton tvGoStudy) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivBottomClose = ivBottomClose;
    this.llTitle = llTitle;
    this.tvBottomCourseTime = tvBottomCourseTime;
    this.tvBottomName = tvBottomName;
    this.tvGoStudy = tvGoStudy;
  }

  @Override
  @NonNull
  public CornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is returned unattached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, only when asked, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_course_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseBottomBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    missingId: {
      // This cast runs before any id is set, so a root of another type throws ClassCastException
      // without a missing-view message. No break can come before id is assigned, which the throw
      // at the end relies on.
      CornerConstraintLayout rootLayout = (CornerConstraintLayout) rootView;

      // Example: if iv_bottom_close is found but ll_title is not, id holds ll_title's id at the
      // break and the three later lookups are skipped.
      id = R.id.iv_bottom_close;
      ImageView ivBottomClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomClose == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_bottom_course_time;
      TextView tvBottomCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_bottom_name;
      TextView tvBottomName = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomName == null) {
        break missingId;
      }

      id = R.id.tv_go_study;
      MaterialButton tvGoStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvGoStudy == null) {
        break missingId;
      }

      // The root is cast again here; the earlier cast has already ensured this one succeeds.
      return new ViewCourseBottomBinding((CornerConstraintLayout) rootView, rootLayout,
          ivBottomClose, llTitle, tvBottomCourseTime, tvBottomName, tvGoStudy);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
