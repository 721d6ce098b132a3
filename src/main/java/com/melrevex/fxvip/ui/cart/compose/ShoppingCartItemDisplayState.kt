package com.melrevex.fxvip.ui.cart.compose

/**
 * 单条购物车项在 UI 上的展示状态。
 */
class ShoppingCartItemDisplayState(
    val priceText: String? = null,
    val originalPriceText: String? = null,
    val tagText: String? = null,
    val isCheckBoxVisible: Boolean = true,
    val isChecked: Boolean = false,
    val isEnabled: Boolean = true,
    val isDividerVisible: Boolean = true,
    val isBadgeVisible: Boolean = true,
    val isLoading: Boolean = false,
    val isSkuInvalid: Boolean = false,
)
