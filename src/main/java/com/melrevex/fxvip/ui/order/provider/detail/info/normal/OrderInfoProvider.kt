/*
 * Assembles the order-info model for an order detail: orderType selects one provider, its rows are
 * copied into a mutable list, and an optional protocol row is appended last. Quick-course,
 * redemption-code and course-exchange orders use shared singleton providers, while any other type
 * gets a new NormalOrderInfoProvider carrying showPayType.
 */
package com.melrevex.fxvip.ui.order.provider.detail.info.normal

import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.OrderDetailBean
import com.melrevex.fxvip.bean.local.order.OrderDetailInfoListType
import com.melrevex.fxvip.bean.local.order.OrderDetailOrderInfoModel
import com.melrevex.fxvip.utils.extensions.getString

fun buildOrderInfoModel(
    detail: OrderDetailBean,
    isTour: Boolean,
    showPayType: Boolean,
    protocolAction: OrderDetailInfoListType.InfoAction? = null
): OrderDetailOrderInfoModel {
    // showPayType matters only for the fallback provider, because the three typed providers never
    // receive it.
    val contentInfoProvider = when (detail.orderType) {
        AppConstant.OrderType.ORDER_TYPE_QUICK_COURSE.code -> QuickCourseInfoProvider
        AppConstant.OrderType.ORDER_TYPE_REDEMPTION_CODE.code -> RedemptionCodeInfoProvider
        AppConstant.OrderType.ORDER_TYPE_COURSE_EXCHANGE.code -> CourseExchangeInfoProvider
        else -> NormalOrderInfoProvider(showPayType)
    }
    return OrderDetailOrderInfoModel(
        contentInfoProvider.getInfoList(detail, isTour).toMutableList().apply {
            protocolAction?.let {
                add(
                    OrderDetailInfoListType.BasicAction(
                        R.string.order_protocol,
                        getString(R.string.see_agreement),
                        it
                    )
                )
            }
        }
    )
}
