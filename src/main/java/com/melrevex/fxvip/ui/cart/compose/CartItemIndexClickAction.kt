/*
 * Fixes the cart item and takes the index on each call, passing both to the click callback.
 */
package com.melrevex.fxvip.ui.cart.compose

import com.melrevex.fxvip.bean.cart.CartItemBean

internal class CartItemIndexClickAction(
    private val onItemClick: (CartItemBean, Int) -> Unit,
    private val bean: CartItemBean
) : (Int) -> Unit {
    override fun invoke(index: Int) = onItemClick(bean, index)
}
