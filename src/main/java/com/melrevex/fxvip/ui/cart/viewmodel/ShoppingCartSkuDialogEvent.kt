package com.melrevex.fxvip.ui.cart.viewmodel

import com.melrevex.fxvip.app.DetailType
import com.melrevex.fxvip.bean.cart.CartItemBean
import com.melrevex.fxvip.bean.local.product.sku.SkuSingleProductUIBean

/**
 * fallbackImage (shown when a SKU has no image) and initialQuantity may be null, so consumers must
 * handle their absence.
 */
class ShoppingCartSkuDialogEvent(
    val item: CartItemBean,
    val detailType: DetailType,
    val data: List<SkuSingleProductUIBean>,
    val fallbackImage: String?,
    val initialQuantity: Int?,
)
