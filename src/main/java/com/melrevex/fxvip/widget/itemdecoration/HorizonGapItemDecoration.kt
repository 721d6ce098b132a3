/*
 * Adds rightGap after each item except the last adapter item, spacing out a horizontal row. With
 * one item or none, every offset stays zero from the default call.
 */
package com.melrevex.fxvip.widget.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizonGapItemDecoration(private val rightGap: Int = 0) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemCount = state.itemCount
        if (itemCount > 1) {
            val position = parent.getChildAdapterPosition(view)
            if (position != itemCount - 1) {
                outRect.set(0, 0, rightGap, 0)
            }
        }
    }
}
