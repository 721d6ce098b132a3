/*
 * Supplies four info rows for a redemption-code order: a typed order-number row with the code-open
 * label and color, the add time, the redeem code from courseCode, and an open time that reuses
 * addTime.
 */
package com.melrevex.fxvip.ui.order.provider.detail.info.normal

import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.OrderDetailBean
import com.melrevex.fxvip.bean.local.order.OrderDetailInfoListType
import com.melrevex.fxvip.ui.compose.getRedemptionCodeColor

object RedemptionCodeInfoProvider : OrderInfoProvider {

    override fun getInfoList(
        detail: OrderDetailBean,
        isTour: Boolean
    ): List<OrderDetailInfoListType> {
        val firstItem = OrderDetailInfoListType.Type(
            R.string.order_num,
            detail.number ?: "",
            R.string.sign_order_type_code_open,
            getRedemptionCodeColor()
        )
        val secondItem = OrderDetailInfoListType.Basic(
            R.string.order_code_open_add_time,
            detail.addTime ?: ""
        )
        val fourthItem = OrderDetailInfoListType.Basic(
            R.string.order_code_open_open_time,
            detail.addTime ?: ""
        )
        val thirdItem = OrderDetailInfoListType.Basic(
            R.string.redeem_code,
            detail.courseCode ?: ""
        )
        // Declaration order differs from display order, so the redeem code row is shown third and
        // the open-time row fourth.
        return listOf(
            firstItem,
            secondItem,
            thirdItem,
            fourthItem
        )
    }

}
