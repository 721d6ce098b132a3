/*
 * Keeps the state for a course change request. It loads the request's detail into an observable
 * value and sends agree or reject calls to the API. When those calls succeed, each one posts a
 * Unit to its own event for the screen to observe. Every call goes through launchRequest with a
 * request block and a success callback.
 */
package com.melrevex.fxvip.ui.order.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.bean.ChangeCourseDetailBean
import com.melrevex.fxvip.utils.extensions.launchRequest
import com.google.gson.JsonObject

class ChangeCourseViewModel : BaseViewModel() {

    /**
     * Only this class writes the detail; the screen reads the read-only view below.
     */
    private val mutableDetail = MutableLiveData<ChangeCourseDetailBean?>()
    val detail: LiveData<ChangeCourseDetailBean?> get() = mutableDetail

    val confirmEvent = EventLiveData<Unit>()
    val rejectEvent = EventLiveData<Unit>()

    /**
     * The id is passed to the API unchanged, including when it is null.
     */
    fun loadChangeCourseDetail(id: String?) {
        launchRequest(
            block = { getApiService().getChangeCourseDetail(id) },
            success = {
                mutableDetail.value = it
            }
        )
    }

    /**
     * The request body is whatever JsonObject the caller builds. Both this call and the reject
     * call set showLoading, which the detail load leaves out.
     */
    fun confirmChange(jsonObject: JsonObject) {
        launchRequest(
            block = { getApiService().agreeCourseExchange(jsonObject) },
            success = { confirmEvent.postValue(Unit) },
            showLoading = true,
        )
    }

    fun rejectChange(jsonObject: JsonObject) {
        launchRequest(
            block = { getApiService().rejectCourseExchange(jsonObject) },
            success = { rejectEvent.postValue(Unit) },
            showLoading = true,
        )
    }

}
