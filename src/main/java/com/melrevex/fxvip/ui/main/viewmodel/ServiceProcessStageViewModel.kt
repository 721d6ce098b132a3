/*
 * Requests service stages for serviceCode and stageCode and publishes the result to stages. When
 * shouldLoad is false, an empty list is published at once and no request is made, so callers set
 * shouldLoad and both codes before loading.
 */
package com.melrevex.fxvip.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.bean.vip.ServiceStageBean
import com.melrevex.fxvip.utils.extensions.launchRequest

class ServiceProcessStageViewModel : BaseViewModel() {
    var shouldLoad: Boolean = false
    var serviceCode: String = ""
    var stageCode: String = ""
    var stageSelection: Pair<String, String>? = null

    private val mutableStages = MutableLiveData<List<ServiceStageBean>>()
    val stages: LiveData<List<ServiceStageBean>> = mutableStages

    fun loadServiceProcessStage() {
        if (!shouldLoad) {
            mutableStages.value = emptyList()
            return
        }

        launchRequest(block = {
            apiService.getServiceStages(serviceCode, stageCode)
        }, success = {
            mutableStages.value = it
        })
    }
}
