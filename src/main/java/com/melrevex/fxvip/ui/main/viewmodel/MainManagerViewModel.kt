/*
 * Main-screen ViewModel that fetches the fisher form status, launch ads, bottom tab icons and the
 * service notification count, and uploads offline video progress. Each call goes through
 * launchRequest, and its result is posted to a LiveData or EventLiveData field that the UI
 * observes. Notification refreshes are not requested directly: callers emit into a SharedFlow, and
 * a throttled collector started in init runs at most one request per 5-second window.
 */
package com.melrevex.fxvip.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.api.openService
import com.melrevex.fxvip.bean.BottomItemBean
import com.melrevex.fxvip.bean.OfflineCourseProgressBean
import com.melrevex.fxvip.bean.SplashAdvertisingBean
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.SensorsDataUtil
import com.melrevex.fxvip.utils.extensions.launchRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class MainManagerViewModel : BaseViewModel() {

    //服务通知总数
    private val _notificationCount = MutableLiveData<Int>()
    val notificationCount: LiveData<Int> = _notificationCount

    /***网络返回的广告信息列表*/
    val advertisingList: EventLiveData<List<SplashAdvertisingBean>> = EventLiveData()

    val bottomTabList = EventLiveData<List<BottomItemBean>>()
    val fisherFormEnabled = EventLiveData<Boolean>()
    val offlineProgress = EventLiveData<OfflineCourseProgressBean>()

    //触发获取服务通知提示
    private val notificationTrigger = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )


    /**
     * The collector subscribes here, when the ViewModel is created. With replay 0, a trigger
     * emitted before this subscription would be lost. The collector is cancelled together with
     * viewModelScope.
     */
    init {
        viewModelScope.launch {
            notificationTrigger
                .throttleFirst(5000)
                .collect {
                    // The throttle window starts even when this call returns early for a
                    // logged-out user, so a trigger made within 5 s after logging in is dropped.
                    performGetTotalServiceNotification()
                }
        }
    }

    /**
     * 检验是否需要渔夫计划表单
     */
    fun checkFisherForm() {
        // A null response and a form that is already submitted both post false, so observers
        // receive a value on every successful check.
        launchRequest(
            { apiService.checkFisherForm() },
            { t ->
                fisherFormEnabled.value = (t != null && t.isIs_enable && !t.isIs_submitted)
            },
            { e ->
                showToast.value = e.message
                true
            }
        )
    }

    /**
     * 获取应用启动时的广告信息
     */
    fun fetchAdvertisingList() {
        // A null payload is posted as an empty list, so observers never receive null on success.
        launchRequest(
            { openService.getLaunchAds() },
            { data ->
                advertisingList.value = data ?: emptyList()
            },
            { e ->
                showToast.value = e.message
                true
            }
        )
    }


    /**
     * 获取底部TabItem数据
     */
    fun fetchBottomTabData() {
        launchRequest(
            { apiService.getBottomIcons() },
            { data ->
                bottomTabList.value = data ?: emptyList()
            },
            { e ->
                LogUtils.logDebugMessage(e.message)
                true
            }
        )
    }


    /**
     * 总服务通知提示
     */

    private fun performGetTotalServiceNotification() {
        if (!MyUtils.isLoggedIn()) {
            return
        }
        // A null notification body posts a null count rather than zero.
        launchRequest(
            { apiService.getServiceRedPoint() },
            { notification ->
                _notificationCount.value = notification?.total
            }
        )
    }

    /**
     * 触发获取服务通知提示
     * 采用 SharedFlow 进行触发，可处理节流
     *
     */
    fun triggerNotificationRefresh() {
        // tryEmit does not suspend, so this works outside a coroutine. With one extra buffer slot
        // and DROP_OLDEST, a newer trigger replaces a pending one instead of queueing behind it.
        val success = notificationTrigger.tryEmit(Unit)
        if (!success) {
            // 记录触发失败的情况
            LogUtils.logDebugWithTag("MyViewModel", "Failed to emit notification trigger, buffer likely full.")
        }
    }

    /**
     * 上传离线视频时长
     * @param progress 离线视频/学习进度数据
     */
    fun uploadOfflineVideoTime(progress: OfflineCourseProgressBean) {
        launchRequest(
            {
                // Sends the course, subject and section ids with the video body plus the
                // SensorsDataUtil property JSON.
                apiService.uploadVideoTime(
                    progress.courseId,
                    progress.subjectId,
                    progress.courseSectionId,
                    progress.videoBody,
                    SensorsDataUtil.getPresetPropertiesJson(),
                    SensorsDataUtil.getCommonProperties(),
                    "",
                    null
                )
            },
            {
                // Posts the same progress object back only after a successful upload, so observers
                // can tell which record was sent.
                offlineProgress.value = progress
            },
            { true }
        )
    }


    //分发数据限流
    private fun <T : Any> Flow<T>.throttleFirst(windowMillis: Long): Flow<T> {
        require(windowMillis >= 0) { "Window duration must be non-negative" }
        // A zero window passes every value through unchanged.
        return if (windowMillis == 0L) {
            this
        } else {
            flow {
                coroutineScope {
                    var windowJob: Job? = null
                    collect { value ->
                        if (windowJob?.isActive != true) {
                            emit(value)
                            // The timer starts only after emit returns, so the window counts from
                            // when the collector finishes handling the value. It runs inside
                            // coroutineScope, so the flow completes only after the last timer
                            // ends.
                            windowJob = launch { delay(windowMillis) }
                        }
                    }
                }
            }
        }
    }
}
