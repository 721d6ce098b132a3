/*
 * Handles a coupon selection result. It merges the response into the held order, publishes the
 * order, refreshes the checkout, and then posts an order event.
 */
package com.melrevex.fxvip.ui.order.viewmodel

import com.melrevex.fxvip.bean.CheckOrderBean

internal class ApplyCouponResult(
    private val checkOrder: CheckOrderBean,
    private val model: ConfirmOrderViewModel,
) : (CheckOrderBean?) -> Unit {
    override fun invoke(bean: CheckOrderBean?) {
        checkOrder.mergeShoppingTrolleySelectCouponResult(bean)
        model.checkOrderLiveData.value = checkOrder
        model.setDetailsOrNull(checkOrder.detail)
        model.refreshCheckoutDetail()
        model.checkOrderEventLiveData.postValue(checkOrder)
    }
}
