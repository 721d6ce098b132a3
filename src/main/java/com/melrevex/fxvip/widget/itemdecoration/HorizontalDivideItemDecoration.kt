/*
 * Draws the given drawable as a vertical divider at the right edge of each visible child except
 * the last, for horizontally laid-out lists. onDraw first takes a shared vertical span from the
 * padding and clip setting, then narrows it to centre the drawable's intrinsic height. It then
 * places one divider per child from the layout manager's decorated bounds.
 */
package com.melrevex.fxvip.widget.itemdecoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalDivideItemDecoration(divideDrawable: Drawable) : RecyclerView.ItemDecoration() {

    private val divider: Drawable = divideDrawable
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bounds = Rect()

    init {
        paint.apply {
            color = Color.RED
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        if (childCount <= 1) {
            super.onDraw(c, parent, state)
            return
        }
        c.save()

        // 并获取每一个 Item View 的在 Y 方向允许占用的空间
        var top = 0
        var bottom = 0
        // 需要考虑是否需要裁切 padding
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            c.clipRect(
                parent.paddingLeft, top, parent.width - parent.paddingRight, bottom
            )
        } else { // 不考虑裁剪
            top = 0
            bottom = parent.height
        }

        // divider 高度不超过 RecyclerView 高度时，在垂直方向居中
        if (divider.intrinsicHeight > 0) {
            if (parent.height > 0 && divider.intrinsicHeight <= bottom - top) {
                // Example: a span from 10 to 110 with a 40 px divider gives a loss of 60, so the
                // divider is drawn from 40 to 80. A divider with no intrinsic height, or one
                // taller than the span, is stretched over the whole span.
                val loss = (bottom - top - divider.intrinsicHeight).toFloat()
                top = (top + loss / 2).toInt()
                bottom = (bottom - loss / 2).toInt()
            }
        }

        // 获取分割线的位置，这里只需要考虑 X 方向的
        // 分割线显示在每个 View 的右侧，而最后一个 View 是不需要的
        for (i in 0 until childCount - 1) {
            val child: View? = parent.getChildAt(i)
            if (child != null) {
                try {
                    parent.layoutManager?.getDecoratedBoundsWithMargins(child, bounds)
                    val x = bounds.right + Math.round(child.translationX)
                    // The divider sits inside the child's decorated right edge, ending at x and
                    // shifted with the child's translation.
                    val left = x - divider.getIntrinsicWidth()

                    divider.setBounds(left, top, x, bottom)
                    divider.draw(c)
                } catch (e : Exception){
                    println("Error processing child: " + e.message)
                }
            }
        }
        // 画完之后恢复 Canvas 的状态
        c.restore()
    }
}
