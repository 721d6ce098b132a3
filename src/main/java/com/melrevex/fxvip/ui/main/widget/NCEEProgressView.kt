/*
 * Draws a row of fixed-width step tabs with a dashed connector line across each gap between
 * neighbouring tabs. setTabs fills a horizontal LinearLayout with one NCEEProgressItemView per
 * title pair and allocates two RectF slots per gap. onDraw then places those slots from the
 * laid-out children and strokes one dashed line per gap near the bottom edge. currentStep marks
 * the chosen tab, both when tabs are built and when setCurrentStep is called later. Until setTabs
 * runs there are no children, so nothing is drawn.
 */
package com.melrevex.fxvip.ui.main.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.ext.dimenPx
import com.melrevex.fxvip.R

class NCEEProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Integer pixel width given to every tab: the screen width minus dp_21, split into four. Four
     * tabs span the screen, and any extra tabs run past its edge.
     */
    private val tabWidth by lazy { (DisplayUtil.getScreenWidth(context) - dimenPx(R.dimen.dp_21)) / 4 }

    private val tabContainer = LinearLayout(context)

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val linePath = Path()

    private var lineColor = Color.parseColor("#809AC4E5")

    private val edgeInset = DisplayUtil.dimenPx(R.dimen.dp_8)
    private val lineOffset = DisplayUtil.dimenPx(R.dimen.dp_4_5)
    private val strokeWidth = DisplayUtil.dimenPx(R.dimen.dp_1).toFloat()

    /**
     * Computed once, at the first draw that reads it, from the view's height at that moment. Later
     * size changes do not move the line. Example: a height of 60px, a paddingBottom of 0 and a
     * lineOffset of 9px give 51.
     */
    private val lineBottom by lazy {
        (bottom - top - paddingBottom - lineOffset).toFloat()
    }
    /**
     * Top of each segment rect, one stroke width above lineBottom. The path itself uses only
     * rect.bottom.
     */
    private val lineTop by lazy { lineBottom - strokeWidth }

    // Each gap between two adjacent tabs is drawn from a right half-segment and a left half-segment.
    private val segments = arrayListOf<RectF>()

    private var tabCount = 0

    /**
     * A value outside 0 until tabCount, such as -1, leaves every tab unchosen.
     */
    private var currentStep = 0

    /**
     * Rebuilds all tabs from (title, subtitle) pairs and marks tab step as chosen. The segments
     * are reset first, so onDraw's index math matches the new count: n tabs give 2n-2 rects, and a
     * single tab gives none.
     */
    fun setTabs(tabTitles: List<Pair<String, String>>, step: Int = 0) {
        tabContainer.removeAllViews()
        tabContainer.setPadding(0, 0, 0, 0)
        segments.clear()
        currentStep = step
        tabCount = tabTitles.size
        if (tabCount > 1) {
            repeat(2 * tabCount - 2) { segments.add(RectF(0f, 0f, 0f, 0f)) }
        }
        if (tabCount == 0) return
        tabTitles.forEachIndexed { index, pair ->
            addTab(pair.first, pair.second, index)
        }
    }

    /**
     * Each tab gets the fixed tabWidth and a height that wraps its content. It is chosen when its
     * index equals currentStep, which setTabs sets before it calls this.
     */
    private fun addTab(title: String, subtitle: String, index: Int) {
        val itemView = NCEEProgressItemView(context).apply {
            layoutParams = LinearLayout.LayoutParams(tabWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
            bindTitleAndDate(title, subtitle, index)
            setChosen(index == currentStep)
        }
        addToContainer(itemView)
    }

    private fun addToContainer(view: View) {
        tabContainer.addView(view)
    }

    init {
        addView(tabContainer)

        setLayerType(View.LAYER_TYPE_HARDWARE, linePaint)
        // Without this the FrameLayout skips onDraw, and the dashed line never appears.
        setWillNotDraw(false)
    }

    /**
     * Slot 2i-1 is the left half of child i: from its left edge to edgeInset short of its centre.
     * paddingLeft is added because child coordinates are relative to tabContainer. For child 0 the
     * index is -1, and getOrNull skips it.
     */
    private fun layoutLeftSegment(child: View, childIndex: Int) {
        segments.getOrNull(childIndex * 2 - 1)?.set(
            paddingLeft + child.left.toFloat(),
            lineTop.toFloat(),
            child.left + child.width / 2f - edgeInset + paddingLeft,
            lineBottom.toFloat(),
        )
    }

    /**
     * Slot 2i is the right half of child i: from edgeInset past its centre to its right edge. For
     * the last child, 2i is past the end of the list and is skipped.
     */
    private fun layoutRightSegment(child: View, childIndex: Int) {
        segments.getOrNull(childIndex * 2)?.set(
            paddingLeft + child.right - child.width / 2f + edgeInset,
            lineTop.toFloat(),
            paddingLeft + child.right.toFloat(),
            lineBottom.toFloat(),
        )
    }

    private val dashSize = DisplayUtil.dimenPx(R.dimen.dp_2)
    /**
     * Dashes and gaps are both dp_2 long.
     */
    private val dashEffect = DashPathEffect(floatArrayOf(dashSize.toFloat(), dashSize.toFloat()), 0f)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (tabContainer.childCount == 0) return

        // Slot positions are recomputed from the current child layout on every draw. Only the line
        // height stays cached.
        tabContainer.children.forEachIndexed { childIndex, child ->
            when {
                childIndex == 0 -> layoutRightSegment(child, childIndex)
                childIndex == tabContainer.childCount - 1 -> layoutLeftSegment(child, childIndex)
                else -> {
                    layoutLeftSegment(child, childIndex)
                    layoutRightSegment(child, childIndex)
                }
            }
        }

        linePath.reset()
        // Each even slot pairs with the next odd one, so a line runs from edgeInset past the
        // centre of tab i to edgeInset before the centre of tab i+1. Example: with tabWidth 100,
        // paddingLeft 0 and edgeInset 8, tab 0 spans 0 to 100 and tab 1 spans 100 to 200, so the
        // line runs from 58 to 142.
        segments.forEachIndexed { index, rect ->
            if (index % 2 == 0) {
                linePath.moveTo(rect.left, rect.bottom)
                linePath.lineTo(segments[index + 1].right, rect.bottom)
            }
        }
        linePaint.apply {
            // The paint is reset before it is configured, so no earlier settings carry over. The
            // reset after drawing clears it again.
            reset()
            style = Paint.Style.STROKE
            strokeWidth = this@NCEEProgressView.strokeWidth
            pathEffect = dashEffect
            color = lineColor
        }
        canvas.drawPath(linePath, linePaint)
        linePaint.reset()

    }

    /**
     * Only toggles the chosen state of existing tabs. The dashed line does not depend on the step,
     * so no redraw is requested.
     */
    fun setCurrentStep(step: Int) {
        tabContainer.children.forEachIndexed { childIndex, child ->
            (child as? NCEEProgressItemView)?.setChosen(step == childIndex)
        }
        currentStep = step
    }

    var mOnTabSelectListener: OnTabSelectListener? = null

    interface OnTabSelectListener {
        fun onTabSelected(index: Int)
    }
}
