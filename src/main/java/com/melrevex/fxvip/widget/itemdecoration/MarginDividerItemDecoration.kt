/*
 * Draws a solid divider of dividerHeight at the bottom of each visible child except the last,
 * filled with color and clipped to the padded area when clipToPadding is set.
 */
package com.melrevex.fxvip.widget.itemdecoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.melrevex.common.commonutils.DisplayUtil

/**
 * 在 onDraw 方法中实现的分割线。
 * 用来实现占用左右 margin 的分割线。
 *
 */
class MarginDividerItemDecoration @JvmOverloads constructor(
    private val dividerHeight: Int = DisplayUtil.dp2px(0.5f),
    private val startMargin: Int = DisplayUtil.dp2px(12f),
    @ColorInt val color: Int,
    private val endMargin :Int = 0,
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bounds = Rect()

    init {
        paint.apply {
            this.color = color
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        if (childCount <= 1) {
            super.onDraw(c, parent, state)
            return
        }
        c.save()

        // 并获取每一个 Item View 的在 X 方向允许占用的空间
        val left: Int
        val right: Int
        // 需要考虑是否需要裁切 padding
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            c.clipRect(
                left, parent.paddingTop, right,
                parent.height - parent.paddingBottom
            )
        } else {
            // 不考虑裁剪
            left = 0
            right = parent.getWidth()
        }
        // 获取分割线的位置，这里只需要考虑 Y 方向的
        // 分割线显示在最后一个 View 的底部，而最后一个 View 是不需要的
        for (i in 0 until childCount - 1) {
            val child: View = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)

            val y = bounds.bottom + Math.round(child.translationY)
            // The rect ends at the child's decorated bottom plus its rounded translationY. It
            // covers the dividerHeight pixels above that edge and moves with item animations.
            val top = y - dividerHeight
            // An endMargin of 0 reuses startMargin on the right. With left 0, right 400 and
            // startMargin 36, the rect spans 36 to 364; an endMargin of 16 gives 36 to 384.
            bounds.set(left + startMargin, top, right - (if(endMargin > 0) endMargin else startMargin), y)
            c.drawRect(bounds, paint)
        }
        // 画完之后恢复 Canvas 的状态
        c.restore()
    }
}
