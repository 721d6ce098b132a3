/*
 * Fetches the order-success details for a paid order through the injected repository and exposes
 * them to the page. A successful response is stored in the private mutable holder, which the page
 * observes through the read-only `result`. A failure leaves that holder unchanged and fires the
 * one-shot error event instead.
 */
package com.melrevex.fxvip.ui.order.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.fxvip.bean.OrderSuccessBean
import com.melrevex.fxvip.ui.order.repository.PayResultRepository
import com.melrevex.fxvip.utils.extensions.launchRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PayResultViewModel @Inject constructor(
    val repository: PayResultRepository,
) : BaseViewModel() {

    private val mutableResult = MutableLiveData<OrderSuccessBean>()
    val result: LiveData<OrderSuccessBean> = mutableResult
    val errorEvent = EventLiveData<Boolean>()

    fun getOrderSuccessInfo(orderId: String?, forceRefresh: Boolean = false) {
        launchRequest({
            // A null order id still sends a request, using an empty string as the id.
            repository.getOrderSuccessInfo(orderId ?: "", forceRefresh)
        }, success = {
            mutableResult.value = it
        }, error = {
            // Signal the failure to the page and let the request helper skip its own handling
            errorEvent.value = true
            false
        }, true)
    }
}
