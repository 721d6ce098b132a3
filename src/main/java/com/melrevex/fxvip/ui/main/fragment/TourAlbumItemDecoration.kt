/*
 * Draws a timeline down the left edge of the list: a filled dot for each visible item and a thin
 * line joining them. getItemOffsets adds a top gap to every item except the first, and onDraw uses
 * that gap plus firstItemOffset to place each dot at the same height within its item. The paths
 * and rect are fields that are reset on each draw, so no objects are allocated per frame. Dots and
 * line segments are gathered into two paths and drawn in two calls.
 */
package com.melrevex.fxvip.ui.main.fragment

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.utils.extensions.getColor

class TourAlbumItemDecoration : RecyclerView.ItemDecoration() {
    // 开始圆点的坐标点，距离顶层item顶部距离
    private val firstItemOffset = DisplayUtil.getDimensionPixelSize(R.dimen.dp_27).toFloat()

    // 小圆点半径
    private val dotRadius = DisplayUtil.getDimensionPixelSize(R.dimen.dp_3).toFloat()

    // 圆点中心顶部以下的间隔距离
    private val itemGap = DisplayUtil.getDimensionPixelSize(R.dimen.dp_34)

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = getColor(R.color.alpha_10_white)
        strokeWidth = DisplayUtil.getDimensionPixelSize(R.dimen.dp_0_5).toFloat()
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = getColor(R.color.white)
        style = Paint.Style.FILL
    }
    private val linePath = Path()
    private val circlePath = Path()
    private val childBounds = Rect()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // 在items之间设置间距
        val position = parent.getChildAdapterPosition(view)
        // Because of this gap, the decorated bounds of later items include the space above them,
        // which onDraw has to skip.
        if (position != 0) {
            outRect.set(0, itemGap, 0, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        if (childCount < 1) {
            super.onDraw(c, parent, state)
            return
        }
        c.save()
        // This is the adapter's total count, not the visible count, so the last-item branch only
        // fires when the real last item is on screen.
        val itemCount = state.itemCount
        linePath.reset()
        circlePath.reset()
        var child: View
        for (index in 0 until childCount) {
            child = parent.getChildAt(index)
            parent.getDecoratedBoundsWithMargins(child, childBounds)
            val position = parent.getChildAdapterPosition(child)
            if (position == 0) {
                // The centre x equals the radius, so the dot touches the left edge. For example,
                // with the top at 0, the centre is at 3 + 27 = 30dp.
                circlePath.addCircle(
                    dotRadius,
                    childBounds.top + dotRadius + firstItemOffset,
                    dotRadius,
                    Path.Direction.CW
                )
            } else {
                // Here the bounds start above the gap: 0 + 3 + 27 + 34 = 64dp. That is still 30dp
                // below the item's own top, level with the first dot.
                circlePath.addCircle(
                    dotRadius,
                    childBounds.top + dotRadius + firstItemOffset + itemGap,
                    dotRadius,
                    Path.Direction.CW
                )
            }
            // A single item gets only its dot and no line.
            if (itemCount == 1) continue
            if (position != 0 && position == itemCount - 1) {
                // last item
                linePath.moveTo(dotRadius, childBounds.top.toFloat())
                // The line ends at 34 + 27 = 61dp, which is the top edge of this item's dot, so
                // the line stops at the last dot.
                linePath.lineTo(dotRadius, childBounds.top.toFloat() + itemGap + firstItemOffset)
            } else {
                if (position == 0) {
                    // first item
                    linePath.moveTo(dotRadius, childBounds.top + firstItemOffset)
                    linePath.lineTo(dotRadius, childBounds.bottom.toFloat())
                } else {
                    // default
                    linePath.moveTo(dotRadius, childBounds.top.toFloat())
                    linePath.lineTo(dotRadius, childBounds.bottom.toFloat())
                }
            }
        }
        // The line is drawn after the dots, so it lies on top of them.
        c.drawPath(circlePath, fillPaint)
        c.drawPath(linePath, strokePaint)
        // This matches the save above.
        c.restore()
    }
}
