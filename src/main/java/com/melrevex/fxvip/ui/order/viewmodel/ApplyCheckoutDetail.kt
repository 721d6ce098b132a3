/*
 * Merges a fresh checkout detail into the detail already held, then puts it back into the order
 * and publishes the order. An instance is used as a function taking a nullable detail, and a null
 * detail changes nothing.
 */
package com.melrevex.fxvip.ui.order.viewmodel

import com.melrevex.fxvip.bean.CheckOrderBean

internal class ApplyCheckoutDetail(
    private val target: CheckOrderBean.DetailBean,
    private val checkOrder: CheckOrderBean,
    private val model: ConfirmOrderViewModel,
) : (CheckOrderBean.DetailBean?) -> Unit {
    override fun invoke(bean: CheckOrderBean.DetailBean?) {
        bean ?: return
        bean.coupon_info?.let { target.coupon_info = it }
        // A zero concession counts as absent, so the target keeps its earlier value; for example,
        // a target at 5 and a bean at 0 stays at 5.
        bean.coupon_concession.toInt().takeIf { it != 0 }?.let { target.coupon_concession = it }
        bean.other_concession.toInt().takeIf { it != 0 }?.let { target.other_concession = it }
        bean.concession.toInt().takeIf { it != 0 }?.let { target.concession = it }
        // These fields are copied every time, even when the bean's value is null, false or zero.
        target.price_need_pay = bean.price_need_pay
        target.finalPrice = bean.finalPrice
        target.is_free = bean.is_free
        bean.dxm_loan_available?.let { target.dxm_loan_available = it }
        target.shippingCost = bean.shippingCost
        target.limit = bean.limit

        // The order's detail list becomes just this one target, and any other details are dropped.
        checkOrder.detail = listOf(target)
        // setValue must run on the main thread, while the later postValue may be called from any
        // thread.
        model.checkOrderLiveData.value = checkOrder
        model.updateCheckoutModules(target)

        // limit is compared with true, so both null and false skip the extra refresh signal.
        if (target.limit == true) {
            model.detailRefreshLiveData.postValue(Unit)
        }
    }
}
