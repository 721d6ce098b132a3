/*
 * Binds AnswerSheetActivity's views by id and sends debounced clicks on tv_alarm, iv_back and
 * tv_submit to the same onViewClicked. The handler receives the clicked view, so it can tell the
 * three sources apart by their ids. The three views are also kept here so unbind can detach their
 * listeners after the activity's fields are nulled.
 */
package com.melrevex.fxvip.ui.exercise.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class AnswerSheetActivity_ViewBinding implements Unbinder {
  private AnswerSheetActivity target;

  private View viewTvAlarm;

  private View viewIvBack;

  private View viewTvSubmit;

  @UiThread
  public AnswerSheetActivity_ViewBinding(AnswerSheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerSheetActivity_ViewBinding(final AnswerSheetActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves two roles: the same view becomes the mTvAlarm field and also gets the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_alarm, "field 'mTvAlarm' and method 'onViewClicked'");
    target.mTvAlarm = Utils.castView(view, R.id.tv_alarm, "field 'mTvAlarm'", TextView.class);
    viewTvAlarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The content layout has no click binding, so it is only looked up and cast.
    target.mSheetRootView = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'mSheetRootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_submit is bound only for clicks and has no field on the activity, so this class's own
    // reference is the only handle unbind can use.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerSheetActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAlarm = null;
    target.mSheetRootView = null;
    target.mIvBack = null;

    // The listeners are removed through the references kept here; by this point the activity
    // fields they could have been reached through are already null.
    viewTvAlarm.setOnClickListener(null);
    viewTvAlarm = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
