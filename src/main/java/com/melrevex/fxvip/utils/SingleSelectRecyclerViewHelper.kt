package com.melrevex.fxvip.utils

import com.melrevex.fxvip.bean.local.ListSelectedHelper

/**
 * Single selection over a list: one item (and its position) is selected at a time, and the
 * listener hears the old and the new position on each change.
 */
interface SingleSelectRecyclerViewHelper<T : ListSelectedHelper> {

    fun select(newData: T, position: Int)

    fun getSelected(): T?

    fun getSelectedPosition(): Int?

    /**
     * Takes a selection known beforehand, without notifying the listener.
     */
    fun restoreSelection(position: Int, data: T)

    fun setOnSelectedAdapterListener(onSelectedAdapterListener: OnSelectedAdapterListener)
}
