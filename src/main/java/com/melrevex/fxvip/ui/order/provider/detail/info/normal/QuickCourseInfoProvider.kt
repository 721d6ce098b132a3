/*
 * Supplies three info rows for a quick-course order: a typed order-number row with the quick-open
 * label and color, then two rows that both display addTime.
 */
package com.melrevex.fxvip.ui.order.provider.detail.info.normal

import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.OrderDetailBean
import com.melrevex.fxvip.bean.local.order.OrderDetailInfoListType
import com.melrevex.fxvip.ui.compose.getQuickCourseColor

object QuickCourseInfoProvider : OrderInfoProvider {
    override fun getInfoList(
        detail: OrderDetailBean,
        isTour: Boolean
    ): List<OrderDetailInfoListType> {
        val firstItem = OrderDetailInfoListType.Type(
            R.string.order_num,
            detail.number ?: "",
            R.string.sign_order_type_quick_open,
            getQuickCourseColor()
        )
        val secondItem = OrderDetailInfoListType.Basic(
            R.string.order_auto_open_add_time,
            detail.addTime ?: ""
        )
        // The open-time row also reads addTime, so both rows always show the same value, and a
        // missing addTime shows as empty in both.
        val thirdItem = OrderDetailInfoListType.Basic(
            R.string.order_auto_open_open_time,
            detail.addTime ?: ""
        )
        return listOf(
            firstItem, secondItem, thirdItem
        )
    }
}
