/*
 * Ignores the order data it receives and posts the close-coupon-selection event on RxBus with an
 * empty payload.
 */
package com.melrevex.fxvip.ui.order.activity

import com.melrevex.common.baserx.RxBus
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.CheckOrderBean

object OrderCheckedNotifier : (CheckOrderBean) -> Unit {
    override fun invoke(bean: CheckOrderBean) {
        RxBus.getInstance()
            .postEventWithName(AppConstant.eventCloseCouponChoose, "")
    }
}
