/*
 * Emits one ShoppingCartActionItem per cart item, each wired to onItemClick with that item and its
 * position in the list.
 */
package com.melrevex.fxvip.ui.cart.compose

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import com.melrevex.fxvip.bean.cart.CartItemBean

internal class InvalidCartItemsContent(
    private val items: List<CartItemBean>,
    private val onItemClick: (CartItemBean, Int) -> Unit
) {
    @Composable
    fun composeItems(scope: FlowRowScope) {
        // The index comes from this list, so the first item passes 0 to onItemClick.
        items.forEachIndexed { index, bean ->
            ShoppingCartActionItem(
                bean = bean,
                onButtonClick = InvalidCartItemClickAction(onItemClick, bean, index)
            )
        }
    }
}
