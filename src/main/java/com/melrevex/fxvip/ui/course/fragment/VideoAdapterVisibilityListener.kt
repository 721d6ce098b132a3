/*
 * Receives per-position visibility reports from the video cover adapter and records them in the
 * fragment's coverSelectedMap. On the next main-loop pass it places the count label again, but
 * only if that position is still current, placement is not suppressed and the pager is idle.
 */
package com.melrevex.fxvip.ui.course.fragment

import androidx.viewpager2.widget.ViewPager2

/**
 * 适配器扩展：通知 ViewPager 页面可见性变化
 */
internal class VideoAdapterVisibilityListener(
    private val fragment: SingleCourseDetailFragment
) : (Int, Boolean) -> Unit {
    override fun invoke(position: Int, isVisible: Boolean) {
        // 更新可见性映射
        with(fragment) { coverSelectedMap[position] = isVisible }
        
        // 使用 post 延迟检查当前页与滑动状态
        with(fragment) {
            // Posting lets the current item and scroll state settle; a report for page 1 while
            // page 2 is shown only updates the map.
            binding.vpCover.post {
                if (isCurrentAndIdle(
                        currentItem = binding.vpCover.currentItem,
                        target = position,
                        suppressed = pageChangeSuppressed,
                        idle = binding.vpCover.scrollState == ViewPager2.SCROLL_STATE_IDLE
                    )
                ) {
                    updateCoverCountPosition(position)
                }
            }
        }
    }
}
