/*
 * Every page view is built once, at construction, and an adapter moves those same views in and out
 * of the pager. A main-thread timer turns the pages, and a page listener keeps the dots in step.
 * The constructor wires the adapter, page listener, dots, touch listener and timer, in that order.
 * Pressing cancels the pending turn and releasing restarts the full interval. destroy clears the
 * timer, the listeners and the click listener.
 */
package com.melrevex.common.commonutils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.melrevex.common.commonwidget.ControlViewPager

/**
 * A banner on a ControlViewPager: one page per item (built by the ViewGenerator), a dot per page
 * in [dotsContainer], and with more than one item it turns to the next page every 3 s (from the
 * last back to the first), pausing while a finger is on it.
 */
class AdViewpagerUtil<T>(
    private val context: Context,
    private val viewPager: ControlViewPager,
    private val dotsContainer: LinearLayout?,
    private val items: Array<T>,
    private val generator: ViewGenerator<T>
) {

    fun interface ViewGenerator<T> {
        fun createView(item: T): View
    }

    fun interface OnAdItemClickListener<T> {
        fun onItemClick(view: View, position: Int, item: T)
    }

    private var clickListener: OnAdItemClickListener<T>? = null
    /**
     * The handler runs on the main looper, so turnPage changes currentItem on the UI thread;
     * destroy clears every message this handler holds.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One view is created eagerly per item and reused by the adapter. The click lambda captures
     * position and item, and it reads clickListener at click time, so a listener set after
     * construction still gets the data item.
     */
    private val pages = items.mapIndexed { position, item ->
        generator.createView(item).apply {
            setOnClickListener { clickListener?.onItemClick(it, position, item) }
        }
    }
    /**
     * turnPage reposts itself after each turn. With 3 items the pages go 0→1→2→0, since (2+1)%3 is
     * 0.
     */
    private val turnPage = object : Runnable {
        override fun run() {
            if (items.size > 1) {
                viewPager.currentItem = (viewPager.currentItem + 1) % items.size
                handler.postDelayed(this, INTERVAL_MS)
            }
        }
    }
    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = selectDot(position)
    }

    init {
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // The same view object is handed out for a position each time. Detaching it from
                // any parent it still has keeps addView from failing on a child that already has a
                // parent.
                val page = pages[position]
                (page.parent as? ViewGroup)?.removeView(page)
                container.addView(page)
                return page
            }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        viewPager.addOnPageChangeListener(pageListener)
        buildDots()
        watchTouches()
        start()
    }

    fun setOnAdItemClickListener(listener: OnAdItemClickListener<T>?) {
        clickListener = listener
    }

    /**
     * Stops turning pages and lets go of the pager; to be called when the screen goes away or
     * before another banner is built on the same pager.
     */
    fun destroy() {
        handler.removeCallbacksAndMessages(null)
        viewPager.removeOnPageChangeListener(pageListener)
        viewPager.setOnTouchListener(null)
        pages.forEach { it.setOnTouchListener(null) }
        clickListener = null
    }

    private fun start() {
        // Removing the callback first leaves at most one pending turn, so repeated releases do not
        // stack timers; each restart waits the full interval.
        handler.removeCallbacks(turnPage)
        if (items.size > 1) handler.postDelayed(turnPage, INTERVAL_MS)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun watchTouches() {
        val listener = View.OnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> handler.removeCallbacks(turnPage)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> start()
            }
            // Returning false leaves the event unconsumed, so the pager can still swipe and the
            // pages still get clicks.
            false
        }
        viewPager.setOnTouchListener(listener)
        // The pages get the same listener because touches that land on a page view reach that
        // view.
        pages.forEach { it.setOnTouchListener(listener) }
    }

    private fun buildDots() {
        val container = dotsContainer ?: return
        container.removeAllViews()
        // With zero or one item no dots are shown, just as the timer never starts then.
        if (items.size <= 1) return
        val size = DisplayUtil.dip2px(context, 6f)
        repeat(items.size) {
            val dot = View(context)
            val params = LinearLayout.LayoutParams(size, size)
            // Half a dot on each side puts one dot's width between neighbours. For example, 6 dp
            // at density 2 gives 12 px dots spaced 12 px apart.
            params.marginStart = size / 2
            params.marginEnd = size / 2
            container.addView(dot, params)
        }
        selectDot(viewPager.currentItem)
    }

    private fun selectDot(position: Int) {
        val container = dotsContainer ?: return
        for (i in 0 until container.childCount) {
            // Each call makes fresh drawables: white for the selected dot and half-transparent
            // white (alpha 0x80) for the rest. A position with no dot leaves all dots dim.
            container.getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (i == position) Color.WHITE else Color.argb(0x80, 0xFF, 0xFF, 0xFF))
            }
        }
    }

    private companion object {
        const val INTERVAL_MS = 3000L
    }
}
