/*
 * Binds StepTestActivity's views by id: the view pager, the alarm text and the sheet icon become
 * fields. Debounced clicks on tv_alarm, iv_sheet and iv_back all go to onViewClicked, which gets
 * the clicked view and can branch on its id. unbind nulls the fields, detaches the three listeners
 * through references kept here, and throws on a second call.
 */
package com.melrevex.fxvip.ui.exercise.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class StepTestActivity_ViewBinding implements Unbinder {
  private StepTestActivity target;

  private View viewTvAlarm;

  private View viewIvSheet;

  private View viewIvBack;

  @UiThread
  public StepTestActivity_ViewBinding(StepTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StepTestActivity_ViewBinding(final StepTestActivity target, View source) {
    this.target = target;

    View view;
    // The view pager has no click binding, so a typed lookup is all it needs; this throws if the
    // id is absent or the view is not a ViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_alarm, "field 'mTvAlarm' and method 'onViewClicked'");
    target.mTvAlarm = Utils.castView(view, R.id.tv_alarm, "field 'mTvAlarm'", TextView.class);
    viewTvAlarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // One lookup fills the mIvSheet field and registers the click on the same view.
    view = Utils.findRequiredView(source, R.id.iv_sheet, "field 'mIvSheet' and method 'onViewClicked'");
    target.mIvSheet = Utils.castView(view, R.id.iv_sheet, "field 'mIvSheet'", ImageView.class);
    viewIvSheet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_back is bound only for clicks and has no activity field, so viewIvBack is the only
    // reference unbind can use to remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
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
    StepTestActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTvAlarm = null;
    target.mIvSheet = null;

    // The listeners are removed after the fields are nulled, using the references this class kept
    // for exactly this purpose.
    viewTvAlarm.setOnClickListener(null);
    viewTvAlarm = null;
    viewIvSheet.setOnClickListener(null);
    viewIvSheet = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
