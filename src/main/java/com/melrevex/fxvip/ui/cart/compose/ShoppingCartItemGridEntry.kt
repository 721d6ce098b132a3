package com.melrevex.fxvip.ui.cart.compose

import com.melrevex.fxvip.bean.cart.CartItemBean

internal class ShoppingCartItemGridEntry(
    override val index: Int,
    val item: CartItemBean,
    val index2: Int,
    override val key: String
) : ShoppingCartGridEntry {
    /**
     * Each cart item spans the full line of the grid.
     */
    override val span: ShoppingCartGridEntrySpan = ShoppingCartGridEntrySpan.FullLine
}
