/*
 * Loads the invalid-course list, optionally filtered by a search string, into studyData. loadType
 * is passed positionally as the last two arguments of launchRequest. When loadType is false, this
 * code dismisses the loading dialog itself on both success and error, and the error handler
 * returns false.
 */
package com.melrevex.fxvip.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.bean.StudyBean
import com.melrevex.fxvip.utils.extensions.launchRequest

class OverTimeViewModel : BaseViewModel() {

    private val mutableStudyData = MutableLiveData<StudyBean>()
    val studyData: LiveData<StudyBean> = mutableStudyData

    fun loadOverTimeCourseList(loadType: Boolean, search: String? = null) {
        launchRequest(
            block = {
                apiService.getInvalidCourses(search)
            },
            success = {
                mutableStudyData.value = it
                if (!loadType) {
                    loadingChange.getDismissDialog().postValue(false)
                }
            },
            error = {
                if (!loadType) {
                    loadingChange.getDismissDialog().postValue(false)
                }
                false
            },
            loadType,
            loadType
        )
    }
}
