/*
 * Caps a RecyclerView's height. A positive maxHeight, read from the mhrvMaxHeight layout attribute
 * or set in code, turns the height spec into an AT_MOST bound, so the list grows with its content
 * up to that height.
 */
package com.melrevex.fxvip.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.fxvip.R;

/**
 * desc: 限定高度的 RecyclerView
 */

public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight ;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.maxHeight_RecyclerView);
        // The fallback is the field's initial 0. match_parent and wrap_content come back as
        // negative values, so like 0 they leave measuring unchanged.
        maxHeight = a.getLayoutDimension(R.styleable.maxHeight_RecyclerView_mhrvMaxHeight, maxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // For example, maxHeight 600 px gives AT_MOST 600 whatever height the parent offered.
        heightSpec = maxHeight > 0 ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightSpec;

        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * 重新设置最大高度
     * @param maxHeight 最大高度
     */
    public void setNewMaxHeight(int maxHeight){
        // No layout is requested here, so the new cap applies at the next measure pass.
        this.maxHeight = maxHeight;
    }

}
