package com.melrevex.fxvip.ui.cart.compose

/**
 * 单条购物车项在 UI 上的展示状态。
 *
 * badge labels the item's image and status overlay; message replaces the price and benefits of an
 * item that can no longer be bought; specTip is the SKU row's status text.
 */
class ShoppingCartItemDisplayState(
    val badge: String? = null,
    val message: String? = null,
    val specTip: String? = null,
    val showPrice: Boolean = true,
    val showQuantity: Boolean = true,
    val showSpec: Boolean = true,
    val highlightSpec: Boolean = false,
    val canSelect: Boolean = true,
    val hasGiftMark: Boolean = false,
    val showRepurchaseButton: Boolean = false,
)
