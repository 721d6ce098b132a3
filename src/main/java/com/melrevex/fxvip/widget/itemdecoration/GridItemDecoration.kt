/*
 * Gives a two-column grid its gutters: every item gets bottomGap below it, even positions get
 * horizontalGap on the right and odd positions get it on the left, so adjacent cells end up 2 ×
 * horizontalGap apart.
 */
package com.melrevex.fxvip.widget.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.R

class GridItemDecoration @JvmOverloads constructor(
    private val horizontalGap: Int = DisplayUtil.getDimensionPixelSize(R.dimen.dp_4_5),
    private val bottomGap: Int = DisplayUtil.getDimensionPixelSize(R.dimen.dp_12.toInt()),
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        outRect.bottom = bottomGap
        // A view without an adapter position returns -1, and -1 % 2 is -1 in Kotlin, so it falls
        // into the left-column branch.
        if (position % 2 == 1) { // right column
            outRect.right = 0
            outRect.left = horizontalGap
        } else {
            outRect.right = horizontalGap
            outRect.left = 0
        }
    }
}
