/*
 * Extracts the checkout id used for the cart template request.
 */
@file:JvmName("CheckoutTemplateUseCaseKt")

package com.melrevex.fxvip.ui.order.template

import com.melrevex.fxvip.bean.CheckOrderBean

/**
 * 购物车结算场景下返回非空白的 checkout_id，否则返回 null。
 */
fun CheckOrderBean.getShoppingCartCheckoutId(): String? {
    if (!isShoppingCartCheckout) return null
    // Blank ids count as absent.
    return checkout_id?.takeIf { it.isNotBlank() }
}
