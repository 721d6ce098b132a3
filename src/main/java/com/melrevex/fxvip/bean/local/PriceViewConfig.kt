/*
 * Holds text sizes, colors and spacings for a price display. Each default is read through getDimen
 * or getColor from resources every time an instance is built without that argument.
 */
package com.melrevex.fxvip.bean.local

import com.melrevex.common.ext.getDimen
import com.melrevex.fxvip.R
import com.melrevex.fxvip.utils.extensions.getColor

/**
 * Callers override single values with named arguments or copy(). Leading label spacing defaults to
 * zero, and centering the coupon badge on the leading label is off.
 */
data class PriceViewConfig(
    val priceTextSize: Int = getDimen(R.dimen.dp_20),
    val priceMinHeight: Int = getDimen(R.dimen.dp_28),
    val signTextSize: Int = getDimen(R.dimen.dp_14),
    val priceLabelTextSize: Int = getDimen(R.dimen.dp_14), // 商品价格标识文字大小
    val riseTextSize: Int = getDimen(R.dimen.dp_14),
    val strikeThroughTextSize: Int = getDimen(R.dimen.dp_14), // 删除线原价文字大小
    val priceTextColor: Int = getColor(R.color.color_price_red),
    val priceLabelTextColor: Int = getColor(R.color.color_price_red),
    val strikethroughPriceTextColor: Int = getColor(R.color.color_text), // 删除线原价字体颜色
    val childSpacing: Int = getDimen(R.dimen.dp_4),
    // 最外层左侧标签与价格的横向间距
    val leadingLabelPriceSpacing: Int = 0,
    // 左侧标签整体高度变化时，是否让右侧优惠券跟随左侧标签垂直居中。
    val alignCouponBadgeToLeadingLabelCenter: Boolean = false,
)
