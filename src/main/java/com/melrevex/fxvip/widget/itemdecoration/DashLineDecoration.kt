/*
 * Draws a dashed horizontal line along the bottom of each visible RecyclerView child except the
 * last, inset by horizontalInset on both sides. init sets the paint up as a dashed stroke, and
 * setDashLength can swap in a new dash effect later. onDraw collects every segment into one shared
 * path and strokes it with a single draw call.
 */
package com.melrevex.fxvip.widget.itemdecoration

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.R

class DashLineDecoration @JvmOverloads constructor(
    private val strokeWidth: Int = DisplayUtil.dp2px(0.5f),
    private val horizontalInset: Int,
    @ColorInt existColor: Int
) : RecyclerView.ItemDecoration() {

    val color: Int = existColor
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bounds = Rect()
    private val path = Path()
    private var dashLength: Float = DisplayUtil.getDimensionPixelSize(R.dimen.dp_0_5).toFloat()

    fun setDashLength(length: Float) {
        this.dashLength = length
        // Dashes and gaps get the same length, so a length of 4 gives 4 px on and 4 px off. The
        // paint is only read in onDraw, so the change appears on the next redraw.
        paint.pathEffect = DashPathEffect(floatArrayOf(dashLength, dashLength), 0f)
    }

    init {
        paint.apply {
            this.color = existColor
            style = Paint.Style.STROKE
            this.strokeWidth = strokeWidth.toFloat()
            pathEffect = DashPathEffect(floatArrayOf(dashLength, dashLength), 0f)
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
            right = parent.width
        }
        // 清除上一次绘制留下的路径
        path.reset()
        // 获取分割线的位置，这里只需要考虑 Y 方向的
        // 分割线显示在最后一个 View 的底部，而最后一个 View 是不需要的
        for (i in 0 until childCount - 1) {
            val child: View = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Example: a decorated bottom of 200 and a translationY of 3.4 round to y = 203. With
            // strokeWidth 2 the segment runs at 201, and because a stroke is centred on its path,
            // the dashes cover about 200 to 202.
            val y = bounds.bottom + Math.round(child.translationY)
            val top = y - strokeWidth
            bounds.set(left + horizontalInset, top, right - horizontalInset, y)
            path.moveTo(bounds.left.toFloat(), bounds.top.toFloat())
            path.lineTo(bounds.right.toFloat(), bounds.top.toFloat())
        }
        // 将所有的 Item View 连成一线

        c.drawPath(path, paint)
        // 画完之后恢复 Canvas 的状态
        c.restore()
    }
}
