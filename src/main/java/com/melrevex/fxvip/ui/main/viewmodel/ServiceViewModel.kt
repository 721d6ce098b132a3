/*
 * Holds the service list for observers, starting as an empty list. loadServiceList fetches it
 * through launchRequest and clearServiceList resets it, so the held value is never null on any
 * path.
 */
package com.melrevex.fxvip.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.bean.vip.ServiceListBean
import com.melrevex.fxvip.utils.extensions.launchRequest

class ServiceViewModel : BaseViewModel() {
    private val serviceListData = MutableLiveData<List<ServiceListBean>>(emptyList())
    val serviceList: LiveData<List<ServiceListBean>>
        get() = serviceListData

    fun clearServiceList() {
        serviceListData.value = emptyList()
    }

    fun loadServiceList() {
        launchRequest(
            block = { getApiService().getServiceList() },
            success = { list ->
                serviceListData.value = list?.toList() ?: emptyList()
            },
            showLoading = true
        )
    }
}
