/*
 * Builds the deduction section of an order detail as two rows, order number and product name,
 * taken from the course-change data or the original order data, or returns no section when neither
 * has an order number.
 */
package com.melrevex.fxvip.ui.order.provider.detail.info.deduction

import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.OrderDetailBean
import com.melrevex.fxvip.bean.OrderUpgradationCourseBean
import com.melrevex.fxvip.bean.local.order.OrderDetailInfoListType
import com.melrevex.fxvip.bean.local.order.OrderDetailOrderInfoModel

fun getDeductionInfoList(info: OrderUpgradationCourseBean) = listOf(
    OrderDetailInfoListType.Basic(R.string.deduction_order, info.orderNumber ?: ""),
    OrderDetailInfoListType.Basic(R.string.deduction_product, info.productName ?: "")
)

fun deductionItem(detail: OrderDetailBean): OrderDetailOrderInfoModel? {
    // Example: a course change whose change order number is empty still falls back to orderData.
    return if (detail.isChangeCourse() && !detail.changeData?.orderNumber.isNullOrEmpty()) {
        OrderDetailOrderInfoModel(getDeductionInfoList(detail.changeData!!))
    } else {
        if (!detail.orderData?.orderNumber.isNullOrEmpty())
            OrderDetailOrderInfoModel(getDeductionInfoList(detail.orderData!!))
        else
            null
    }
}
