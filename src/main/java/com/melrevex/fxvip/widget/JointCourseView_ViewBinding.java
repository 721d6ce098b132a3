package com.melrevex.fxvip.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

/**
 * Binds the title, price, time and course-hours TextViews of a JointCourseView by id, checking the
 * type of each. unbind nulls all four fields, and it throws an IllegalStateException when called
 * again after the bindings were cleared.
 */
public class JointCourseView_ViewBinding implements Unbinder {
  private JointCourseView target;

  @UiThread
  public JointCourseView_ViewBinding(JointCourseView target) {
    this(target, target);
  }

  /**
   * source is the root searched for each id; the one-argument constructor searches the target view
   * itself.
   */
  @UiThread
  public JointCourseView_ViewBinding(JointCourseView target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'mTvCourseTime'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    JointCourseView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mTvTime = null;
    target.mTvCourseTime = null;
  }
}
