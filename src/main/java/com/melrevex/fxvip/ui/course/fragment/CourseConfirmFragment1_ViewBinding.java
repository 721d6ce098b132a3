/*
 * Binds the two views that CourseConfirmFragment1 needs from its inflated layout, and clears them
 * again on unbind. Each lookup throws if the layout lacks that id or the view has another type, so
 * both views must exist in the layout.
 */
package com.melrevex.fxvip.ui.course.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class CourseConfirmFragment1_ViewBinding implements Unbinder {
  private CourseConfirmFragment1 target;

  @UiThread
  public CourseConfirmFragment1_ViewBinding(CourseConfirmFragment1 target, View source) {
    // The target is kept only so that unbind can clear the same fields. Null here marks the
    // binding as already cleared.
    this.target = target;

    target.mTvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'mTvNoResult'", TextView.class);
    target.mElvCourse = Utils.findRequiredViewAsType(source, R.id.elv_course, "field 'mElvCourse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseConfirmFragment1 target = this.target;
    // A second unbind fails here instead of quietly clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNoResult = null;
    target.mElvCourse = null;
  }
}
