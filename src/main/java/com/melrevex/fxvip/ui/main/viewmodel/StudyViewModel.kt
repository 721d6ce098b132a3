/*
 * Loads the study screen's course list, its course activation result and its agreement status,
 * each through launchRequest into its own holder that observers read. The course list and the
 * activation result keep their last value until clearData sets both to null, while agreement
 * results go to an EventLiveData. loadStudyBean can run without the loading indicator; in that
 * case it posts false to the dismiss-dialog holder itself once the request succeeds or fails.
 */
package com.melrevex.fxvip.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.bean.IsAgreementBean
import com.melrevex.fxvip.bean.StudyBean
import com.melrevex.fxvip.bean.entity.CourseActivateResultBean
import com.melrevex.fxvip.ui.main.repository.StudyRepository
import com.melrevex.fxvip.utils.extensions.launchRequest

class StudyViewModel : BaseViewModel() {

    private val studyBeanData = MutableLiveData<StudyBean>()
    private val courseActivateData = MutableLiveData<CourseActivateResultBean>()
    private val agreementLiveData: EventLiveData<IsAgreementBean> by lazy { EventLiveData() }

    /**
     * After this call, observers of studyBean and courseActivate receive null, so they must handle
     * null even though the types say otherwise.
     */
    fun clearData() {
        studyBeanData.value = null
        courseActivateData.value = null
    }

    fun loadAgreement(uuid: String) {
        launchRequest(
            block = {
                StudyRepository.INSTANCE.fetchAgreementStatus(uuid)
            },
            success = { bean ->
                if (bean != null) {
                    // A null result fires no event.
                    agreementLiveData.postValue(bean)
                }
            },
            showLoading = true
        )
    }

    val courseActivate: LiveData<CourseActivateResultBean>
        get() = courseActivateData
    val agreementEvent: EventLiveData<IsAgreementBean>
        get() = agreementLiveData

    fun loadCourseActivate(uuid: String) {
        launchRequest(
            block = {
                getApiService().activateCourse(uuid)
            },
            success = { bean ->
                courseActivateData.value = bean
            }
        )
    }

    val studyBean: LiveData<StudyBean>
        get() = studyBeanData

    fun loadStudyBean(showLoading: Boolean, studyCode: String? = null) {
        launchRequest(
            block = {
                getApiService().getMyCourseList(studyCode)
            },
            success = { bean ->
                studyBeanData.value = bean
                if (!showLoading) {
                    // This is posted only when showLoading is false; the error branch below does
                    // the same, so both outcomes end with the same signal.
                    loadingChange.getDismissDialog().postValue(false)
                }
            },
            error = {
                if (!showLoading) {
                    loadingChange.getDismissDialog().postValue(false)
                }
                false
            },
            showLoading = showLoading,
            useLease = showLoading
        )
    }
}
