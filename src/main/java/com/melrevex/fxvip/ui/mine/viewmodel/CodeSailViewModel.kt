/*
 * Loads a course's details and then claims the course. loadCourseInfo stores the id and publishes
 * the details, or null, through courseData; loadCourse submits the stored courseId and posts a
 * success event. loadCourseInfo or a courseId assignment must come first, or a null id is
 * submitted.
 */
package com.melrevex.fxvip.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.baserx.RxManager
import com.melrevex.common.baserx.ServerException
import com.melrevex.fxvip.api.containsCode
import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.CodeSailCourseBean
import com.melrevex.fxvip.utils.extensions.launchRequest

class CodeSailViewModel : BaseViewModel() {

    /**
     * 申请体验码课程id
     */
    var courseId: String? = null

    private val _courseData = MutableLiveData<CodeSailCourseBean?>()

    val courseData: LiveData<CodeSailCourseBean?> = _courseData

    /**
     * 提交课程id领取课程，成功后发送事件通知
     */
    fun loadCourse() {
        // The response data is ignored; only the event is posted, with an empty payload.
        launchRequest(
            block = {
                getApiService().submitCode(courseId)
            },
            success = { data ->
                RxManager().postEvent(AppConstant.eventCodeGetCourseSucceed,"")
            },
            showLoading = true,
        )
    }

    /**
     * 加载码帆课程对象
     */
    fun loadCourseInfo(id: String?) {
        // Stored before the request, so loadCourse uses this id even if the detail request fails.
        courseId = id
        launchRequest(
            block = {
                getApiService().getSailCourseDetail(id)
            },
            success = { data ->
                _courseData.value = data
            },
            error = { response: ServerException ->
                if (!containsCode(response.code)) {
                    // For codes that containsCode rejects, courseData becomes null and true is
                    // returned; other codes return false and leave courseData unchanged.
                    _courseData.value = null
                    true
                } else {
                    false
                }
            },
            showLoading = true,
        )
    }
}
