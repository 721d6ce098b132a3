/*
 * Binds TestReportActivity's views by id. It fills the title bar, circular progress bar,
 * percentage text, two TestTxtView fields and two container layouts. Debounced clicks on
 * tv_all_analyze, tv_wrong_analyze and tv_restart_answer all go to onViewClicked, which receives
 * the clicked view and can branch on its id. None of the three click sources is stored on the
 * activity, so their references are kept here for unbind. unbind nulls every field, detaches the
 * three listeners, and throws if called again.
 */
package com.melrevex.fxvip.ui.exercise.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.melrevex.fxvip.widget.TestTxtView;
import com.melrevex.fxvip.widget.progressbar.CustomCircleProgressBar;

public class TestReportActivity_ViewBinding implements Unbinder {
  private TestReportActivity target;

  private View viewTvAllAnalyze;

  private View viewTvWrongAnalyze;

  private View viewTvRestartAnswer;

  @UiThread
  public TestReportActivity_ViewBinding(TestReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestReportActivity_ViewBinding(final TestReportActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar id is bound to mNormalTitleBar, and the lookup throws IllegalStateException if
    // the view found is not a NormalTitleBar.
    target.mNormalTitleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mNormalTitleBar'", NormalTitleBar.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.custom_progress, "field 'mProgressView'", CustomCircleProgressBar.class);
    // The percentage field is bound to tv_left_txt, so a layout change to that id must keep it a
    // TextView.
    target.mTvPercent = Utils.findRequiredViewAsType(source, R.id.tv_left_txt, "field 'mTvPercent'", TextView.class);
    // mTvDetail and mTvTime must be TestTxtView instances, not plain TextViews, or the typed
    // lookup fails at bind time.
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TestTxtView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TestTxtView.class);
    // The grid and knowledge containers are bound only as fields, with no click handling.
    target.mGridViewGroup = Utils.findRequiredViewAsType(source, R.id.ll_grid_container, "field 'mGridViewGroup'", LinearLayout.class);
    target.mKnowledgeViewGroup = Utils.findRequiredViewAsType(source, R.id.ll_knowledge_container, "field 'mKnowledgeViewGroup'", LinearLayout.class);
    // These three views are bound for clicks only and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_all_analyze, "method 'onViewClicked'");
    viewTvAllAnalyze = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wrong_analyze, "method 'onViewClicked'");
    viewTvWrongAnalyze = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_restart_answer, "method 'onViewClicked'");
    viewTvRestartAnswer = view;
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
    TestReportActivity target = this.target;
    // A null target means unbind already ran, so this call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNormalTitleBar = null;
    target.mProgressView = null;
    target.mTvPercent = null;
    target.mTvDetail = null;
    target.mTvTime = null;
    target.mGridViewGroup = null;
    target.mKnowledgeViewGroup = null;

    // Each listener is removed and the stored view dropped, so no click can reach the activity
    // after unbinding.
    viewTvAllAnalyze.setOnClickListener(null);
    viewTvAllAnalyze = null;
    viewTvWrongAnalyze.setOnClickListener(null);
    viewTvWrongAnalyze = null;
    viewTvRestartAnswer.setOnClickListener(null);
    viewTvRestartAnswer = null;
  }
}
