/*
 * Holds the chosen school area and the student record for a school-info input screen, and saves
 * edits to the server. A caller sets studentInfo and calls setSchoolArea before
 * updateStudentIdentityInfo. That method merges the typed school name with the current area into a
 * copy and sends it. On success it notifies listeners and asks the screen to close.
 */
package com.melrevex.fxvip.ui.mine.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.baserx.RxManager
import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.IdentifyInfoSchoolAreaBean
import com.melrevex.fxvip.bean.StudentIdentityInfoBean
import com.melrevex.fxvip.bean.local.UserLocationInfoBean
import com.melrevex.fxvip.bean.local.getProvinCode
import com.melrevex.fxvip.utils.extensions.launchRequest

class InputSchoolInfoViewModel : BaseViewModel() {
    /**
     * Backing LiveData is written with setValue, so setSchoolArea must run on the main thread.
     */
    private val _schoolAreaData = MutableLiveData<UserLocationInfoBean?>()
    var studentInfo: StudentIdentityInfoBean? = null
    var preSelectSchoolArea: UserLocationInfoBean? =
        null

    val schoolAreaData: LiveData<UserLocationInfoBean?> = _schoolAreaData

    fun setSchoolArea(preSelectSchoolArea: UserLocationInfoBean?) {
        _schoolAreaData.value = preSelectSchoolArea
        this.preSelectSchoolArea = preSelectSchoolArea
    }

    fun updateStudentIdentityInfo(schoolName: String) {
        // If studentInfo is null, copy yields null and the method returns below without a request.
        // Every area field is null when no area has been set.
        val studentIdentityInfoBean = studentInfo?.copy(
            schoolName = schoolName,
            schoolArea = IdentifyInfoSchoolAreaBean(
                adCode = schoolAreaData.value?.adCode,
                cityName = schoolAreaData.value?.city,
                countyName = schoolAreaData.value?.district,
                provinceName = schoolAreaData.value?.province,
                provinceCode = schoolAreaData.value?.getProvinCode(),
            )
        )

        // The local record takes the new values before the request is launched, so it holds them
        // whatever the request's outcome.
        studentInfo = studentIdentityInfoBean
        val map = studentIdentityInfoBean?.getUpdateMap() ?: return

        launchRequest({
            getApiService().updateStudentInfo(map)
        }, {
            eventPost.postValue("student_info_changed" to null)

            updateMinePage()
            finishActivity.postValue(0)
        }, showLoading = true)
    }

    private fun updateMinePage() {
        RxManager().postEvent(AppConstant.eventUserInfoOrExamInfoChanged, null)
    }
}
