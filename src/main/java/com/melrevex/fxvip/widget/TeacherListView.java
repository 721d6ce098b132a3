/*
 * A horizontally scrolling row of teacher-name items inside one LinearLayout. addTeacher appends
 * items, and each remembers its index. A tap restyles every item through select and passes that
 * index to the listener. clearTeachers empties the row and returns the selection to the first
 * item.
 */
package com.melrevex.fxvip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.fxvip.R;

/**
 * 横向滑动的老师名称列表：每个老师一项，点击一项即选中它并把位置交给监听（页面据此切换到同一位置的页）。
 * 第一项默认选中。
 */
public class TeacherListView extends HorizontalScrollView {

    private final LinearLayout container;
    private OnTeacherChangerListener listener;
    private int selectedPosition = 0;

    public TeacherListView(Context context) {
        this(context, null);
    }

    public TeacherListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void addTeacher(String name) {
        // The index is the child count before adding, so items are numbered 0, 1, 2 in the order
        // added, and the click lambda keeps this value.
        final int position = container.getChildCount();
        TextView item = new TextView(getContext());
        item.setText(name);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = DisplayUtil.dip2px(getContext(), 12f);
        item.setPadding(padding, padding / 2, padding, padding / 2);
        item.setOnClickListener(v -> {
            select(position);
            if (listener != null) {
                listener.onTeacherChanged(position);
            }
        });
        container.addView(item);
        // A new item is styled as selected only if its index equals selectedPosition, so after
        // clearTeachers the first item added comes out selected.
        updateItem(item, position == selectedPosition);
    }

    public void clearTeachers() {
        container.removeAllViews();
        selectedPosition = 0;
    }

    /**
     * Only taps call the listener; adding or clearing items does not.
     */
    public void setOnTeacherChangerListener(OnTeacherChangerListener listener) {
        this.listener = listener;
    }

    private void select(int position) {
        selectedPosition = position;
        for (int i = 0; i < container.getChildCount(); i++) {
            updateItem((TextView) container.getChildAt(i), i == position);
        }
    }

    private void updateItem(TextView item, boolean selected) {
        item.setSelected(selected);
        // A selected item uses the theme colour and fake bold, and any other item uses the
        // subtitle colour at normal weight.
        item.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.color_theme : R.color.color_subtitle));
        item.getPaint().setFakeBoldText(selected);
    }

    public interface OnTeacherChangerListener {
        void onTeacherChanged(int position);
    }
}
