/*
 * A text row for one service name, styled in code with vertical padding, 14 sp text and the title
 * colour; setTvTitle only sets its text.
 */
package com.melrevex.fxvip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.melrevex.fxvip.R;

/**
 * 服务项目弹框中的一行服务名称。
 */
public class ServiceItemView extends AppCompatTextView {

    public ServiceItemView(Context context) {
        this(context, null);
    }

    public ServiceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // applyDimension turns 8 dp into pixels for this screen, for example 24 px at density 3,
        // and the cast cuts off any fraction.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTextColor(ContextCompat.getColor(context, R.color.color_title));
    }

    public void setTvTitle(String title) {
        setText(title);
    }
}
