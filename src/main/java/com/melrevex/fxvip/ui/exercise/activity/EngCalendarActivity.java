/*
 * Shows a month calendar that colours each day from a start date up to today or an end date,
 * whichever is earlier, by whether that day is marked. It also shows the count of marked days.
 * initView sets up the title bar, the month label listener and the presenter's start, and initData
 * attaches the presenter to this view and its model. showCalendarData then builds a map of day
 * schemes and hands it to the calendar view. The arrows and the month label scroll the calendar.
 */
package com.melrevex.fxvip.ui.exercise.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.BaseAppActivity;
import com.melrevex.fxvip.bean.EngCalendarBean;
import com.melrevex.fxvip.ui.exercise.model.EngCalendarAModel;
import com.melrevex.fxvip.ui.exercise.presenter.EngCalendarPresenter;
import com.melrevex.fxvip.utils.CommonUtils;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.haibin.calendarview.CalendarView;
import com.melrevex.fxvip.ui.exercise.contract.EngCalendarContract;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class EngCalendarActivity extends BaseAppActivity<EngCalendarPresenter, EngCalendarAModel> implements EngCalendarContract.View {

    @BindView(R.id.title_bar)
    NormalTitleBar mTitleBar;
    @BindView(R.id.tv_days)
    TextView mTvDays;
    @BindView(R.id.tv_calendar_month)
    TextView mTvCalendarMonth;
    @BindView(R.id.iv_last_month)
    ImageView mIvLastMonth;
    @BindView(R.id.iv_next_month)
    ImageView mIvNextMonth;
    @BindView(R.id.calendar)
    CalendarView mCalendar;


    /**
     * Converts a java.util.Calendar day into the calendar library's day type. The month gets +1
     * because java.util.Calendar counts months from 0 (January is 0), while the library takes 1 to
     * 12. Entries are keyed by the day's toString, so a later put with the same key replaces the
     * earlier one. Callers pass scheme 1 for a marked day, 0 for an unmarked day and 2 for today.
     */
    private void addDayScheme(Map<String, com.haibin.calendarview.Calendar> map, Calendar calendar,int scheme) {
        com.haibin.calendarview.Calendar day = new com.haibin.calendarview.Calendar();
        day.setYear(calendar.get(Calendar.YEAR));
        day.setMonth(calendar.get(Calendar.MONTH) + 1);
        day.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        day.setSchemeColor(scheme);
        map.put(day.toString(), day);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, EngCalendarActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ImmersionBar initImmersionBarConfig() {
        // The status bar is transparent and the layout does not fit system windows, so content can
        // draw under it; initView pushes the title bar down to make up for this.
        return super.initImmersionBarConfig().statusBarColor(R.color.transparent).fitsSystemWindows(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_eng_calendar;
    }

    @Override
    public void initView() {
        // Adds a top margin equal to the status bar height so the title bar is not hidden beneath
        // the transparent status bar.
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(mTitleBar);
        mTitleBar.setRightClick(this::onTitleRightClick);
        mCalendar.setOnMonthChangeListener((year, month) -> onMonthChanged(year, month));
        presenter.onStart();
    }

    private void onTitleRightClick(View view) {
        CommonUtils.handleTitleRightClick(this);
    }

    private void onMonthChanged(int year, int month) {
        // Only the month number is shown; the year argument is ignored.
        mTvCalendarMonth.setText(month + "月");
    }

    @Override
    public void initData() {
        presenter.attach(this, model);
    }

    @OnClick({R.id.tv_calendar_month, R.id.iv_last_month, R.id.iv_next_month})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_calendar_month:
                // Tapping the month label jumps back to the current month.
                mCalendar.scrollToCurrent(true);
                break;
            case R.id.iv_last_month:
                mCalendar.scrollToPre(true);
                break;
            case R.id.iv_next_month:
                mCalendar.scrollToNext(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void showCalendarData(EngCalendarBean bean) {
        // Zero-pads the marked-day count to two digits: 7 marks show "07", 12 show "12", and
        // counts over 99 show every digit.
        mTvDays.setText(bean.getMark_date().size()>9?""+bean.getMark_date().size():"0"+bean.getMark_date().size());
        Calendar startCalendar = Calendar.getInstance();
        // The start and end dates are parsed as yyyy-MM-dd, so they fall at midnight, while today
        // below keeps the current time of day.
        startCalendar.setTime(TimeUtils.string2Date(bean.getStart_date(),TimeUtils.getSafeDateFormat("yyyy-MM-dd")));

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(TimeUtils.string2Date(bean.getEnd_date(),TimeUtils.getSafeDateFormat("yyyy-MM-dd")));

        // Today's date is the upper bound of the selectable range and of the coloured span; the
        // range starts on day 1 of the start date's month.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        // 设置表盘显示的年月日范围
        mCalendar.setRange(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH)+1,1,calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.DAY_OF_MONTH));

        HashMap<String, com.haibin.calendarview.Calendar> map = new HashMap<>();

        // If today is not after the start date, no span is coloured and only today's entry is
        // added.
        if (calendar.after(startCalendar)){
            // The span ends at whichever is earlier, today or the end date.
            Calendar end = calendar.before(endCalendar) ? calendar : endCalendar;

            long diffTime = end.getTimeInMillis() - startCalendar.getTimeInMillis();
            // Integer division drops any partial day, and +1 includes both ends. For example, a
            // start at midnight and an end two days later at 15:00 gives 2 days 15 hours, which
            // becomes 2 + 1 = 3 days.
            int diffDay = (int) (diffTime / (24 * 3600 * 1000)) + 1;

            Calendar select = Calendar.getInstance();
            for (int i = 0; i <diffDay ; i++) {
                // Each pass resets to the start date before adding i, so day i is counted from the
                // start and offsets do not build up across iterations.
                select.setTime(startCalendar.getTime());
                select.add(Calendar.DAY_OF_MONTH,i);
                // The day is formatted back to yyyy-MM-dd before the lookup, so marked dates count
                // only if they use exactly that text form.
                addDayScheme(map,select,bean.getMark_date().contains(TimeUtils.date2String(select.getTime(), TimeUtils.getSafeDateFormat("yyyy-MM-dd")))?1:0);
            }
        }
        // Today is added last with scheme 2, so it replaces any marked or unmarked entry the loop
        // made for the same day.
        addDayScheme(map,calendar,2);
        mCalendar.setSchemeDate(map);
        mCalendar.scrollToCurrent();
    }

}
