/*
 * Fetches social info and order details through launchRequest and passes each result to an
 * EventLiveData that observers of the web view screen read.
 */
package com.melrevex.fxvip.ui.main.viewmodel

import com.melrevex.fxvip.utils.SensorsDataUtil
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.common.baserx.ServerException
import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.bean.OrderSuccessBean
import com.melrevex.fxvip.bean.SocialBean
import com.melrevex.fxvip.utils.extensions.launchRequest

class WebViewViewModel : BaseViewModel() {
    /**
     * Carries the order result, or null when the response body was null or the request failed with
     * a ServerException, so observers must handle null.
     */
    val orderSuccess: EventLiveData<OrderSuccessBean?> = EventLiveData()
    /**
     * Set only when the response is non-null; a null body leaves the earlier value in place.
     */
    val social: EventLiveData<SocialBean?> = EventLiveData()


    fun fetchEngAnalyzeSocialInfo() {
        //获取EngAnalyze的社交信息
        launchRequest(
            block = {
                getApiService()
                    .getSocialCode("")
            },
            success = {
                it?.let { social ->
                    this@WebViewViewModel.social.setValue(social)
                }
            }
        )
    }

    fun loadOrderDetail(orderNum: String) {
        // Shows a loading indicator while running; on success the passed orderNum is written into
        // the response's number field before the response is emitted.
        launchRequest(
            showLoading = true,
            loadingMessage = "",
            block = { getApiService().getOrderSuccessInfo(orderNum, SensorsDataUtil.getPresetPropertiesJson(), SensorsDataUtil.getCommonProperties(), false) },
            success = { data ->
                data?.number = orderNum
                orderSuccess.setValue(data)
            },
            error = { _: ServerException ->
                // 这里仅重置状态
                orderSuccess.setValue(null)
                true
            }
        )
    }

}
