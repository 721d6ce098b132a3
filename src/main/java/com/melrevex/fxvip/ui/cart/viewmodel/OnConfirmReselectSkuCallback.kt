/*
 * When invoked, reports the re-selected SKUs and a cart-add event for one cart item to analytics,
 * then asks the view model to reload the cart. The invoke argument is ignored.
 */
package com.melrevex.fxvip.ui.cart.viewmodel

import com.melrevex.fxvip.analytics.AppAnalytics
import com.melrevex.fxvip.analytics.CartAddChannel
import com.melrevex.fxvip.bean.cart.CartItemBean
import com.melrevex.fxvip.bean.local.product.sku.ProductSkuAttributeMapBean

private class OnConfirmReselectSkuCallback(
    private val bean: CartItemBean,
    private val skus: List<ProductSkuAttributeMapBean>,
    private val model: ShoppingCartViewModel,
    private val quantity: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        AppAnalytics.trackCartAddSkus(getCartProductId(bean), bean.productName, skus)
        AppAnalytics.trackCartAdd(
            bean.productName,
            model.getItemNumberFor(bean),
            CartAddChannel.SHOPPING_CART,
            quantity
        )
        model.reloadCart()
    }
}
