/*
 * A NestedScrollView hands a vertical drag to its nested-scrolling parent instead of scrolling
 * itself, once the drag has passed the touch slop and reached its top or bottom edge. It keeps its
 * own NestedScrollingChildHelper, and the start, stop, pre-scroll and scroll overrides below go
 * through it. So the nested scroll started on DOWN and the hand-offs in onTouchEvent use that
 * helper's state. Touch state is reset on DOWN and cleared on UP or CANCEL.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView

class MiddleNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : NestedScrollView(context, attrs, defStyle), NestedScrollingChild3 {

    /**
     * Nullable, with safe calls in the enable getter and setter: a call made while the superclass
     * constructor runs comes before this initializer and would find null.
     */
    private var nestedScrollingHelper: NestedScrollingChildHelper? =
        NestedScrollingChildHelper(this)

    init {
        // The helper starts with nested scrolling off, and its startNestedScroll then returns
        // false; this switches it on once it exists.
        isNestedScrollingEnabled = true
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        return nestedScrollingHelper!!.dispatchNestedPreScroll(
            dx,
            dy,
            consumed,
            offsetInWindow,
            type
        )
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        return nestedScrollingHelper!!.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow
        )
    }

    override fun hasNestedScrollingParent(type: Int): Boolean {
        return nestedScrollingHelper!!.hasNestedScrollingParent(type)
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return nestedScrollingHelper?.isNestedScrollingEnabled ?: false
    }

    // —— 滑到边界后交给外层 ——
    private var lastTouchY = 0f
    private var downY = 0f
    private var dragging = false
    private var slopPassed = false          // 标记是否已超过 touchSlop

    /**
     * Records the DOWN position here as well. When a child takes the DOWN, this view's
     * onTouchEvent sees only later moves after intercepting, and the slop check needs downY.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            lastTouchY = ev.y
            downY = ev.y
            slopPassed = false
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = ev.y
                downY = ev.y
                dragging = false
                slopPassed = false
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)
            }

            MotionEvent.ACTION_MOVE -> {
                val y = ev.y
                // Positive when the finger moves up, which asks to scroll toward the bottom;
                // lastTouchY 500 and y 480 give dy 20.
                val dy = lastTouchY - y
                lastTouchY = y

                // 1. 位移超过 touchSlop 后标记为拖动
                if (!slopPassed && Math.abs((y - downY).toDouble()) > ViewConfiguration.getTouchSlop()) {
                    dragging = true
                    slopPassed = true   // 只要过了 slop，后续手势就独占
                }

                // 2. 已过 slop 后再决定是否把余量丢给外层
                if (slopPassed) {
                    when {
                        // At the bottom with the finger moving up, the parent gets dy through a
                        // pre-scroll and the consumed array is discarded. Returning false skips
                        // super, so this view neither scrolls nor overscrolls on this move. If no
                        // parent accepts the start, the move falls through to super.
                        dy > 0 && !canScrollVertically(1) -> {
                            if (startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)) {
                                dispatchNestedPreScroll(0, dy.toInt(), intArrayOf(0, 0), null, ViewCompat.TYPE_TOUCH)
                                stopNestedScroll(ViewCompat.TYPE_TOUCH)
                                return false
                            }
                        }

                        // The mirror case at the top; scrollY == 0 adds a check on the real offset
                        // beside canScrollVertically(-1).
                        dy < 0 && !canScrollVertically(-1) && scrollY == 0 -> {
                            if (startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)) {
                                dispatchNestedPreScroll(0, dy.toInt(), intArrayOf(0, 0), null, ViewCompat.TYPE_TOUCH)
                                stopNestedScroll(ViewCompat.TYPE_TOUCH)
                                return false
                            }
                        }
                    }
                }
            }

            // Ends the nested scroll begun on DOWN, and resets slopPassed so the next gesture must
            // pass the slop again.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                slopPassed = false
                stopNestedScroll(ViewCompat.TYPE_TOUCH)
            }
        }
        return super.onTouchEvent(ev)
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollingHelper?.isNestedScrollingEnabled = enabled
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return nestedScrollingHelper!!.startNestedScroll(axes, type)
    }

    override fun stopNestedScroll(type: Int) {
        nestedScrollingHelper!!.stopNestedScroll(type)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int,
        consumed: IntArray
    ) {
        nestedScrollingHelper!!.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type,
            consumed
        )
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        return nestedScrollingHelper!!.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type
        )
    }
}
