/*
 * Fetches the over-time service list through launchRequest and keeps it in a private
 * MutableLiveData that is exposed only as read-only LiveData. A screen observes
 * overTimeServiceList and calls loadOverTimeServiceList to fill it.
 */
package com.melrevex.fxvip.ui.service.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.bean.vip.OverTimeServiceBean
import com.melrevex.fxvip.utils.extensions.launchRequest

class OverTimeServiceViewModel : BaseViewModel() {

    private val mutableServiceList = MutableLiveData<List<OverTimeServiceBean>>()
    val overTimeServiceList: LiveData<List<OverTimeServiceBean>> = mutableServiceList

    fun loadOverTimeServiceList() {
        // The success callback turns a null response into an empty list and drops null entries, so
        // any list it posts is never null and never holds null.
        launchRequest(
            block = { apiService.getOverTimeServices() },
            success = { mutableServiceList.value = it?.filterNotNull() ?: emptyList() },
            showLoading = true
        )
    }
}
