/*
 * Maps checkout and cart beans into a PriceDetailPanelUiModel. The checkout path builds discount
 * groups from the cart's best coupons, or from the single detail's selected coupon. Its totals
 * come from totalData, with per-detail sums used when a total is missing. The cart path marks each
 * snapshot item as selected when its id appears in the bean's items, and computes fallback totals
 * from those items. Both paths share toDiscountGroups, which attaches products to each positive
 * coupon by shop ids, or else by scope product ids.
 */
package com.melrevex.fxvip.ui.price.detail

import com.melrevex.fxvip.bean.CheckOrderBean
import com.melrevex.fxvip.bean.DiscountBean
import com.melrevex.fxvip.bean.cart.CartBestCouponBean
import com.melrevex.fxvip.bean.cart.CartSelectedCommodityBean
import com.melrevex.fxvip.bean.cart.CartSelectedItemBean

fun CheckOrderBean.toPriceDetailPanelUiModel(): PriceDetailPanelUiModel? {
    val validDetails = validDetails()
    // Returning null here means callers get no panel at all, rather than a panel with zero totals.
    if (validDetails.isEmpty()) return null

    // Cart checkouts use every non-null best coupon. Otherwise a single group is made only when
    // the detail's selected coupon has a received_uuid, and the !! below relies on that check.
    val discountGroups = if (isShoppingCartCheckout) {
        val bestCoupons = totalData?.bestCoupon
            .orEmpty()
            .filterNotNull()
        val products = validDetails.map { it.toCheckoutProductUiModel() }
        bestCoupons.toDiscountGroups(products)
    } else {
        singleDetailOrNull()
            ?.takeIf { it.coupon_info?.selected_coupon?.received_uuid != null }
            ?.let { detail ->
                listOf(
                    PriceDetailDiscountGroupUiModel(
                        name = detail.coupon_info?.selected_coupon!!.name.orEmpty().ifBlank { DEFAULT_COUPON_LABEL },
                        amount = detail.coupon_concession,
                        products = listOf(detail.toCheckoutProductUiModel())
                    )
                )
            }
    }

    // totalDiscount tries totalData.concession first, then the per-detail concession sum if it is
    // positive, then coupon plus other concession. For example, a concession sum of 0 with coupon
    // 300 and other 200 gives 500. Checkout panels carry no product list; products appear only
    // inside the discount groups.
    return PriceDetailPanelUiModel(
        totalOriginalPrice = totalData?.totalOriginalPrice ?: aggregateOriginalPrice(),
        totalShippingFee = if (isShoppingCartCheckout) {
            totalData?.shippingFee?.toInt() ?: 0
        } else {
            singleDetailOrNull()?.shippingCost?.toInt() ?: 0
        },
        couponDiscount = totalData?.couponConcession ?: validDetails.sumOf { it.coupon_concession },
        otherConcession = totalData?.otherConcession ?: validDetails.sumOf { it.other_concession },
        totalDiscount = totalData?.concession
            ?: validDetails.sumOf { it.concession }.takeIf { it > 0 }
            ?: (
                (totalData?.couponConcession ?: validDetails.sumOf { it.coupon_concession }) +
                    (totalData?.otherConcession ?: validDetails.sumOf { it.other_concession })
                ),
        totalFinalPrice = aggregatePayableAmount(),
        products = emptyList(),
        discountGroups = discountGroups.orEmpty()
    )
}

fun CartSelectedItemBean.toCartPriceDetailPanelUiModel(
    snapshotItems: List<CartSelectedCommodityBean> = items.orEmpty()
): PriceDetailPanelUiModel {
    // snapshotItems may hold more items than the bean's items, so items missing from selectedIds
    // are still listed, with selected set to false.
    val selectedIds = items.orEmpty()
        .mapNotNull { it.id?.takeIf(String::isNotBlank) }
        .toSet()
    val products = snapshotItems.map { item ->
        item.toCartProductUiModel(isSelected = item.id in selectedIds)
    }

    // When totalCouponDiscount is null, the best coupon amounts are summed, with null amounts
    // counted as zero.
    val couponDiscountFen = totalCouponDiscount
        ?: bestCoupon.orEmpty().filterNotNull().sumOf { it.amount ?: 0 }
    val otherConcessionFen = otherConcession ?: 0
    val originalPriceFen = totalOriginalPrice ?: snapshotItems.sumOf { it.calcItemTotal() }

    // totalDiscount is not derived here and defaults to 0. A missing final price is clamped at
    // zero: original 1000, coupon 800 and other 300 give 0, not -100.
    return PriceDetailPanelUiModel(
        totalOriginalPrice = originalPriceFen,
        couponDiscount = couponDiscountFen,
        otherConcession = otherConcessionFen,
        totalDiscount = totalDiscount ?: 0,
        totalFinalPrice = totalFinalPrice
            ?: (originalPriceFen - couponDiscountFen - otherConcessionFen).coerceAtLeast(0),
        products = products,
        discountGroups = bestCoupon.orEmpty().filterNotNull().toDiscountGroups(products)
    )
}

