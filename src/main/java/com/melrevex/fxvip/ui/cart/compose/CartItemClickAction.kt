/*
 * Binds a cart item and its index to a click callback, and passes both on when invoked with no
 * arguments.
 */
package com.melrevex.fxvip.ui.cart.compose

import com.melrevex.fxvip.bean.cart.CartItemBean

internal class CartItemClickAction(
    private val onItemClick: (CartItemBean, Int) -> Unit,
    private val bean: CartItemBean,
    private val index: Int
) : () -> Unit {
    override fun invoke() = onItemClick(bean, index)
}
