/*
 * Turns a view's vertical scroll offset into a ratio of a given height, for toolbar-style effects.
 * duringFunc receives the ratio while it stays in [0, 1), and endPointFunc fires once when
 * scrolling leaves that range. Whether the previous event was inside the range is kept in the
 * view's tag under R.id.tag_scroll_during.
 */
package com.melrevex.fxvip.utils

import android.view.View
import com.melrevex.fxvip.R
import com.google.common.collect.Range

class ToolbarScrollChangeUtil {
    companion object {

        private fun onScrollChanged(
            height: Int,
            duringFunc: (Float) -> Unit,
            endPointFunc: () -> Unit,
            view: View,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            // Example: with height 200, scrollY 50 gives 0.25, which is inside; scrollY 200 gives
            // 1.0, which is outside because 1 is excluded. A height of 0 gives a non-finite ratio,
            // so duringFunc never runs.
            val ratio = scrollY.toFloat() / height

            val tag = view.getTag(R.id.tag_scroll_during)
            // A missing or non-Boolean tag counts as "was outside", so endPointFunc cannot fire
            // before the view has first been inside the range.
            val last = tag is Boolean && tag
            if (Range.closedOpen(0f, 1f).contains(ratio)) {
                //当在区间内
                duringFunc.invoke(ratio)
                view.setTag(R.id.tag_scroll_during, true)
            } else {
                //没在区间内，但是上一次在区间内，说明刚从区间内退出
                if (last) {
                    endPointFunc.invoke()
                }
                view.setTag(R.id.tag_scroll_during, false)
            }
        }

        /**
         * 位置变换监听
         * @param scrollView NestedScrollView or ScrollView or RecyclerView etc.
         * @param height 滑动变化范围
         * @param duringFunc 区间内回调
         * @param endPointFunc 退出区间回调
         */
        fun bindScrollListener(
            scrollView: View,
            height: Int,
            duringFunc: (ratio: Float) -> Unit,
            endPointFunc: () -> Unit
        ) {
            val listener = View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onScrollChanged(
                    height,
                    duringFunc,
                    endPointFunc,
                    v,
                    scrollX,
                    scrollY,
                    oldScrollX,
                    oldScrollY
                )
            }
            // This replaces any scroll-change listener already set on the view.
            scrollView.setOnScrollChangeListener(listener)
        }
    }
}
