/*
 * Connects StudyItemView's annotated fields to the views found by id in a source view, and clears
 * them again. The constructor looks up each of the seven ids and fails, naming the quoted field,
 * if a view is missing or has the wrong type. unbind nulls the same fields and may run only once.
 */
package com.melrevex.fxvip.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class StudyItemView_ViewBinding implements Unbinder {
  private StudyItemView target;

  @UiThread
  public StudyItemView_ViewBinding(StudyItemView target) {
    // The single-argument form searches the target view itself as the source.
    this(target, target);
  }

  @UiThread
  public StudyItemView_ViewBinding(StudyItemView target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvTitle'", TextView.class);
    target.mTvValidateTime = Utils.findRequiredViewAsType(source, R.id.tv_validate_time, "field 'mTvValidateTime'", TextView.class);
    target.mLastLine = Utils.findRequiredView(source, R.id.view_last_line, "field 'mLastLine'");
    target.mTvStartStudy = Utils.findRequiredViewAsType(source, R.id.tv_start_study, "field 'mTvStartStudy'", TextView.class);
    target.mTvStudyProgress = Utils.findRequiredViewAsType(source, R.id.tv_study_progress, "field 'mTvStudyProgress'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.hor_pro, "field 'mProgressBar'", ProgressBar.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyItemView target = this.target;
    // A second unbind finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvValidateTime = null;
    target.mLastLine = null;
    target.mTvStartStudy = null;
    target.mTvStudyProgress = null;
    target.mProgressBar = null;
    target.mTvTeacher = null;
  }
}
