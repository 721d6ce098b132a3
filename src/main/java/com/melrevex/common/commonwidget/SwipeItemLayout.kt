/*
 * Lays the content out at full width with the menu just past its right edge, and reveals the menu
 * by scrolling the whole layout's scrollX between 0 and the menu width. A drag is taken once it is
 * mostly horizontal and beyond touch slop. scrollX then follows the finger, and on release the
 * OverScroller settles it, with computeScroll applying each frame. The nested listener closes
 * other open rows when a new touch starts.
 */
package com.melrevex.common.commonwidget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.OverScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A list row whose first child is the content and whose second child is a menu (e.g. "删除")
 * hidden at its right: dragging the row left reveals the menu, and on release the row settles
 * open or closed, whichever is nearer.
 */
class SwipeItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private val scroller = OverScroller(context)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var dragging = false

    /**
     * Reads the menu's measured width, so it is 0 before the first measure and when there is no
     * second child; every drag is clamped to it.
     */
    private val menuWidth: Int
        get() = if (childCount > 1) getChildAt(1).measuredWidth else 0

    val isOpen: Boolean
        get() = menuWidth > 0 && scrollX >= menuWidth

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val content = getChildAt(0)
        measureChild(content, widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            resolveSize(content.measuredWidth, widthMeasureSpec),
            resolveSize(content.measuredHeight, heightMeasureSpec)
        )
        // The menu keeps its own width (UNSPECIFIED) but is forced to the row's height, so it
        // fills the row vertically.
        if (childCount > 1) {
            getChildAt(1).measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
            )
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        val height = b - t
        if (childCount > 0) getChildAt(0).layout(0, 0, width, height)
        // Placed past the right edge at x = width, so it stays off screen until scrollX grows;
        // with a 200 px menu, scrollX 200 shows all of it.
        if (childCount > 1) getChildAt(1).layout(width, 0, width + menuWidth, height)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                lastX = ev.x
                dragging = false
                // A new touch stops a running settle, so the finger takes over from the current
                // scrollX.
                if (!scroller.isFinished) scroller.abortAnimation()
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - downX)
                // Intercepts only when horizontal movement beats both touch slop and vertical
                // movement; the parent is then kept from stealing the drag.
                if (!dragging && dx > touchSlop && dx > abs(ev.y - downY)) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // Returning false when there is no menu gives up the rest of this gesture, so taps
            // pass on.
            MotionEvent.ACTION_DOWN -> return menuWidth > 0
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && abs(ev.x - downX) > touchSlop) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (dragging) {
                    // Moving the finger left raises scrollX: lastX 300, ev.x 280 and scrollX 50
                    // give 70, then clamped to 0..menuWidth.
                    val target = (scrollX + (lastX - ev.x)).toInt().coerceIn(0, menuWidth)
                    scrollTo(target, 0)
                }
                lastX = ev.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    // Settles to the nearer end: with a 200 px menu, scrollX 101 opens and 100
                    // closes.
                    if (scrollX > menuWidth / 2) open() else close()
                } else if (isOpen) {
                    close()
                }
                dragging = false
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }

    fun open() = settleTo(menuWidth)

    fun close() = settleTo(0)

    private fun settleTo(x: Int) {
        scroller.startScroll(scrollX, 0, x - scrollX, 0, 200)
        postInvalidateOnAnimation()
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, 0)
            postInvalidateOnAnimation()
        }
    }

    /**
     * Closes any open row of the list as soon as a touch starts on another row.
     */
    class OnSwipeItemTouchListener(context: Context) : RecyclerView.OnItemTouchListener {

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (e.actionMasked == MotionEvent.ACTION_DOWN) {
                val touched: View? = rv.findChildViewUnder(e.x, e.y)
                for (i in 0 until rv.childCount) {
                    val row = rv.getChildAt(i)
                    // Any row scrolled away from 0 is closed, even one only partly dragged; the
                    // touched row is left to handle its own gesture.
                    if (row !== touched && row is SwipeItemLayout && row.scrollX != 0) {
                        row.close()
                    }
                }
            }
            // Never claims the event, so the list and the touched row still receive it.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
    }
}
