/*
 * Callback that writes each received payment-check result, including null, into a shared
 * reference. The new value overwrites whatever the reference held before.
 */
package com.melrevex.fxvip.ui.order.viewmodel

import com.melrevex.fxvip.bean.CheckPaymentBean
import kotlin.jvm.internal.Ref

private class StoreCheckPaymentAction(
    private val checkPayment: Ref.ObjectRef<CheckPaymentBean?>,
) : (CheckPaymentBean?) -> Unit {

    override fun invoke(bean: CheckPaymentBean?) {
        storeCheckPayment(bean)
    }

    private fun storeCheckPayment(bean: CheckPaymentBean?) {
        checkPayment.element = bean
    }
}
