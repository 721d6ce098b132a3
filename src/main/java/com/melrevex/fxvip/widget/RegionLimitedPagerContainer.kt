/*
 * Passes touches to its content only when a gesture starts inside a vertical band set by
 * setRegion. Gestures that start elsewhere are declined from ACTION_DOWN until ACTION_UP or
 * ACTION_CANCEL.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class RegionLimitedPagerContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var minY = 0
    private var maxY = Int.MAX_VALUE
    private var intercepting = false

    private fun isInsideRegion(ev: MotionEvent): Boolean {
        val y = ev.y.toInt()
        return y in minY..maxY
    }

    /**
     * A negative top becomes 0, and a bottom below the top is raised to it, so setRegion(-20, -5)
     * gives the band 0..0.
     */
    fun setRegion(top: Int, bottom: Int) {
        minY = top.coerceAtLeast(0)
        maxY = bottom.coerceAtLeast(minY)
    }

    /**
     * Returning false on ACTION_DOWN tells the parent this view takes no part in the gesture. For
     * example, with a band of 100..400, a down at y=50 refuses the whole gesture.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                intercepting = !isInsideRegion(ev)
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                intercepting = false
            }
        }
        if (intercepting) return false
        return super.dispatchTouchEvent(ev)
    }
}
