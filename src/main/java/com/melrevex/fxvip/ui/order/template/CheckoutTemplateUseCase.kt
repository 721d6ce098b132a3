/*
 * Builds the checkout page payload from the order's first valid detail. Server templates are
 * fetched only for bundle or shopping-cart checkouts. The result is handed to
 * CheckoutTemplateMapper. A failed request or a missing id leaves the templates null rather than
 * throwing, so the mapper still runs; only an order with no detail bypasses it.
 */
package com.melrevex.fxvip.ui.order.template

import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.bean.CheckOrderBean
import com.melrevex.fxvip.bean.checkout.CheckoutTemplateResponse

/**
 * 查询模板并生成结算页数据的用例。
 */
object CheckoutTemplateUseCase {

    /**
     * 准备模板载荷。
     */
    suspend fun preparePayload(
        bean: CheckOrderBean,
        needIdentify: Boolean,
    ): CheckoutTemplatePayload {
        // With no valid detail the mapper is skipped and useTemplate is false.
        val detail = bean.validDetails().firstOrNull() ?: run {
            // 没有商品详情时返回空模板
            return CheckoutTemplatePayload(
                checkoutId = bean.checkout_id,
                useTemplate = false
            )
        }
        val isCartCheckout = bean.isShoppingCartCheckout
        // 套餐或购物车结算时才请求远端模板
        val useRemoteTemplate = detail.isBundle() || isCartCheckout
        val templates = when {
            !useRemoteTemplate -> null
            else -> fetchRemoteTemplate(bean, detail, isCartCheckout)
        }

        // hasPhysicalProduct reuses the remote-template flag, so any bundle or cart checkout is
        // reported as physical; needIdentify is forwarded as hasVirtualProduct.
        return CheckoutTemplateMapper.buildCheckoutPayload(
            checkOrderBean = bean,
            rawModules = templates,
            hasVirtualProduct = needIdentify,
            hasPhysicalProduct = useRemoteTemplate
        )
    }

    private suspend fun fetchRemoteTemplate(
        bean: CheckOrderBean,
        detail: CheckOrderBean.DetailBean,
        isCartCheckout: Boolean,
    ): List<CheckoutTemplateResponse>? {
        return if (isCartCheckout) {
            val checkoutId = bean.getShoppingCartCheckoutId() ?: return null
            // runCatching turns any request failure into null, the same outcome as a missing id.
            kotlin.runCatching {
                getApiService().getShoppingCheckoutTemplate(checkoutId).data
            }.getOrNull()
        } else {
            val goodsId = detail.id ?: return null
            val ptype = detail.ptype ?: return null
            kotlin.runCatching {
                getApiService().getCheckoutTemplate(goodsId.toString(), ptype.toString()).data
            }.getOrNull()
        }
    }
}
