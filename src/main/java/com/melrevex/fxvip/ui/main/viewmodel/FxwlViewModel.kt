/*
 * Loads a student's exam timeline and turns it into a single progress UI bean, and also loads
 * identity info, a course list page and advertisements, each published through private
 * MutableLiveData behind a read-only LiveData. Progress loading is guarded twice: loadJob blocks
 * overlapping loads, and requestId lets late callbacks from a cancelled or superseded load
 * recognise themselves and do nothing. Two image flags are combined into allImagesLoaded, which
 * turns true once both mark methods have been called.
 */
package com.melrevex.fxvip.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrevex.common.base.BaseViewModel
import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.api.openService
import com.melrevex.fxvip.app.HomeCourseListType
import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.bean.HomeAdvertisementBean
import com.melrevex.fxvip.bean.PageBean
import com.melrevex.fxvip.bean.StudentIdentityInfoBean
import com.melrevex.fxvip.bean.fxwl.NCEETimeLineBean
import com.melrevex.fxvip.bean.fxwl.TimeLineDatum
import com.melrevex.fxvip.bean.home.UserNCEEProgressUIBean
import com.melrevex.fxvip.utils.extensions.NullableExtKt
import com.melrevex.fxvip.utils.extensions.launchRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn

class FxwlViewModel : BaseViewModel() {

    /**
     * Each progress load and each cancel increments this. A callback compares the value it
     * captured with the current one. For example, a load captures 1, a cancel raises it to 2, and
     * the late success sees 1 != 2 and returns.
     */
    private var requestId = 0
    /**
     * Holds the progress request in flight. It is cleared on current success, current error or
     * cancel, so a new load can start after any of them.
     */
    private var loadJob: Job? = null

    private val progressData = MutableLiveData<UserNCEEProgressUIBean?>()
    val userNCEEProgress: LiveData<UserNCEEProgressUIBean?> = progressData

    private val courseListData = MutableLiveData<PageBean<CourseBean>?>()
    val courseList: LiveData<PageBean<CourseBean>?> = courseListData

    private val advertisementData = MutableLiveData<List<HomeAdvertisementBean>?>()
    val advertisements: LiveData<List<HomeAdvertisementBean>?> = advertisementData

