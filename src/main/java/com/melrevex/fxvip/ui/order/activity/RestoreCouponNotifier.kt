/*
 * Posts the restore-coupon event on RxBus with an empty payload and ignores its Unit argument.
 */
package com.melrevex.fxvip.ui.order.activity

import com.melrevex.common.baserx.RxBus
import com.melrevex.fxvip.app.AppConstant

object RestoreCouponNotifier : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        RxBus.getInstance().postEventWithName(AppConstant.eventRestoreCouponChoose, "")
    }
}
