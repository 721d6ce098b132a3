/*
 * Holds a refund's detail in LiveData and, through the repository with a loading indicator, loads
 * that detail, loads refund reasons and submits a confirmation. A submission's response replaces
 * the detail, and then the caller-supplied status is emitted on statusEvent. buildProgressList
 * turns the detail's front-end review status into ordered progress steps, each carrying a time.
 */
package com.melrevex.fxvip.ui.order.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.fxvip.bean.ReasonBean
import com.melrevex.fxvip.bean.RefundDetailBean
import com.melrevex.fxvip.bean.RefundProgressBean
import com.melrevex.fxvip.ui.order.repository.RefundConfirmRepository
import com.melrevex.fxvip.utils.extensions.launchRequest
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * 退款确认ViewModel
 */
@HiltViewModel
class RefundConfirmViewModel @Inject constructor(
    private val repository: RefundConfirmRepository
) : BaseViewModel() {
    /**
     * Written by both loadRefundDetail and postConfirmRefund, so detail shows whichever response
     * arrived last.
     */
    private val detailData: MutableLiveData<RefundDetailBean> = MutableLiveData()
    val detail: LiveData<RefundDetailBean> = detailData

    @Suppress("DEPRECATION")
    val reasonEvent: EventLiveData<List<ReasonBean>> = EventLiveData()

    @Suppress("DEPRECATION")
    val statusEvent: EventLiveData<Int> = EventLiveData()

    /**
     * Builds the refund progress steps from the front-end review status.
     */
    fun buildProgressList(bean: RefundDetailBean?): ArrayList<RefundProgressBean> {
        val list: ArrayList<RefundProgressBean> = java.util.ArrayList()
        // A null bean gives an empty list rather than null, so callers can bind the result
        // directly.
        if (bean == null) return list
        val statusFront = bean.refund_review_status_front

        // Steps build up cumulatively. Status 1 gives step 0. Status 2 gives steps 0 and 1. Status
        // 3 gives steps 0, 1 and 2, using recent_update_time, confirm_time and refund_time. Status
        // 4 gives steps 0 and 3. Any other value gives an empty list.
        if (statusFront in 1..4) {
            val item = RefundProgressBean()
            item.step = 0
            item.time = bean.recent_update_time
            list.add(item)
        }
        if (statusFront == 2 || statusFront == 3) {
            val item = RefundProgressBean()
            item.step = 1
            item.time = bean.confirm_time
            list.add(item)
        }
        if (statusFront == 3) {
            val item = RefundProgressBean()
            item.step = 2
            item.time = bean.refund_time
            list.add(item)
        }
        if (statusFront == 4) {
            val item = RefundProgressBean()
            item.step = 3
            item.time = bean.confirm_time
            list.add(item)
        }
        return list
    }

    fun loadRefundDetail(refundUuid: String) {
        launchRequest({ repository.getRefundDetail(refundUuid) },
            success = { detailData.value = it },
            showLoading = true,
        )
    }

    fun postConfirmRefund(refundUuid: String, jsonObject: JsonObject, status: Int) {
        launchRequest({ repository.submitRefund(refundUuid, jsonObject) },
            success = {
                detailData.value = it
                @Suppress("DEPRECATION")
                statusEvent.setValue(status)
            },
            showLoading = true,
        )
    }

    fun requestRefundReason() {
        launchRequest({ repository.getRefundReasons() },
            success = {
                @Suppress("DEPRECATION")
                reasonEvent.setValue(it ?: emptyList())
            },
            showLoading = true,
        )
    }
}