    // 图片加载状态管理
    private val firstImageLoaded = MutableStateFlow(false)
    private val secondImageLoaded = MutableStateFlow(false)
    /**
     * Emits true only while both flags are true, and distinctUntilChanged drops repeated values.
     * Upstream collection runs only while there are subscribers, and the flow starts at false.
     */
    val allImagesLoaded: StateFlow<Boolean> = combine(firstImageLoaded, secondImageLoaded) { first, second ->
        first && second
    }.distinctUntilChanged().stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = false
    )

    private val identityInfoData = MutableLiveData<StudentIdentityInfoBean?>()
    val studentIdentityInfo: LiveData<StudentIdentityInfoBean?> = identityInfoData

    /**
     * The id is bumped before cancelling, so a success or error callback that still runs ignores
     * its result even if the cancel comes too late. The shown progress is also cleared.
     */
    fun cancelPendingRequests() {
        requestId += 1
        loadJob?.cancel()
        loadJob = null
        progressData.value = null
    }

    fun clearUserNCEEProgress() {
        cancelPendingRequests()
    }

    /**
     * Both success branches publish a non-null value. A null response becomes an empty
     * StudentIdentityInfoBean.
     */
    fun loadStudentIdentityInfo() {
        launchRequest(
            block = { apiService.getStudentIdentityInfo() },
            success = { identityInfo ->
                if (identityInfo != null) {
                    identityInfoData.value = identityInfo
                } else {
                    identityInfoData.value = StudentIdentityInfoBean()
                }
            },
            showLoading = false,
        )
    }

    fun loadUserNCEEProgressData() {
        // A duplicate call while a load is active is dropped rather than restarting the request.
        if (loadJob?.isActive == true) return

        val currentRequestId = ++requestId
        // Clears the previous progress so observers do not show old data while the new request
        // runs.
        progressData.value = null

        // The success and error callbacks each check the captured id first. Only the current
        // request dismisses the loading dialog and releases loadJob; a stale one leaves both
        // untouched.
        loadJob = launchRequest(
            block = { apiService.getNCEETimeLine() },
            success = { timeLineBean: NCEETimeLineBean? ->
                // Ignore responses of superseded requests
                if (currentRequestId != requestId) return@launchRequest
                loadingChange.getDismissDialog().postValue(false)
                if (timeLineBean == null) {
                    progressData.value = null
                }
                timeLineBean?.let {
                    val timeLineData: List<TimeLineDatum>? = it.timeLineData
                    // An empty or missing list publishes null, the same as a null response.
                    if (timeLineData.isNullOrEmpty()) {
                        progressData.value = null
                    } else if (timeLineData.all { data ->
                            data.dateStr.isNullOrEmpty()
                        }) {
                        // Entries exist but none carries a date, so there is nothing to show and
                        // null is published.
                        progressData.value = null
                    } else {
                        // Uses the last highlighted entry. For flags [true, true, false] the index
                        // is 1. With no highlighted entry it is -1, getOrNull gives null, the text
                        // falls back to "暂未公布", and progress stays -1.
                        val highlightIndex = timeLineData.indexOfLast { data ->
                            data.isHighlight == true
                        }
                        // Indexes from the list itself, so a null or duplicate name or time is
                        // printed as it is in the stage text.
                        val currentStage = timeLineData.getOrNull(highlightIndex)
                        val currentStageText =
                            currentStage?.let { stage -> "${stage.name}: ${stage.time}" } ?: "暂未公布"
                        // Dates are read by position 0 to 3, so a list of two entries leaves
                        // applicationPeriod and admissionDate null. The student name is shown only
                        // when isBinding is true.
                        progressData.value = UserNCEEProgressUIBean(
                            realName = if (it.isBinding == true) it.studentName else null,
                            year = it.year,
                            province = it.province,
                            subject = it.subject,
                            nceeDate = timeLineData.getOrNull(0)?.dateStr,
                            scoreReleaseDate = timeLineData.getOrNull(1)?.dateStr,
                            applicationPeriod = timeLineData.getOrNull(2)?.dateStr,
                            admissionDate = timeLineData.getOrNull(3)?.dateStr,
                            currentPeriod = currentStageText,
                            progress = highlightIndex,
                            periodName = timeLineData.map { data -> data.title.orEmpty() },
                        )
                    }
                }
                loadJob = null
            },
            error = {
                if (currentRequestId != requestId) return@launchRequest false
                loadingChange.getDismissDialog().postValue(false)
                loadJob = null
                false
            }
        )
    }

    /**
     * Requests the Vip product list with the fixed arguments 1 and 2023. The loading dialog is
     * dismissed on both success and error.
     */
    fun loadCourseList() {
        launchRequest(
            block = {
                apiService.getProductList(
                    HomeCourseListType.Vip.value.toString(),
                    1,
                    2023
                )
            },
            success = { pageBean: PageBean<CourseBean>? ->
                loadingChange.getDismissDialog().postValue(false)
                courseListData.value = NullableExtKt.copyPageBean(pageBean)
            },
            error = {
                loadingChange.getDismissDialog().postValue(false)
                false
            }
        )
    }

    /**
     * A null or empty response publishes emptyList, so after a success observers see a non-null
     * list. A non-empty response is copied with toList before it is published.
     */
    fun loadAdvertisements() {
        launchRequest(
            block = { openService.getAbdominalAds(2) },
            success = { ads: List<HomeAdvertisementBean>? ->
                loadingChange.getDismissDialog().postValue(false)
                advertisementData.value = ads?.toList()?.takeIf { it.isNotEmpty() }
                    ?: emptyList()
            },
            error = {
                loadingChange.getDismissDialog().postValue(false)
                false
            }
        )
    }

    /**
     * The flags are only ever set to true in this class, so once both are marked, allImagesLoaded
     * stays true for the life of the ViewModel.
     */
    fun markFirstImageLoaded() {
        firstImageLoaded.value = true
    }

    fun markSecondImageLoaded() {
        secondImageLoaded.value = true
    }
}
