/*
 * Supplies three info rows for a course-exchange order: a typed order-number row with a tour or
 * normal exchange label and the exchange color, then two rows that both show addTime under
 * different labels.
 */
package com.melrevex.fxvip.ui.order.provider.detail.info.normal

import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.OrderDetailBean
import com.melrevex.fxvip.bean.local.order.OrderDetailInfoListType
import com.melrevex.fxvip.ui.compose.getCourseExchangeColor

object CourseExchangeInfoProvider : OrderInfoProvider {

    override fun getInfoList(
        detail: OrderDetailBean,
        isTour: Boolean
    ): List<OrderDetailInfoListType> {
        // isTour only picks the label strings, for this row and the third, while the row values
        // are identical for tour and normal orders, and a null number or addTime shows as empty.
        val firstItem = OrderDetailInfoListType.Type(
            R.string.order_num,
            detail.number ?: "",
            if (isTour) R.string.order_change_tour_product else R.string.order_change_normal_product,
            getCourseExchangeColor()
        )
        val secondItem = OrderDetailInfoListType.Basic(
            R.string.order_change_product_add_time,
            detail.addTime ?: ""
        )
        val thirdItem = OrderDetailInfoListType.Basic(
            if (isTour) R.string.order_change_tour_product_open_time else R.string.order_change_normal_product_open_time,
            detail.addTime ?: ""
        )
        return listOf(
            firstItem,
            secondItem,
            thirdItem
        )
    }

}
