/*
 * Pairs a coupon count with an optional yuan total for display.
 */
package com.melrevex.fxvip.bean.local.product

/**
 * 可领取优惠券聚合结果。
 */
data class ReceivableCouponAggregate(
    val count: Int,
    val totalAmountYuan: String?
) {
    /**
     * With count 3 and total "50" this gives "3张共50元", and with a null total just "3张".
     */
    val displayText: String
        get() {
            val amt = totalAmountYuan
            return if (amt != null) {
                "${count}张共${amt}元"
            } else {
                "${count}张"
            }
        }
}
