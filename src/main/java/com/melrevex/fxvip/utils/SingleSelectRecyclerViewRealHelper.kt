/*
 * Keeps a single selected item in a list whose items carry their own selected flag. select moves
 * the flag from the old item to the new one, stores the new item and position, and passes the old
 * and new positions to the listener, so both rows can be refreshed. restoreSelection sets the
 * stored item and position without changing any flag or notifying the listener.
 */
package com.melrevex.fxvip.utils

import com.melrevex.fxvip.bean.local.ListSelectedHelper

class SingleSelectRecyclerViewRealHelper<T : ListSelectedHelper>(
    private var selected: T? = null, private var selectedPosition: Int? = null
): SingleSelectRecyclerViewHelper<T> {
    private var listener: OnSelectedAdapterListener? = null

    override fun select(newData: T, position: Int) {
        // Selecting the item that is already selected changes nothing and fires no callback.
        if (this.selected == newData) {
            return
        }

        val oldPosition = this.selectedPosition

        this.selected?.run { selected = false }
        newData.run { selected = true }

        this.selected = newData
        this.selectedPosition = position

        listener?.onSelected(oldPosition, position)
    }

    override fun getSelected(): T? {
        return this.selected
    }

    override fun getSelectedPosition(): Int? {
        return this.selectedPosition
    }

    override fun restoreSelection(position: Int, data: T) {
        this.selectedPosition = position
        this.selected = data
    }

    override fun setOnSelectedAdapterListener(onSelectedAdapterListener: OnSelectedAdapterListener) {
        listener = onSelectedAdapterListener
    }
}
