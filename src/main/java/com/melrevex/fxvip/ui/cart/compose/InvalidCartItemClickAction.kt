/*
 * Captures a cart item and its index, and passes both to onItemClick when invoked with no
 * arguments.
 */
package com.melrevex.fxvip.ui.cart.compose

import com.melrevex.fxvip.bean.cart.CartItemBean

internal class InvalidCartItemClickAction(
    private val onItemClick: (CartItemBean, Int) -> Unit,
    private val bean: CartItemBean,
    private val index: Int
) : () -> Unit {
    override fun invoke() = onItemClick(bean, index)
}