private const val DEFAULT_COUPON_LABEL = "优惠券优惠"

// Prefers the received coupon uuid, then the coupon uuid, then the given fallback.
private fun DiscountBean.resolveCouponUuid(fallback: String): String {
    return received_uuid?.takeIf { it.isNotBlank() }
        ?: uuid?.takeIf { it.isNotBlank() }
        ?: fallback
}

/**
 * The model id is shop_id. productIds keeps the non-blank values of shop_id, id, uuid and number
 * in that order, with duplicates removed. A blank or null background image falls back to app_img.
 */
private fun CheckOrderBean.DetailBean.toCheckoutProductUiModel(): PriceDetailProductUiModel {
    return PriceDetailProductUiModel(
        id = shop_id,
        productIds = listOf(
            shop_id,
            id?.toString(),
            uuid,
            number
        ).mapNotNull { it?.takeIf(String::isNotBlank) }.distinct(),
        image = yanxueGoods?.backgroundImageURL?.takeIf { it.isNotBlank() } ?: app_img,
        quantity = quantity,
        selected = true
    )
}

/**
 * A null quantity counts as 1. Each sku detail's productId is added to the ids that scope matching
 * can hit.
 */
private fun CartSelectedCommodityBean.toCartProductUiModel(isSelected: Boolean): PriceDetailProductUiModel {
    return PriceDetailProductUiModel(
        id = id,
        productIds = (
            listOf(id, productId, skuProductId) +
                skuDetail.orEmpty().map { it?.productId }
            ).mapNotNull { it?.takeIf(String::isNotBlank) }.distinct(),
        image = productImage,
        quantity = quantity ?: 1,
        selected = isSelected
    )
}

private fun List<CartBestCouponBean>.toDiscountGroups(
    products: List<PriceDetailProductUiModel>
): List<PriceDetailDiscountGroupUiModel> {
    // Coupons with a null, zero or negative amount are dropped and produce no group.
    return mapNotNull { coupon ->
        coupon.amount?.takeIf { amount -> amount > 0 }?.let { amount ->
            PriceDetailDiscountGroupUiModel(
                name = coupon.name.orEmpty().ifBlank { DEFAULT_COUPON_LABEL },
                amount = amount,
                products = coupon.selectCouponProducts(products)
            )
        }
    }
}

private fun CartBestCouponBean.selectCouponProducts(
    products: List<PriceDetailProductUiModel>
): List<PriceDetailProductUiModel> {
    // A non-null useCouponShopIds list, even an empty one, decides the match alone, and scope ids
    // are then ignored.
    return useCouponShopIds?.matchProductsByShopIds(products)
        ?: scopeProductsAll.orEmpty().filterNotNull().matchProductsByScopeIds(products)
}

private fun List<String>.matchProductsByScopeIds(
    products: List<PriceDetailProductUiModel>
): List<PriceDetailProductUiModel> {
    // Keys are the product id, else its first productId, else its image. The linked map keeps the
    // order of first matches and one entry per key; a later product with the same key replaces the
    // value but keeps the original position.
    val matched = linkedMapOf<String, PriceDetailProductUiModel>()
    this
        .map(String::trim)
        .filter(String::isNotBlank)
        .distinct()
        .forEach { targetId ->
            products
                .filter { it.matches(targetId) }
                .forEach { product ->
                    matched[product.id.orEmpty().ifBlank { product.productIds.firstOrNull() ?: product.image.orEmpty() }] = product
                }
        }
    return matched.values.toList()
}

private fun List<String?>.matchProductsByShopIds(
    products: List<PriceDetailProductUiModel>
): List<PriceDetailProductUiModel> {
    val matched = linkedMapOf<String, PriceDetailProductUiModel>()
    // Trimmed, non-blank shop ids are compared exactly with product.id, unlike scope matching,
    // which goes through matches.
    this
        .mapNotNull { it?.trim()?.takeIf(String::isNotBlank) }
        .distinct()
        .forEach { targetId ->
            products
                .filter { it.id == targetId }
                .forEach { product ->
                    matched[product.id.orEmpty().ifBlank { product.productIds.firstOrNull() ?: product.image.orEmpty() }] = product
                }
        }
    return matched.values.toList()
}

private fun CartSelectedCommodityBean.calcItemTotal(): Int {
    // The unit price prefers originalPrice, then price, then the sum of sku prices. For example,
    // sku prices 100 and 50 with quantity 3 give 450.
    val unitPrice = originalPrice
        ?: price
        ?: skuDetail.orEmpty().filterNotNull().sumOf { it.price ?: 0 }
    return unitPrice * (quantity ?: 1)
}
