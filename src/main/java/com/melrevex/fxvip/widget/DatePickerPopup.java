package com.melrevex.fxvip.widget;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.dialog.BasePopupWindow;

/**
 * 底部日期选择弹窗：标题、日期滚轮与确定按钮，确定后把所选日期交给监听。
 */
public class DatePickerPopup extends BasePopupWindow {

    private final DatePicker datePicker;
    private final TextView titleText;
    private final TextView confirmText;

    /**
     * @param startDate 可选的最早时间，"yyyy-MM-dd HH:mm"
     * @param endDate   可选的最晚时间，"yyyy-MM-dd HH:mm"
     */
    public DatePickerPopup(Activity context, DatePicker.OnDateSelectedListener listener, String startDate, String endDate) {
        super(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setPadding(padding, padding, padding, padding);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.color_title));
        header.addView(titleText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        confirmText = new TextView(context);
        confirmText.setText("确定");
        confirmText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        confirmText.setTextColor(ContextCompat.getColor(context, R.color.color_theme));
        header.addView(confirmText);
        content.addView(header);

        datePicker = new DatePicker(context);
        datePicker.setRange(startDate, endDate);
        content.addView(datePicker);

        setContentView(content);
        setPopupGravity(Gravity.BOTTOM);
        confirmText.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onDateSelected(datePicker.getSelectedDate());
            }
        });
    }

    public void setDateMode(DatePicker.DateMode dateMode) {
        datePicker.setDateMode(dateMode);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setConfirmText(String text) {
        confirmText.setText(text);
    }

    /**
     * Month is 1-based, as in "2001", "3", "15".
     */
    public void setSelectedDate(String year, String month, String day) {
        datePicker.setSelectedDate(year, month, day);
    }
}
