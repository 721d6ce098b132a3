package com.melrevex.fxvip.widget.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every item of a linear list the same offsets. With includeLast false the last item keeps
 * no right or bottom offset, so the gaps stay between items.
 */
class NormalLinearItemDecoration @JvmOverloads constructor(
    private val left: Int = 0,
    private val top: Int = 0,
    private val right: Int = 0,
    private val bottom: Int = 0,
    private val includeLast: Boolean = true
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val isLast = parent.getChildAdapterPosition(view) == state.itemCount - 1
        if (isLast && !includeLast) {
            outRect.set(left, top, 0, 0)
        } else {
            outRect.set(left, top, right, bottom)
        }
    }
}
