/*
 * Bottom popup for picking a start and end date with one shared time picker. Two radio buttons
 * decide which end of the range the picker edits. The constructor stores copies of the incoming
 * calendars and shows the start in the picker. Each picker change is written into whichever end is
 * checked, and then the radio labels and the filter button's enabled state are refreshed.
 * Switching radio buttons moves the picker to the stored value, or seeds an empty end from the
 * picker. Filter validates the range before reporting it, and cancel reports an empty range.
 */
package com.melrevex.fxvip.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevex.common.commonutils.TimeUtil;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.common.commonwidget.basepopup.BasePopup;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.time.TimeSelectView;

import java.util.Calendar;

public class BottomSelectTimePopup extends BasePopup {

    @BindView(R.id.time_select)
    @SuppressLint("NonConstantResourceId")
    TimeSelectView mTimeSelectView;
    @BindView(R.id.rg_time)
    @SuppressLint("NonConstantResourceId")
    RadioGroup mTimeGroup;
    @BindView(R.id.rb_start)
    @SuppressLint("NonConstantResourceId")
    RadioButton mStartRb;
    @BindView(R.id.rb_end)
    @SuppressLint("NonConstantResourceId")
    RadioButton mEndRb;
    @BindView(R.id.tv_filter)
    @SuppressLint("NonConstantResourceId")
    TextView mFilterTv;
    private final TimeFilterListener listener;
    private Calendar startTime;
    private Calendar endTime;

    public BottomSelectTimePopup(Calendar startTime, Calendar endTime,
                                 Activity activity, TimeFilterListener listener) {
        // initListeners and the reads below use the bound view fields, so those fields must be set
        // by the time the base constructor returns.
        super(activity);
        this.setDismissWhenTouchOutside(true);
        this.listener = listener;
        initListeners();
        // Copies of the caller's Calendar objects are stored, so the in-place changes made by
        // syncSelectedTime stay inside the popup until the range is filtered.
        this.startTime = startTime == null ? null : (Calendar) startTime.clone();
        this.endTime = endTime == null ? null : (Calendar) endTime.clone();
        // With neither end given, start defaults to the current moment. End stays null until the
        // end radio is checked or the picker changes while end is checked.
        if (startTime == null && endTime == null) {
            this.startTime = Calendar.getInstance();
        }
        // The copy is handed to the picker rather than the parameter, so the caller's object is
        // not what the popup shows or edits.
        mTimeSelectView.setSelectTime(this.startTime);
        findViewById(R.id.fl_parent).setOnClickListener(view -> this.onParentClick(view));
    }

    private void initListeners() {
        mTimeSelectView.setOnTimeSelectListener(calendar -> this.onTimeChanged(calendar));

        mTimeGroup.setOnCheckedChangeListener((group, checkedId) -> this.onCheckChanged(group, checkedId));
    }

    private void onTimeChanged(Calendar calendar) {
        // Order matters: the picked value is stored first so that updateDateText formats the new
        // value.
        syncSelectedTime();
        updateDateText();
    }

    private void onCheckChanged(RadioGroup group, int checkedId) {
        // Both checks are plain ifs, but a checked id can match at most one button.
        if (checkedId == mStartRb.getId()) {
            mTimeSelectView.setSelectTime(startTime);
        }
        if (checkedId == mEndRb.getId()) {
            // An empty end is seeded from the picker's current value, which still shows the start.
            // End therefore equals start, which enables the filter button until later picker
            // changes move the end.
            if (endTime == null) {
                endTime = Calendar.getInstance();
                // Only the millis are copied, not the picker's Calendar, so later picker changes
                // reach endTime only through syncSelectedTime.
                endTime.setTimeInMillis(mTimeSelectView.getSelectedCalender().getTimeInMillis());
                updateDateText();
            } else {
                mTimeSelectView.setSelectTime(endTime);
            }
        }
    }

    private void onParentClick(View view) {
        dismiss();
    }

    /**
     * Each label falls back to fixed placeholder text while its end is unset.
     */
    private void updateDateText() {
        if (startTime == null) {
            mStartRb.setText("开始日期");
        } else {
            mStartRb.setText(TimeUtil.formatTime(
                    TimeUtil.DATE_PATTERN, startTime.getTimeInMillis()));
        }
        if (endTime == null) {
            mEndRb.setText("结束日期");
        } else {
            mEndRb.setText(TimeUtil.formatTime(
                    TimeUtil.DATE_PATTERN, endTime.getTimeInMillis()));
        }
        // Filter is enabled only when both ends are set; filter() repeats the null check as its
        // own guard.
        mFilterTv.setEnabled((startTime != null) && (endTime != null));
    }

    private void syncSelectedTime() {
        // Only the checked end is overwritten, and in place. If neither radio is checked, a picker
        // change stores nothing.
        if (mStartRb.isChecked()) {
            if (startTime == null) {
                startTime = Calendar.getInstance();
            }
            startTime.setTimeInMillis(mTimeSelectView.getSelectedCalender().getTimeInMillis());
        }
        if (mEndRb.isChecked()) {
            if (endTime == null) {
                endTime = Calendar.getInstance();
            }
            endTime.setTimeInMillis(mTimeSelectView.getSelectedCalender().getTimeInMillis());
        }
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_bottom_living_time_select);
    }

    public View createLoadingView() {
        return null;
    }

    public View createAnchorView() {
        return null;
    }

    @OnClick(R.id.ll_content)
    @SuppressLint("NonConstantResourceId")
    public void clickContent() {

    }

    @OnClick({R.id.iv_dialog_close})
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Cancel acts as reset: it reports null for both ends and only then closes. With no listener
     * it neither reports nor closes.
     */
    @OnClick(R.id.tv_cancel)
    @SuppressLint("NonConstantResourceId")
    public void reset() {
        if (listener != null) {
            listener.onFilter(null, null);
            dismiss();
        }
    }

    @OnClick(R.id.tv_filter)
    @SuppressLint("NonConstantResourceId")
    public void filter() {
        // Both ends are required; otherwise a toast explains and the popup stays open.
        if (startTime == null || endTime == null) {
            ToastUtils.show("请选择开始及结束日期！");
            return;
        }
        // The comparison is in milliseconds, time of day included. Equal values pass, and only an
        // end earlier than the start is rejected.
        if (endTime.getTimeInMillis() < startTime.getTimeInMillis()) {
            ToastUtils.show("结束日期不能小于开始日期哦！");
        } else {
            // With no listener a valid range is not reported and the popup stays open.
            if (listener != null) {
                listener.onFilter(startTime, endTime);
                dismiss();
            }
        }
    }

    public interface TimeFilterListener {

        void onFilter(Calendar startTime, Calendar endTime);
    }
}
