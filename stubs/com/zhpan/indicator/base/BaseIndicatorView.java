// Stand-in for zhpan ViewPagerIndicator's BaseIndicatorView: a view that a BannerViewPager keeps
// told of its page count and current page; subclasses draw the dots in their own way with the
// normal and checked colours.
package com.zhpan.indicator.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class BaseIndicatorView extends View {

    private int pageSize;
    private int currentPosition;
    private int normalColor = 0x88FFFFFF;
    private int checkedColor = Color.WHITE;

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getCheckedColor() {
        return checkedColor;
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
    }

    public void onPageSelected(int position) {
        currentPosition = position;
        invalidate();
    }

    /** The page count changed: measure and draw again. */
    public void notifyDataChanged() {
        requestLayout();
        invalidate();
    }
}
