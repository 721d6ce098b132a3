/*
 * Draws a horizontal divider above each RecyclerView item except adapter position 0.
 * getItemOffsets reserves lineHeight pixels on top of each such item. onDraw then fills that gap
 * with a rectangle spanning the parent width, inset by the parent's padding and by linePadding on
 * both sides. The setters return this so they can be chained.
 */
package com.melrevex.fxvip.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

public class MyDecoration extends RecyclerView.ItemDecoration {

    private Paint paint;
    /**
     * In pixels; the offset truncates it, so 1.5 reserves 1px while the drawn rect is 1.5px tall.
     */
    private float lineHeight = 1.f;//高度
    private float linePadding = 0;

    public MyDecoration() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.GRAY);//颜色
    }

    public MyDecoration setLineColor(@ColorInt int color) {
        paint.setColor(color);
        return this;
    }

    public MyDecoration setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        return this;
    }

    public MyDecoration setLinePadding(float linePadding){
        this.linePadding = linePadding;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Items whose adapter position is NO_POSITION (-1) still get the gap, since only 0 is
        // excluded.
        if (parent.getChildAdapterPosition(view) != 0) {//第一行不需要绘制
            outRect.top = (int) lineHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(childView) == 0) {//去掉第一行
                continue;
            }

            // Draws in the gap reserved above the child, from lineHeight above its top down to its
            // top.
            float top = childView.getTop() - lineHeight;
            float left = parent.getPaddingLeft() + linePadding;
            float bottom = childView.getTop();
            float right = parent.getWidth() - parent.getPaddingRight() - linePadding;
            c.drawRect(left, top, right, bottom, paint);
        }
    }
}
