/*
 * Requests the about-us information with a loading indicator and, on success, publishes it through
 * aboutInfo for the screen to observe.
 */
package com.melrevex.fxvip.ui.mine.viewmodel

import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.bean.entity.AboutBean
import com.melrevex.fxvip.utils.extensions.launchRequest

class AboutViewModel : BaseViewModel() {

    val aboutInfo = EventLiveData<AboutBean>()

    fun loadAboutUsInfo() {
        // Only the success callback writes aboutInfo, so a failed request posts nothing here.
        launchRequest(
            block = {
                getApiService().getAboutUs()
            },
            success = { data ->
                aboutInfo.value = data
            },
            showLoading = true,
        )
    }
}
