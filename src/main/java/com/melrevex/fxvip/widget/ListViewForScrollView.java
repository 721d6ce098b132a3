/*
 * ExpandableListView that measures itself at full content height, so every row shows when it sits
 * inside a scrolling parent.
 */
package com.melrevex.fxvip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class ListViewForScrollView extends ExpandableListView {

    public ListViewForScrollView(Context context) {
        super(context);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with an effectively unbounded height so the list shows all items inside a scroll container
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
