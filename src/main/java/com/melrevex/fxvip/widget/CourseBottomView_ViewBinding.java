/*
 * Looks up four child views of a CourseBottomView by id, checks each against its expected type and
 * stores it in the matching field of the view, then nulls those fields again on unbind. The
 * one-argument constructor searches the view itself, so the ids must already sit in its own
 * children.
 */
package com.melrevex.fxvip.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class CourseBottomView_ViewBinding implements Unbinder {
  private CourseBottomView target;

  @UiThread
  public CourseBottomView_ViewBinding(CourseBottomView target) {
    // Passing the target as the source makes the target the root of every id lookup.
    this(target, target);
  }

  @UiThread
  public CourseBottomView_ViewBinding(CourseBottomView target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view has another type; the quoted text
    // names the field in that error.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_bottom_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_bottom_course_time, "field 'mTvTime'", TextView.class);
    target.tvGoStudy = Utils.findRequiredViewAsType(source, R.id.tv_go_study, "field 'tvGoStudy'", TextView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseBottomView target = this.target;
    // A null target means unbind already ran, so a second call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTime = null;
    target.tvGoStudy = null;
    target.ll_title = null;
  }
}
