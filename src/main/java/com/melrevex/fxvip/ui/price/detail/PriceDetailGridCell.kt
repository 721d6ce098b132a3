/*
 * A grid cell holds either one product or a toggle carrying a count.
 */
package com.melrevex.fxvip.ui.price.detail

internal sealed interface PriceDetailGridCell {
    data class Product(val item: PriceDetailProductUiModel) : PriceDetailGridCell
    data class Toggle(val count: Int) : PriceDetailGridCell
}
