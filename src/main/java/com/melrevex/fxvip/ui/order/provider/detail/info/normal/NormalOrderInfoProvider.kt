/*
 * Builds the info rows for ordinary orders: order number and add time always, then, when the
 * instance was created with showPayType, the pay type and pay time wherever the detail supplies
 * them.
 */
package com.melrevex.fxvip.ui.order.provider.detail.info.normal

import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.OrderDetailBean
import com.melrevex.fxvip.bean.local.order.OrderDetailInfoListType

class NormalOrderInfoProvider(private val showPayType: Boolean) : OrderInfoProvider {

    override fun getInfoList(
        detail: OrderDetailBean,
        isTour: Boolean
    ): List<OrderDetailInfoListType> {
        val numberItem = OrderDetailInfoListType.Basic(
            R.string.order_num,
            detail.number ?: ""
        )
        val addTimeItem = OrderDetailInfoListType.Basic(
            R.string.order_normal_type_add_time,
            detail.addTime ?: ""
        )

        val result = listOf(
            numberItem,
            addTimeItem
        )
        // Without showPayType the two base rows are returned unchanged.
        return if (showPayType) {
            buildList {
                addAll(result)
                detail.payTypeDisplay?.let { add(OrderDetailInfoListType.Basic(R.string.pay_type, it)) }
                // A null payTypeDisplay is skipped, but payTime must also be non-empty, so an
                // empty payTime adds no row while an empty payTypeDisplay still adds one.
                detail.payTime?.takeIf { it.isNotEmpty() }?.let {
                    add(OrderDetailInfoListType.Basic(R.string.order_pay_time, it))
                }
            }
        } else result
    }

}
