package com.melrevex.fxvip.ui.cart.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import com.melrevex.fxvip.bean.cart.CartItemBean
import com.melrevex.fxvip.bean.local.product.ProductPriceUIBean
import com.melrevex.fxvip.bean.product.ProductDetailBean
import com.melrevex.fxvip.utils.MyUtils

private fun CartItemBean.hasValidId(): Boolean {
    return !id.isNullOrBlank()
}

private fun CartItemBean.getDisplayPrice(): Int {
    return buildPriceDisplay().price
}

/**
 * Takes the first non-null of finalPrice, couponDiscountPrice, price, then totalPrice().
 */
private fun CartItemBean.resolveFinalPrice(): Int {
    return finalPrice
        ?: couponDiscountPrice
        ?: price
        ?: totalPrice()
}

private fun CartItemBean.withCombinationPrefix(text: String): String {
    // Only combination products get the prefix; other types return text unchanged.
    return if (ptype == ProductDetailBean.ProductType.Combination.typeInt) {
        "部分商品享受 $text"
    } else {
        text
    }
}

/**
 * Selected items show the resolved final price and drop the strikethrough when discountAmount is
 * positive. Unselected items show the coupon price and drop it whenever couponDiscountPrice is
 * set.
 */
private fun CartItemBean.buildPriceDisplay(): CartPriceDisplay {
    return if (isSelected) {
        val finalPrice = resolveFinalPrice()
        // A null discountAmount counts as no discount.
        val hasDiscount = (discountAmount ?: 0) > 0
        CartPriceDisplay(
            price = finalPrice,
            renderType = resolvePriceStatus(
                hasDiscount,
                finalPrice
            ),
            strikethroughPrice = if (hasDiscount) null else getValidStrikethroughPrice(finalPrice)
        )
    } else {
        val displayPrice = couponDiscountPrice ?: price ?: totalPrice()
        CartPriceDisplay(
            price = displayPrice,
            renderType = resolvePriceStatus(
                couponDiscountPrice != null,
                displayPrice
            ),
            strikethroughPrice = if (couponDiscountPrice != null) null else getValidStrikethroughPrice(displayPrice)
        )
    }
}

private fun CartItemBean.toPriceUiBean(): ProductPriceUIBean {
    val display = buildPriceDisplay()
    return ProductPriceUIBean(
        status = display.renderType,
        price = display.price.toString(),
        strikethroughPrice = display.strikethroughPrice,
        isLogin = false
    )
}

// Formats the price through MyUtils and falls back to "0" when the result is blank.
private fun Int.formatPriceText(): String {
    return MyUtils.formatFenAsYuan(this.toString())!!.ifBlank { "0" }
}
