/*
 * Loads the public-course category list and single pages of courses for the screen. loadClassify
 * shows a loading indicator and publishes the categories with an extra 全部 entry at index 0.
 * loadCourses runs under the request key "openCourseList" and publishes the page only when the
 * response is non-null. The two loads write to separate LiveData and can be called in any order.
 */
package com.melrevex.fxvip.ui.course.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.fxvip.api.RequestAction
import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.bean.OpenClassifyBean
import com.melrevex.fxvip.bean.PageBean
import com.melrevex.fxvip.utils.extensions.launchRequest
import com.melrevex.fxvip.utils.extensions.requestSingleAction

@StabilityInferred(parameters = 0)
class OpenCourseViewModel : BaseViewModel() {

    private val classifyListData = MutableLiveData<List<OpenClassifyBean>>()
    val classifyList: LiveData<List<OpenClassifyBean>> = classifyListData

    private val coursePageData = MutableLiveData<PageBean<CourseBean>>()
    val coursePage: LiveData<PageBean<CourseBean>> = coursePageData
    val loadingEvent = EventLiveData<Boolean>()

    private fun addAllOption(list: List<OpenClassifyBean>?): List<OpenClassifyBean> {
        // kotlin 使用 MutableList 操作对象
        val temp = (list?.toMutableList() ?: mutableListOf())
        val bean = OpenClassifyBean()
        bean.uuid = ""
        bean.name = "全部"
        // Index 0 places this entry ahead of every category from the server.
        temp.add(0, bean)
        return temp
    }

    fun loadCourses(pageNumber: Int, pageSize: Int, uuid: Int?) {
        // loadingEvent is posted from onFinalize rather than onSuccess, so it is not tied to
        // receiving a non-null page.
        requestSingleAction(
            action = RequestAction(
                key = "openCourseList",
                block = {
                    apiService.getCourseList(pageNumber, pageSize, uuid)
                },
                onSuccess = {
                    it?.let {
                        // A null page is ignored, so observers keep the page they last received.
                        coursePageData.value = it
                    }
                }
            ), onFinalize = { loadingEvent.postValue(true) })
    }

    fun loadClassify(uuid: Int?) {
        launchRequest({
            apiService.getPublicClassify(uuid)
        }, {
            classifyListData.value = addAllOption(it)
        }, showLoading = true)
    }
}
