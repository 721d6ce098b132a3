/*
 * Page indicator for a banner, drawn in a single row from left to right. The current page is a
 * rounded bar in checkedColor and every other page is a translucent white dot, with a fixed gap
 * after each item. BaseIndicatorView supplies the page count and current position. onMeasure sizes
 * the view to exactly that row, and onDraw walks the pages in order, moving x by each item's width
 * plus the gap.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.utils.extensions.getColor
import com.zhpan.indicator.base.BaseIndicatorView

/**
 * 普通指示器
 */
class BannerNormalIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.textViewStyle,
) : BaseIndicatorView(context, attrs, defStyle) {

    private val mPaint by lazy {
        Paint()
    }

    /**
     * Sizes are turned from dp into pixels once, when the view is built: 6 dp dots, a 12×6 dp bar
     * and 6 dp gaps.
     */
    private val dotRadius: Float = DisplayUtil.dp2px(3f).toFloat()  // 圆点半径
    private val activeWidth: Float = DisplayUtil.dp2px(12f).toFloat() // 长条宽度
    private val activeHeight: Float = DisplayUtil.dp2px(6f).toFloat() // 长条高度
    private val dotSpacing: Float = DisplayUtil.dp2px(6f).toFloat()    // 间距

    init {
        mPaint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val pageSize = pageSize
        // With one page or none, nothing is drawn; onMeasure skips its own sizing in the same
        // case.
        if (pageSize <= 1) return

        val centerY = height / 2f
        var currentX = 0f

        for (i in 0 until pageSize) {
            if (i == currentPosition) {
                // 绘制选中项长条
                mPaint.color = checkedColor
                // The bar spans from the top down to activeHeight. The measured height equals
                // activeHeight, so the dots, centred at height / 2 (3 dp), line up with the middle
                // of the bar.
                val rect = RectF(currentX, 0f, currentX + activeWidth, activeHeight)
                canvas.drawRoundRect(rect, activeHeight / 2, activeHeight / 2, mPaint)
                currentX += activeWidth + dotSpacing
            } else {
                // 绘制半透明白点
                mPaint.color = getColor(R.color.alpha_60_white)
                canvas.drawCircle(currentX + dotRadius, centerY, dotRadius, mPaint)
                currentX += dotRadius * 2 + dotSpacing
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val pageSize = pageSize
        if (pageSize <= 1) return

        // 计算总宽度：(页数 - 1)个小点宽度 + 1个长条宽度 + 间距
        val totalWidth = (pageSize - 1) * (dotRadius * 2) + activeWidth + (pageSize - 1) * dotSpacing
        setMeasuredDimension(totalWidth.toInt(), activeHeight.toInt())
    }
}
