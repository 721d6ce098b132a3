/*
 * Mutable discount group whose amount starts at zero and whose products start empty.
 */
package com.melrevex.fxvip.ui.price.detail

private data class MutableCheckoutDiscountGroup(
    val name: String,
    var amount: Int = 0,
    val products: MutableList<PriceDetailProductUiModel> = mutableListOf(),
)
