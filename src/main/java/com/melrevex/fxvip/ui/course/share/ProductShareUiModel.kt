/*
 * Holds the display data for a product share card: identity, title lines, cover with its clamped
 * ratio, tags, price and detail link.
 */
package com.melrevex.fxvip.ui.course.share

import com.melrevex.fxvip.bean.local.product.ProductPriceUIBean

class ProductShareUiModel(
    val productId: String,
    val courseNumber: String,
    val productName: String,
    val shareTitle: String,
    val shareSubtitle: String,
    val coverUrl: String?,
    val aspectRatio: Float,
    val coverLikeGoods: Boolean,
    val tags: List<String>,
    val priceInfo: ProductPriceUIBean?,
    val shareUrl: String,
    val brandId: Int?,
)
