/*
 * Holds the form for a course step, either an admitted college or exam scores, and sends it to the
 * API. The screen must set courseId, stepId and inputMode before any call, since isSubmittable and
 * every request read these lateinit fields. Typed values and picked images are kept in LiveData,
 * while imagePaths is a plain list that is sent as it stands. Each upload, on success, runs
 * notifyUploadFinished; loadUploadedScore fills uploadedScore with scores already sent.
 */
package com.melrevex.fxvip.ui.service.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.vip.AdmittedCollegeBean
import com.melrevex.fxvip.bean.vip.ServiceUploadCollegeBody
import com.melrevex.fxvip.bean.vip.ServiceUploadNCEEScoreBody
import com.melrevex.fxvip.bean.vip.ServiceUploadedScoreBean
import com.melrevex.fxvip.ui.service.activity.ServiceInputSchoolOrScoreActivity
import com.melrevex.fxvip.utils.extensions.launchRequest

class ServiceInputSchoolOrScoreViewModel : BaseViewModel() {
    lateinit var courseId: String
    lateinit var stepId: String
    lateinit var inputMode: ServiceInputSchoolOrScoreActivity.Companion.InputMode
    /**
     * Only the college body carries this flag; the score upload ignores it.
     */
    var publicFlag = false

    val year = MutableLiveData<String>()
    val candidateNumber = MutableLiveData<String>()
    val admittedCollege = MutableLiveData<AdmittedCollegeBean>()
    val collegeName = MutableLiveData<String>()

    val imageUris = MutableLiveData<List<Uri>>()
    val chineseScore = MutableLiveData<String>()
    val mathScore = MutableLiveData<String>()
    val englishScore = MutableLiveData<String>()

    /**
     * Not observable and only read when a body is built, so it must hold the paths before an
     * upload starts; imageUris counts toward isSubmittable but is never sent.
     */
    val imagePaths = ArrayList<String>()

    private val uploadedScoreData = MutableLiveData<ServiceUploadedScoreBean>()
    val uploadedScore: LiveData<ServiceUploadedScoreBean> = uploadedScoreData

    /**
     * Uses postValue, so it can run off the main thread: a toast, then a refresh event for the
     * course list, then a request to close the screen.
     */
    private fun notifyUploadFinished() {
        showToast.postValue("上传完成")
        eventPost.postValue(AppConstant.eventRefreshMyCourse to null)
        finishActivity.postValue(0)
    }

    fun loadUploadedScore() {
        launchRequest({
            apiService.getUploadedScore(stepId, courseId)
        }, success = { uploadedScoreData.value = it })
    }

    /** True once anything has been entered for the current input mode. */
    fun isSubmittable(): Boolean {
        // True when any shared field is filled, e.g. year blank and one image picked gives true.
        val hasCommonInput = !(year.value.isNullOrEmpty()
                && imageUris.value.isNullOrEmpty() && candidateNumber.value.isNullOrEmpty())
        return when (inputMode) {
            ServiceInputSchoolOrScoreActivity.Companion.InputMode.UploadScore -> {
                hasCommonInput
                        || !chineseScore.value.isNullOrEmpty()
                        || !mathScore.value.isNullOrEmpty()
                        || !englishScore.value.isNullOrEmpty()
            }
            ServiceInputSchoolOrScoreActivity.Companion.InputMode.UploadCollege -> {
                hasCommonInput
                        || !collegeName.value.isNullOrEmpty() || admittedCollege.value != null
            }
            else -> {
                // Any other mode never allows submitting, whatever was entered.
                false
            }
        }
    }

    fun uploadCollege() {
        // With no picked college, the name, id and area go as null; the id becomes a string, and
        // collegeName is typed separately.
        val body = ServiceUploadCollegeBody(
            imagePaths,
            collegeName.value,
            candidateNumber.value,
            year.value,
            admittedCollege.value?.name,
            admittedCollege.value?.id?.toString(),
            admittedCollege.value?.area,
            publicFlag
        )
        // Both uploads show a loading state, unlike loadUploadedScore.
        launchRequest({
            apiService.uploadAdmissionSchool(
                stepId,
                courseId,
                body
            )
        }, success = { notifyUploadFinished() }, showLoading = true)
    }

    fun uploadScore() {
        // The body's order is english, language (Chinese), math; the year and candidate number
        // go in the last two text fields, and the score view reads them back from there.
        val body = ServiceUploadNCEEScoreBody(
            englishScore.value,
            chineseScore.value,
            mathScore.value,
            candidateNumber.value,
            imagePaths,
            year.value
        )
        launchRequest({
            apiService.uploadEducationScore(
                stepId,
                courseId,
                body
            )
        }, success = { notifyUploadFinished() }, showLoading = true)
    }
}
