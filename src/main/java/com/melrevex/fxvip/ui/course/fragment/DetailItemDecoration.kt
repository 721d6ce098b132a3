/*
 * Spaces items in the detail list by giving every item a right offset equal to the dp_14 dimension
 * in pixels, and zero on the other three sides.
 */
package com.melrevex.fxvip.ui.course.fragment

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.widget.NestedCoordinatorRecyclerView
import com.melrevex.fxvip.R

/**
 * 列表项间距装饰器，在每一项右侧留出固定间距。
 */
class DetailItemDecoration(private val recyclerView: NestedCoordinatorRecyclerView) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // set overwrites whatever the superclass wrote, so only this offset applies; the size is
        // read through the stored list's context, not through parent.
        outRect.set(0, 0, DisplayUtil.getDimensionPixelSize(recyclerView.context, R.dimen.dp_14), 0)
    }
}
