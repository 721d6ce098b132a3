/*
 * Closed set of product price display states. Every Display variant wraps a ProductPriceUIBean and
 * Reserve carries none, so a when over PriceState can be exhaustive.
 */
package com.melrevex.fxvip.utils

import com.melrevex.fxvip.bean.local.product.ProductPriceUIBean

/**
 * 商品价格ui相关的状态
 */
sealed class PriceState {
    sealed class Display(
        val bean: ProductPriceUIBean,
    ) : PriceState() {
        class Normal(
            uiBean: ProductPriceUIBean,
        ) : Display(uiBean)

        class Upgrade(
            uiBean: ProductPriceUIBean,
        ) : Display(uiBean)

        class Strikethrough(
            uiBean: ProductPriceUIBean,
        ) : Display(uiBean)

        class Coupon(
            uiBean: ProductPriceUIBean,
        ) : Display(uiBean)

        class Promotion(
            uiBean: ProductPriceUIBean,
        ) : Display(uiBean)
    }

    /**
     * A singleton state with no price data attached.
     */
    object Reserve : PriceState()
}
