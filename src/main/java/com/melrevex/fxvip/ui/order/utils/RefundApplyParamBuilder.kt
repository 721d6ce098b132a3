/*
 * Builds the request map for a refund application from a parent order number and refund sub-order
 * numbers.
 */
package com.melrevex.fxvip.ui.order.utils

import androidx.compose.runtime.internal.StabilityInferred

/**
 * 退款申请参数构造工具
 */
@StabilityInferred(parameters = 1)
object RefundApplyParamBuilder {
    /**
     * 构建退款申请参数
     * 1. orderNumber 传入父订单号
     * 2. subNumbers 传入退款子订单号，为空白时回退为父订单号
     */
    @Suppress("UNCHECKED_CAST")
    fun buildParams(parentOrderNumber: String?, subNumbers: String?): Map<Any, Any?> {
        // A null parent becomes "". Blank subNumbers reuse the parent, so "P1" with " " gives
        // subNumbers "P1".
        return mapOf(
            "orderNumber" to (parentOrderNumber ?: ""),
            "subNumbers" to if (subNumbers.isNullOrBlank()) (parentOrderNumber
                ?: "") else subNumbers
        ) as Map<Any, Any?>
    }
}
