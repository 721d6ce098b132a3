/*
 * Watches touches on the cover pager. While a finger is down, it sets the fragment's
 * pageChangeSuppressed flag. On release or cancel, it clears the flag and, once the pager is idle,
 * passes the current item to updateCoverCountPosition.
 */
package com.melrevex.fxvip.ui.course.fragment

import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

/**
 * 封面区域触摸监听：按下时暂停翻页处理，抬起或取消后在空闲时同步当前页
 */
class CoverTouchListener(
    private val fragment: SingleCourseDetailFragment
) : RecyclerView.SimpleOnItemTouchListener() {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> fragment.pageChangeSuppressed = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                fragment.pageChangeSuppressed = false
                // Posted so the check runs after the pager has handled the release; if the pager
                // is still settling at that point, this step makes no update.
                fragment.binding.vpCover.post { snapToCurrentItem(fragment) }
            }
        }
        // Returning false never takes over the gesture, so the pager still receives and scrolls
        // with every touch.
        return false
    }

    private fun snapToCurrentItem(fragment: SingleCourseDetailFragment) {
        if (fragment.binding.vpCover.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.updateCoverCountPosition(fragment.binding.vpCover.currentItem)
        }
    }
}
