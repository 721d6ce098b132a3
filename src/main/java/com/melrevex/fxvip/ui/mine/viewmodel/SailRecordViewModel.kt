/*
 * Each getSailRecord call fetches the sale records and publishes the whole list through
 * sailRecordList.
 */
package com.melrevex.fxvip.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.bean.SailBean
import com.melrevex.fxvip.utils.extensions.launchRequest

class SailRecordViewModel : BaseViewModel() {
    private val _sailRecordList = MutableLiveData<List<SailBean>>()
    val sailRecordList: LiveData<List<SailBean>> = _sailRecordList

    /**
     * 加载出售记录
     */
    fun getSailRecord() {
        launchRequest(
            { getApiService().getSailCodes() },
            {
                // Each response replaces the previous list outright; nothing is appended or
                // merged.
                _sailRecordList.value = it
            }
        )
    }
}
