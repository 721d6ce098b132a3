/*
 * Gives every item of a staggered grid two-column spacing. The outer side of column 0 and column 1
 * gets dp_16, and inner sides get half of dp_8. The top gap is topSpacing for adapter positions 0
 * and 1 and dp_8 after that.
 */
package com.melrevex.fxvip.widget.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.melrevex.common.ext.getDimen
import com.melrevex.fxvip.R

/**
 * 瀑布流布局间距控制
 */
class StaggeredGridItemDecoration(
    private val topSpacing: Int = getDimen(R.dimen.dp_18)
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base implementation zeroes outRect, so the bottom stays 0 and no field carries an
        // earlier value.
        super.getItemOffsets(outRect, view, parent, state)
        val childPosition = parent.getChildAdapterPosition(view)
        if (childPosition == RecyclerView.NO_POSITION) {
            // 无效的ItemView
            return
        }
        // 左右间距：根据列号设置
        val staggerLayoutParams = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams
        // Without staggered params the item counts as column 0; columns beyond 1 get half-gaps on
        // both sides.
        val spanIndex = staggerLayoutParams?.spanIndex ?: 0
        val hMargin16 = getDimen(R.dimen.dp_16)
        val hMargin16right = getDimen(R.dimen.dp_16)
        val gap8 = getDimen(R.dimen.dp_8)
        val gap8up = getDimen(R.dimen.dp_8)

        // 列间距：首列左侧取 16dp，第二列右侧取 16dp，其余取列间距的一半（4dp）
        outRect.left = when (spanIndex) {
            0 -> hMargin16
            else -> gap8 / 2
        }
        outRect.right = when (spanIndex) {
            1 -> hMargin16right
            else -> gap8 / 2
        }

        // 行间距：第一行（position 0..1）顶部取 topSpacing，其余 8dp
        if (childPosition < 2) {
            outRect.top = topSpacing
        } else {
            outRect.top = gap8up
        }
    }
}
