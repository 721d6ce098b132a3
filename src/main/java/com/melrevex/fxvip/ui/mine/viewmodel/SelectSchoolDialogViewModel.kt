/*
 * Publishes the area list through areaList. initAreas uses the list from LocationUtils when there
 * is one; otherwise it fetches all areas and saves the result.
 */
package com.melrevex.fxvip.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.bean.AreaBean
import com.melrevex.fxvip.utils.LocationUtils
import com.melrevex.fxvip.utils.extensions.launchRequest

class SelectSchoolDialogViewModel : BaseViewModel() {

    private val _areaList = MutableLiveData<List<AreaBean>>()
    val areaList: LiveData<List<AreaBean>> = _areaList
    private fun loadArea() {
        launchRequest(
            { getApiService().getAllAreas() },
            { data ->
                if (data != null) {
                    val list = data.toList()
                    _areaList.value = list
                    LocationUtils.saveAreaList(list)
                } else {
                    // A null response publishes an empty list and saves nothing.
                    _areaList.value = emptyList()
                }
            },
            showLoading = true
        )
    }

    // 优先使用缓存的地区列表，没有缓存时再请求接口
    fun initAreas() {
        // The let block yields Unit, not null, so loadArea runs only when getAreaList returns
        // null. A cached empty list still skips the request.
        LocationUtils.getAreaList()?.let {
            _areaList.value = it.toList()
        } ?: loadArea()
    }
}
