/*
 * Wraps a cart item as a grid entry that spans the full line. It returns the index and key it was
 * built with.
 */
package com.melrevex.fxvip.ui.cart.compose

import com.melrevex.fxvip.bean.cart.CartItemBean

internal class ShoppingCartItemGridEntry(
    private val entryIndex: Int,
    val item: CartItemBean,
    val index2: Int,
    private val entryKey: String
) : ShoppingCartGridEntry {
    override fun getIndex(): Int = entryIndex

    override fun getKey(): String = entryKey

    override fun getSpan(): ShoppingCartGridEntrySpan = ShoppingCartGridEntrySpan.FullLine
}
