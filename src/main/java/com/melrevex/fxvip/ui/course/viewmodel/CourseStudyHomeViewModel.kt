/*
 * Loads one course's detail for the study home screen. bindParamsInfo must run before
 * getCourseDetail, because getCourseDetail reads the lateinit paramsInfo for the course id and
 * throws if it is still unset. A successful request publishes the detail through courseDetailData,
 * and a failed one posts 0 on finishRefresh.
 */
package com.melrevex.fxvip.ui.course.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.bean.MyCourseDetailBean
import com.melrevex.fxvip.bean.ParamsInfoBean
import com.melrevex.fxvip.utils.extensions.launchRequest

/**
 * 课程学习主页 ViewModel
 */
class CourseStudyHomeViewModel : BaseViewModel() {

    lateinit var paramsInfo: ParamsInfoBean

    private val courseDetailLiveData = MutableLiveData<MyCourseDetailBean>()
    val courseDetailData: LiveData<MyCourseDetailBean> = courseDetailLiveData

    val finishRefresh: EventLiveData<Int> by lazy { EventLiveData() }
    val highlightSectionEvent: EventLiveData<Bundle> by lazy { EventLiveData() }

    fun getCourseDetail() {
        // The block reads paramsInfo.courseId only when it is invoked, so the most recently bound
        // parameters decide which course is fetched.
        launchRequest(
            block = { apiService.getMyCourseDetail(paramsInfo.courseId) },
            success = { courseDetailLiveData.value = it },
            // 请求失败时结束刷新，并且不拦截默认错误处理
            error = { finishRefresh.postValue(0); false }
        )
    }

    /**
     * 绑定外部传入的参数信息
     */
    fun bindParamsInfo(paramsInfoBean: ParamsInfoBean) {
        paramsInfo = paramsInfoBean
    }
}
