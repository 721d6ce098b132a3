/*
 * Turns a cart item's status flags into the display state for its cart row. Items with no explicit
 * status, or a normal one, get the default state. Sold-out, lose and drop items get a collapsed
 * state built by createStatusState. Low-stock items keep their details but flag the spec.
 */
package com.melrevex.fxvip.ui.cart.compose

import com.melrevex.fxvip.bean.cart.CartItemBean

fun createDisplayState(item: CartItemBean): ShoppingCartItemDisplayState {
    if (!item.hasExplicitStatus) return ShoppingCartItemDisplayState()
    // Flags are checked top-down, so the first match wins: an item both sold out and low on stock
    // gets the sold-out state.
    return when {
        item.isNormalStatus -> ShoppingCartItemDisplayState()
        // Only the sold-out case hides the repurchase button; lose and drop show it.
        item.isSoldOutStatus -> createStatusState(
            badge = "已抢光",
            message = "商品已抢光",
            showRepurchaseButton = false
        )

        item.isLoseStatus -> createStatusState(
            badge = "已失效",
            message = "商品已失效",
            showRepurchaseButton = true
        )

        item.isDropStatus -> createStatusState(
            badge = "已下架",
            message = "商品已下架",
            showRepurchaseButton = true
        )

        // Unlike the collapsed states, this leaves price, quantity and spec unset, so they keep
        // their defaults, but it still blocks selection.
        item.isLowStocksStatus -> ShoppingCartItemDisplayState(
            badge = "库存不足",
            specTip = "所选规格缺货",
            highlightSpec = true,
            canSelect = false,
            hasGiftMark = true
        )

        else -> ShoppingCartItemDisplayState()
    }
}

private fun createStatusState(
    badge: String,
    message: String,
    showRepurchaseButton: Boolean
): ShoppingCartItemDisplayState {
    return ShoppingCartItemDisplayState(
        badge = badge,
        message = message,
        showPrice = false,
        showQuantity = false,
        showSpec = false,
        canSelect = false,
        hasGiftMark = true,
        showRepurchaseButton = showRepurchaseButton
    )
}
