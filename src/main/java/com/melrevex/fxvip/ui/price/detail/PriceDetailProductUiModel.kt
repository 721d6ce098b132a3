/*
 * A product row matches a lookup id either by its own id or by any entry of productIds; a null id
 * can match only through productIds.
 */
package com.melrevex.fxvip.ui.price.detail

/**
 * 价格明细里的商品 UI Model。
 */
data class PriceDetailProductUiModel(
  val id: String?,
  val productIds: List<String> = emptyList(),
  val image: String? = null,
  val quantity: Int = 1,
  val selected: Boolean = true,
) {

  fun matches(productId: String): Boolean =
    id == productId || productIds.contains(productId)
}
