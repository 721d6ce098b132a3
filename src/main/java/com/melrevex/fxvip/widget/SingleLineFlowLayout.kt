/*
 * Places children left to right in a single row, stopping at the first visible child whose margin
 * box would pass the right padding edge, so that child and all later ones are skipped. onMeasure
 * measures each visible child with its margins, adds up the row width and keeps the tallest
 * margin-box height, then resolves both against the specs. onLayout repeats the same width walk
 * using the measured sizes. Both passes cast child params to MarginLayoutParams, which the params
 * overrides at the end provide for children added through the usual paths.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/**
 *  单行流式布局,放不下的子View不再布局显示
 */
class SingleLineFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    /**
     * x advances by each child's whole margin box, while y stays at paddingTop, so every child is
     * top-aligned and shorter children are not centred vertically.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = paddingLeft
        var y = paddingTop
        for (child in children) {
            if (child.visibility == View.GONE) {
                continue
            }
            val layoutParams = child.layoutParams as MarginLayoutParams
            val layoutWidth = child.measuredWidth
            val layoutHeight = child.measuredHeight
            val layoutRight = x + layoutParams.leftMargin + child.measuredWidth + layoutParams.rightMargin
            // r - l is this view's width, so the limit is width minus paddingRight; for example,
            // with width 300, paddingRight 10 and x 250, a 50-wide child with 4 and 4 margins
            // reaches 308 > 290 and ends the row.
            if (layoutRight > r - l - paddingRight){
                break
            }
            child.layout(
                x + layoutParams.leftMargin,
                y + layoutParams.topMargin,
                x + layoutParams.leftMargin + layoutWidth,
                y + layoutParams.topMargin + layoutHeight
            )
            x = layoutRight
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var viewWidth = paddingLeft
        val paddingVertical = paddingTop + paddingBottom
        var viewHeight = 0

        for (child in children){
            if (child.visibility == View.GONE){
                continue
            }
            // Both used-space arguments are 0, so each child is measured against the full spec no
            // matter how much of the row is already filled.
            measureChildWithMargins(child,widthMeasureSpec,0,heightMeasureSpec,0)
            val layoutParams = child.layoutParams as MarginLayoutParams
            val layoutWidth = child.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin
            val layoutHeight = child.measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin
            val layoutRight = viewWidth + layoutWidth
            if (layoutRight > widthSize - paddingRight){
                break
            }
            // Only children that fit add to the height, which is the tallest margin box among
            // them.
            viewHeight = viewHeight.coerceAtLeast(layoutHeight)
            viewWidth = layoutRight
        }
        val width = viewWidth + paddingRight
        val height = paddingVertical + viewHeight
        // resolveSize returns the spec size for EXACTLY, caps the value at the spec size for
        // AT_MOST and keeps the computed value for UNSPECIFIED.
        setMeasuredDimension(resolveSize(width,widthMeasureSpec),resolveSize(height,heightMeasureSpec))

    }

    override fun checkLayoutParams(p: LayoutParams?): Boolean {
        return p is MarginLayoutParams
    }

    /**
     * Children added without params get WRAP_CONTENT in both directions and zero margins.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Reads the layout_margin attributes from XML along with width and height.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context,attrs)
    }

    /**
     * Wraps params that fail checkLayoutParams in MarginLayoutParams, keeping their width and
     * height.
     */
    override fun generateLayoutParams(p: LayoutParams?): LayoutParams {
        return MarginLayoutParams(p)
    }
}
