/*
 * Posts the payment-check result held in a shared reference, paired with this action's pay tag, to
 * the view model's pay-result event.
 */
package com.melrevex.fxvip.ui.order.viewmodel

import com.melrevex.fxvip.bean.CheckPaymentBean
import kotlin.jvm.internal.Ref

private class PostCheckPaymentAction(
    private val checkPayment: Ref.ObjectRef<CheckPaymentBean?>,
    private val viewModel: OrderDetailViewModel,
    private val payTag: Int,
) : () -> Unit {

    override fun invoke() {
        // Nothing is posted while the reference is still null.
        val bean = checkPayment.element ?: return
        viewModel.getPayResultEvent().postValue(payTag to bean)
    }
}
