/*
 * Lets a CoordinatorLayout act both as nested scrolling parent of its children and as nested
 * scrolling child of an outer parent. Each parent callback (start, pre-scroll, scroll, stop and
 * the flings) is also passed on through the NestedScrollingChild3 methods below, which all
 * delegate to one NestedScrollingChildHelper. The amounts consumed by the outer parent and by this
 * layout's behaviours are summed into the arrays the child reads back.
 */
package com.melrevex.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

/**
 * A CoordinatorLayout that can itself sit inside another scrolling parent: nested scrolls from
 * its children go to the outer parent first, then to this layout's own behaviours, and what is
 * left over goes back out.
 */
class NestedCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr), NestedScrollingChild3 {

    /**
     * Tracks the outer parent for each scroll type (touch and non-touch) and forwards the dispatch
     * calls to it.
     */
    private val childHelper = NestedScrollingChildHelper(this)

    init {
        // The call from View's constructor is dropped because the helper was still null then, so
        // nesting is enabled here, after the helper exists.
        isNestedScrollingEnabled = true
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Both are evaluated up front, so the behaviours are asked even when the outer parent
        // accepts; returning true if either accepts keeps the child sending this scroll.
        val outer = startNestedScroll(axes, type)
        val own = super.onStartNestedScroll(child, target, axes, type)
        return outer || own
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        val outerConsumed = IntArray(2)
        dispatchNestedPreScroll(dx, dy, outerConsumed, null, type)
        val ownConsumed = IntArray(2)
        // Behaviours see only what the outer parent left. For example, with dy = 30 the outer
        // parent takes 10 and the behaviours get 20 and take 15, so consumed[1] = 25 and the child
        // scrolls the last 5.
        super.onNestedPreScroll(target, dx - outerConsumed[0], dy - outerConsumed[1], ownConsumed, type)
        consumed[0] = outerConsumed[0] + ownConsumed[0]
        consumed[1] = outerConsumed[1] + ownConsumed[1]
    }

    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int,
        dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray
    ) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
        // super has added the behaviours' share to consumed; that share is moved from unconsumed
        // to consumed for the outer parent, which adds its own share to the same array.
        dispatchNestedScroll(
            dxConsumed + consumed[0], dyConsumed + consumed[1],
            dxUnconsumed - consumed[0], dyUnconsumed - consumed[1], null, type, consumed
        )
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        super.onStopNestedScroll(target, type)
        // Behaviours stop first, then the outer parent is released for this scroll type.
        stopNestedScroll(type)
    }

    /**
     * The outer parent gets the fling first; if it takes it, the || skips the behaviours.
     */
    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean =
        dispatchNestedPreFling(velocityX, velocityY) || super.onNestedPreFling(target, velocityX, velocityY)

    /**
     * As with the pre-fling, a fling that the outer parent consumes never reaches the behaviours.
     */
    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean =
        dispatchNestedFling(velocityX, velocityY, consumed) || super.onNestedFling(target, velocityX, velocityY, consumed)

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        // Called by View's constructor, before the helper exists.
        @Suppress("SENSELESS_COMPARISON")
        if (childHelper != null) childHelper.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled(): Boolean = childHelper.isNestedScrollingEnabled

    override fun startNestedScroll(axes: Int, type: Int): Boolean = childHelper.startNestedScroll(axes, type)

    /**
     * The overloads without a type stand for touch scrolling.
     */
    override fun startNestedScroll(axes: Int): Boolean = startNestedScroll(axes, ViewCompat.TYPE_TOUCH)

    override fun stopNestedScroll(type: Int) = childHelper.stopNestedScroll(type)

    override fun stopNestedScroll() = stopNestedScroll(ViewCompat.TYPE_TOUCH)

    override fun hasNestedScrollingParent(type: Int): Boolean = childHelper.hasNestedScrollingParent(type)

    override fun hasNestedScrollingParent(): Boolean = hasNestedScrollingParent(ViewCompat.TYPE_TOUCH)

    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
        offsetInWindow: IntArray?, type: Int, consumed: IntArray
    ) = childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed)

    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
        offsetInWindow: IntArray?, type: Int
    ): Boolean = childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type)

    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?
    ): Boolean = dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, ViewCompat.TYPE_TOUCH)

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int): Boolean =
        childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean =
        dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, ViewCompat.TYPE_TOUCH)

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean =
        childHelper.dispatchNestedFling(velocityX, velocityY, consumed)

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean =
        childHelper.dispatchNestedPreFling(velocityX, velocityY)
}
