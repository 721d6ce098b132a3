package com.melrevex.fxvip.app

// 退款类型
sealed class GoodsRefundType(val value: Int) {
    // 仅退款
    object OnlyRefund : GoodsRefundType(1)

    // 退货退款
    object RefundAndReturn : GoodsRefundType(2)
}
