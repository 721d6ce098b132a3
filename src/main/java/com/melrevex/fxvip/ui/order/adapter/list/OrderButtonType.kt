/*
 * Defines each order action button as a singleton holding its label, background and text colour
 * resources, and maps raw button numbers to those singletons. The adapter reads label, background
 * and textColor when binding, and OrderInteraction.ButtonClick carries the tapped object back out.
 * The numbers fromCode accepts follow a different numbering from each object's code field: for
 * example, input 1 gives CancelOrder, whose code is 90.
 */
package com.melrevex.fxvip.ui.order.adapter.list

import com.melrevex.fxvip.R

/**
 * textColor and the colour fields in BackgroundType are colour resource ids, turned into colours
 * only when the adapter binds.
 */
sealed class OrderButtonType(
    val code: Int,
    val label: String,
    val background: BackgroundType,
    val textColor: Int,
) {
    object GoPay : OrderButtonType(
        code = 0,
        label = "去支付",
        background = BackgroundType.Gradient(
            startColorRes = R.color.goods_buy_button_gradient_start_color,
            endColorRes = R.color.goods_buy_button_gradient_end_color,
        ),
        textColor = R.color.color_white
    )

    object ConfirmReceipt : OrderButtonType(
        code = 1,
        label = "确认收货",
        background = BackgroundType.Solid(colorRes = R.color.color_theme),
        textColor = R.color.color_white
    )

    object GoReview : OrderButtonType(
        code = 2,
        label = "去评价",
        background = BackgroundType.Solid(colorRes = R.color.color_theme),
        textColor = R.color.color_white
    )

    object CancelReturn : OrderButtonType(
        code = 3,
        label = "取消退货",
        background = BackgroundType.Solid(colorRes = R.color.color_theme),
        textColor = R.color.color_white
    )

    object Contact : OrderButtonType(
        code = 4,
        label = "联系商家",
        background = BackgroundType.Solid(colorRes = R.color.color_theme),
        textColor = R.color.color_white
    )

    /**
     * Same label as RequestRefund but a separate object and code; fromCode returns this one for
     * input 5 and RequestRefund for input 4.
     */
    object RequestRefundAndReturn : OrderButtonType(
        code = 12,
        label = "申请售后",
        background = BackgroundType.Solid(colorRes = R.color.color_search_background),
        textColor = R.color.color_title
    )

    object CheckLogistic : OrderButtonType(
        code = 10,
        label = "查看物流",
        background = BackgroundType.Solid(colorRes = R.color.color_search_background),
        textColor = R.color.color_title
    )

    object RequestRefund : OrderButtonType(
        code = 11,
        label = "申请售后",
        background = BackgroundType.Solid(colorRes = R.color.color_search_background),
        textColor = R.color.color_title
    )

    object ModifyAddress : OrderButtonType(
        code = 13,
        label = "修改地址",
        background = BackgroundType.Solid(colorRes = R.color.color_search_background),
        textColor = R.color.color_title
    )

    object CancelOrder : OrderButtonType(
        code = 90,
        label = "取消订单",
        background = BackgroundType.Solid(colorRes = R.color.color_search_background),
        textColor = R.color.color_title
    )

    object FillReturnNumber : OrderButtonType(
        code = 14,
        label = "填写单号",
        background = BackgroundType.Solid(colorRes = R.color.color_search_background),
        textColor = R.color.color_title
    )

    object RefundDetail : OrderButtonType(
        code = 15,
        label = "退款详情",
        background = BackgroundType.Solid(colorRes = R.color.color_search_background),
        textColor = R.color.color_title
    )

    object GoStudy : OrderButtonType(
        code = 100,
        label = "去学习",
        background = BackgroundType.Solid(colorRes = R.color.color_search_background),
        textColor = R.color.color_title
    )

    object GoService : OrderButtonType(
        code = 101,
        label = "看服务",
        background = BackgroundType.Solid(colorRes = R.color.color_search_background),
        textColor = R.color.color_title
    )
    /**
     * Shares the ConfirmReceipt label but uses the grey background and title colour; fromCode
     * picks it for input 7 only when isBigOrderButton is true.
     */
    object SubConfirmReceipt : OrderButtonType(
        code = 102,
        label = "确认收货",
        background = BackgroundType.Solid(colorRes = R.color.color_search_background),
        textColor = R.color.color_title
    )

    object GoEvaluateService : OrderButtonType(
        code = 110,
        label = "去评价",
        background = BackgroundType.Solid(colorRes = R.color.color_search_background),
        textColor = R.color.color_title
    )
    object OrderRefundDetail : OrderButtonType(
        code = 120,
        label = "退款详情",
        background = BackgroundType.Solid(colorRes = R.color.color_search_background),
        textColor = R.color.color_title
    )


    companion object {
        // 将按钮编号映射为按钮类型，未知编号返回 null
        fun fromCode(code: Int,isBigOrderButton:Boolean): OrderButtonType? {

            // Unknown numbers give null, so callers must drop them. For example, fromCode(7,
            // false) is ConfirmReceipt and fromCode(7, true) is SubConfirmReceipt, while
            // fromCode(12, false) is null even though RequestRefundAndReturn.code is 12.
            return when (code) {
                1 -> CancelOrder
                2 -> ModifyAddress
                3 -> GoPay
                4 -> RequestRefund
                5 -> RequestRefundAndReturn
                6 -> CheckLogistic
                7 -> if (isBigOrderButton) SubConfirmReceipt else ConfirmReceipt
                8 -> GoReview
                9 -> CancelReturn
                10 -> FillReturnNumber
                11 -> Contact
                // For 100 and 101 the input equals the object's code; for 102 and 103 it does not,
                // since their codes are 110 and 120.
                100 -> GoStudy
                101 -> GoService
                102 -> GoEvaluateService
                103 -> OrderRefundDetail
                else -> null
            }
        }

        // Looks for code 2 (ModifyAddress); a null list counts as not containing it.
        fun canModifyAddress(codes: List<Int>?): Boolean {
            // The 2 is fromCode's input number; ModifyAddress.code is 13, so passing object codes
            // here would not match.
            return codes?.contains(2) ?: false
        }

        // Looks for code 6 (CheckLogistic); a null list counts as not containing it.
        fun canCheckLogistic(codes: List<Int>?): Boolean {
            // Likewise, 6 is fromCode's input for CheckLogistic, whose own code is 10.
            return codes?.contains(6) ?: false
        }
    }
}
