/*
 * Binds EngCalendarActivity's views by id. It fills the title bar, day count, month label, the two
 * arrow icons and the calendar, and routes debounced clicks on the month label and both arrows to
 * the single onClick. onClick chooses the action by the clicked view's id. unbind nulls every
 * field, then detaches the three listeners through references kept here, and throws if called a
 * second time.
 */
package com.melrevex.fxvip.ui.exercise.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.haibin.calendarview.CalendarView;

public class EngCalendarActivity_ViewBinding implements Unbinder {
  private EngCalendarActivity target;

  private View viewTvCalendarMonth;

  private View viewIvLastMonth;

  private View viewIvNextMonth;

  @UiThread
  public EngCalendarActivity_ViewBinding(EngCalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EngCalendarActivity_ViewBinding(final EngCalendarActivity target, View source) {
    this.target = target;

    View view;
    // The title bar and day-count text have no click binding, so each needs only a typed lookup,
    // which throws IllegalStateException if the id is absent or the type differs.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", NormalTitleBar.class);
    target.mTvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'mTvDays'", TextView.class);
    // The month label is both a field and a click source, so one lookup is cast into the field and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_calendar_month, "field 'mTvCalendarMonth' and method 'onClick'");
    target.mTvCalendarMonth = Utils.castView(view, R.id.tv_calendar_month, "field 'mTvCalendarMonth'", TextView.class);
    viewTvCalendarMonth = view;
    // DebouncingOnClickListener drops clicks that come too soon after one already handled, so
    // rapid taps on an arrow cause one scroll rather than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_last_month, "field 'mIvLastMonth' and method 'onClick'");
    target.mIvLastMonth = Utils.castView(view, R.id.iv_last_month, "field 'mIvLastMonth'", ImageView.class);
    viewIvLastMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_month, "field 'mIvNextMonth' and method 'onClick'");
    target.mIvNextMonth = Utils.castView(view, R.id.iv_next_month, "field 'mIvNextMonth'", ImageView.class);
    viewIvNextMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The calendar is looked up last; it only needs a field because its month-change callback is
    // set in initView, not here.
    target.mCalendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'mCalendar'", CalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EngCalendarActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvDays = null;
    target.mTvCalendarMonth = null;
    target.mIvLastMonth = null;
    target.mIvNextMonth = null;
    target.mCalendar = null;

    // The listeners are detached through this class's own references, since the activity fields
    // were nulled just above.
    viewTvCalendarMonth.setOnClickListener(null);
    viewTvCalendarMonth = null;
    viewIvLastMonth.setOnClickListener(null);
    viewIvLastMonth = null;
    viewIvNextMonth.setOnClickListener(null);
    viewIvNextMonth = null;
  }
}
