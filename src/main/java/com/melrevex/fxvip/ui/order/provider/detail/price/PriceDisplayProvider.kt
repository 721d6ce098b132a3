/*
 * Produces the single deduction-price row for an order detail, and formats a price amount into
 * display text plus a color. createPriceInfo checks upgrade data first and change data second, so
 * when both carry an order number only the upgrade row is returned. formatPrice picks the currency
 * symbol and the color from PriceSignType.
 */
package com.melrevex.fxvip.ui.order.provider.detail.price

import androidx.compose.ui.graphics.Color
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.OrderDetailBean
import com.melrevex.fxvip.bean.local.order.OrderDetailInfoListType
import com.melrevex.fxvip.ui.compose.priceAccentColor
import com.melrevex.fxvip.ui.compose.priceGrayColor
import com.melrevex.fxvip.utils.MyUtils

/**
 * 处理升级或课程转换的价格展示
 */
fun createPriceInfo(
    detail: OrderDetailBean
): OrderDetailInfoListType? {
    val upgradeData = detail.orderData
    if (!upgradeData?.orderNumber.isNullOrEmpty()) {
        // A missing originalPrice becomes 0, which formatPrice renders as a gray zero instead of a
        // negative amount.
        val (priceText, color) = formatPrice(upgradeData?.originalPrice ?: 0, PriceSignType.NEGATIVE)
        return OrderDetailInfoListType.UpgradePrice(
            title = R.string.upgrade_order_deduction_price,
            value = priceText,
            color = color
        )
    }

    val changeData = detail.changeData
    if (!changeData?.orderNumber.isNullOrEmpty()) {
        // Tour products get their own label. This branch builds a Price row, while the upgrade
        // branch builds an UpgradePrice row.
        val labelResId = if (detail.isTourProduct()) {
            R.string.change_tour_product_deduction_price
        } else {
            R.string.change_course_deduction_price
        }
        val (priceText, color) = formatPrice(changeData?.originalPrice ?: 0, PriceSignType.NEGATIVE)
        return OrderDetailInfoListType.Price(
            title = labelResId,
            value = priceText,
            color = color
        )
    }

    // Null means neither upgrade nor change data has a non-empty order number.
    return null
}

/**
 * 格式化价格文本和颜色
 */
fun formatPrice(
    integer: Int?,
    signType: PriceSignType
): Pair<CharSequence, Color> {
    // Null and 0 share one branch that ignores signType, so a NEGATIVE zero shows the gray
    // formatted "0" and never "-¥ 0".
    return if (integer == null || integer == 0) {
        MyUtils.formatFenAsYuanFloat("0") to priceGrayColor()
    } else {

        val symbol = when (signType) {
            PriceSignType.NONE,
            -> "¥ "

            PriceSignType.NEGATIVE -> "-¥ "

            PriceSignType.POSITIVE_GRAY,
            -> "¥ "
        }
        // The amount is passed as its plain integer string, for example 1500 becomes "1500".
        val text = MyUtils.buildPriceSpanDecimal(symbol, 12, integer.toString())

        val color = when (signType) {
            PriceSignType.NEGATIVE -> priceAccentColor()
            PriceSignType.NONE -> priceAccentColor()
            PriceSignType.POSITIVE_GRAY -> priceGrayColor()
        }
        text to color
    }
}
