/*
 * Loads one service's detail by id and type, and maps the raw type string to a
 * ServiceListBean.ServiceType. Callers set serviceId and serviceType before calling
 * loadServiceDetail or resolveServiceType, because both read those fields.
 */
package com.melrevex.fxvip.ui.service.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.bean.vip.ServiceDetailBean
import com.melrevex.fxvip.bean.vip.ServiceListBean
import com.melrevex.fxvip.utils.extensions.launchRequest

class ServiceDetailViewModel : BaseViewModel() {

    var serviceId: String = ""
    var serviceType: String = ""

    private val mutableServiceDetail = MutableLiveData<ServiceDetailBean?>()
    val serviceDetail: LiveData<ServiceDetailBean?> = mutableServiceDetail

    /**
     * The response is posted as it arrives, null included. Unlike the over-time list, it is not
     * normalised, so observers must handle null.
     */
    fun loadServiceDetail() {
        launchRequest(
            { apiService.getServiceDetail(serviceId, serviceType) },
            { mutableServiceDetail.value = it },
            showLoading = true,
        )
    }

    // Any unrecognised type falls back to subject selection.
    fun resolveServiceType(): ServiceListBean.ServiceType {
        // Each branch compares the string with an enum entry's value. For example, a serviceType
        // equal to Tour.value yields Tour.
        return when (serviceType) {
            ServiceListBean.ServiceType.Volunteer.value -> ServiceListBean.ServiceType.Volunteer
            ServiceListBean.ServiceType.Tour.value -> ServiceListBean.ServiceType.Tour
            else -> ServiceListBean.ServiceType.SubjectSelection
        }
    }
}
