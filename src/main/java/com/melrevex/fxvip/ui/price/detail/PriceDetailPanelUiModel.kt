/*
 * Carries the amounts and lists for the price detail panel; totalDiscount defaults to
 * couponDiscount plus otherConcession, e.g. 5 and 3 give 8, unless passed explicitly.
 */
package com.melrevex.fxvip.ui.price.detail

/**
 * 价格明细 Panel 的 UI Model。
 */
data class PriceDetailPanelUiModel(
  val totalOriginalPrice: Int = 0,
  val totalShippingFee: Int = 0,
  val couponDiscount: Int = 0,
  val otherConcession: Int = 0,
  val totalDiscount: Int = couponDiscount + otherConcession,
  val totalFinalPrice: Int = 0,
  val products: List<PriceDetailProductUiModel> = emptyList(),
  val discountGroups: List<PriceDetailDiscountGroupUiModel> = emptyList(),
) {

  /**
   * Shipping fee, final price and discount groups are not checked, so a model with only those set
   * counts as empty; zero or negative amounts count as absent.
   */
  fun hasAnyAmount(): Boolean {
    return totalOriginalPrice > 0 ||
      couponDiscount > 0 ||
      otherConcession > 0 ||
      totalDiscount > 0 ||
      products.isNotEmpty()
  }
}
