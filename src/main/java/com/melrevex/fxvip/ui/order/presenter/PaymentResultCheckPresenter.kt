/*
 * Loads the payment result through the model, retries failed attempts through RetryWithDelay, and
 * passes each non-null result to the view, with the subscription registered in rxManager.
 */
package com.melrevex.fxvip.ui.order.presenter

import com.melrevex.fxvip.ui.order.contract.PaymentResultCheckContract
import com.melrevex.fxvip.utils.rxjava.RetryWithDelay

class PaymentResultCheckPresenter : PaymentResultCheckContract.Presenter() {

    override fun loadPaymentResult(
        order_no: String,
        isPaySuccess: Boolean
    ) {
        rxManager.addSubscription(
            model.getOrderSuccessInfo(order_no, isPaySuccess)
                .retryWhen(RetryWithDelay(3, 1))
                .subscribe({
                    // A null result, produced when the response carried no data, is dropped.
                    it?.let { info -> view.showOrderSuccess(info) }
                }, {
                    it.printStackTrace()
                })
        )
    }

}
