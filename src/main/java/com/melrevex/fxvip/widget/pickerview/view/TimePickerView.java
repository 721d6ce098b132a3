/*
 * Shows a year-month-day picker bounded by a fixed start date and by the moment of construction,
 * opening on the current date. It passes the chosen Date to the caller's ICallBack. Confirm and
 * cancel are custom buttons in the layout.
 */
package com.melrevex.fxvip.widget.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.utils.ICallBack1;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    com.bigkoo.pickerview.view.TimePickerView pickerView;

    public TimePickerView(Context context, ICallBack back) {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        Calendar curDate = Calendar.getInstance();
        // Calendar months start at 0, so the 0 here is January.
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        // endDate copies the current time, so no later day can be picked; curDate also becomes the
        // initial selection.
        endDate.setTime(curDate.getTime());
        //时间选择器 ，自定义布局
        pickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                back.todo(date);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        v.findViewById(R.id.tv_cancel).setOnClickListener(view -> onCancelClick(back, view));
                        v.findViewById(R.id.tv_confirm).setOnClickListener(view -> onConfirmClick(view));

                    }

                })
                .setType(new boolean[]{true, true, true, false, false, false})//仅仅显示年月日
                .setLabel("", "", "", "", "", "")
                .setDate(curDate)
                .setRangDate(startDate, endDate)
                .isCenterLabel(false).setContentTextSize(18).setDividerColor(context.getResources().getColor(R
                .color.color_rule_line)).isCyclic(false).isCenterLabel(false)
                .build();
        // The back key cannot close the picker, so cancelling goes through the button and
        // onCancel.
        pickerView.setKeyBackCancelable(false);
    }

    /**
     * 取消
     */
    @QtDataInstrumented
    private void onCancelClick(ICallBack back, View view) {
        pickerView.dismiss();
        back.onCancel();
        ClickTracker.trackViewOnClick(view);
    }


    /**
     * 确定
     */
    @QtDataInstrumented
    private void onConfirmClick(View view) {
        // returnData fires onTimeSelect with the shown date before the picker closes.
        pickerView.returnData();
        pickerView.dismiss();
        ClickTracker.trackViewOnClick(view);
    }

    public void show() {
        pickerView.show();
    }

    /**
     * Adds a cancel notice to the Date callback of ICallBack1.
     */
    public interface ICallBack extends ICallBack1<Date> {
        void onCancel();
    }
}
