/*
 * Read-only discount group for display, with products defaulting to an empty list.
 */
package com.melrevex.fxvip.ui.price.detail

data class PriceDetailDiscountGroupUiModel(
    val name: String,
    val amount: Int,
    val products: List<PriceDetailProductUiModel> = emptyList(),
)
