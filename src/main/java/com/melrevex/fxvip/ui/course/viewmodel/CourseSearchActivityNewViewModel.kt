/*
 * Holds the state for a course search screen: keyword course searches, product searches, and
 * college and major lookups. Course and product requests go through requestSingleAction, and each
 * response flows through mergePage, which replaces or extends the published list, then
 * updatePagination, which moves page forward and posts noMoreEvent. search and searchFywjProducts
 * reset page to 1 first, while loadMore and loadMoreFywjProducts continue from whatever page the
 * last response left. College and major lookups publish their results directly.
 */
package com.melrevex.fxvip.ui.course.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.fxvip.api.RequestAction
import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.bean.CollegeListItemBean
import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.bean.MajorListItemBean
import com.melrevex.fxvip.bean.PageBean
import com.melrevex.fxvip.utils.SensorsDataUtil
import com.melrevex.fxvip.utils.extensions.launchRequest
import com.melrevex.fxvip.utils.extensions.requestSingleAction

class CourseSearchActivityNewViewModel : BaseViewModel() {

    /**
     * Set by mergePage after each course or product response, and true only when the response is
     * non-null and reports current_page 1.
     */
    var firstPage = false

    private val mutableMajors = MutableLiveData<MutableList<MajorListItemBean>?>()
    val majors: LiveData<MutableList<MajorListItemBean>?>
        get() = mutableMajors

    private val mutableColleges = MutableLiveData<MutableList<CollegeListItemBean>?>()
    val colleges: LiveData<MutableList<CollegeListItemBean>?>
        get() = mutableColleges

    /**
     * Shared by course and product requests and read inside the request blocks when they run, so
     * the last response of either kind sets the next page for both.
     */
    private var page = 1
    var noMoreEvent: EventLiveData<Boolean> = EventLiveData()

    private val mutableSearchCourses = MutableLiveData<List<CourseBean>>()
    val searchCourses: LiveData<List<CourseBean>>
        get() = mutableSearchCourses

    private val mutableFilterCourses = MutableLiveData<List<CourseBean>>()
    val filterCourses: LiveData<List<CourseBean>>
        get() = mutableFilterCourses

    var loadingEvent: EventLiveData<Boolean> = EventLiveData()

    private val filterRequestAction: (String) -> RequestAction<PageBean<CourseBean>> = { keyword ->
        RequestAction("filter", { getApiService().searchFywjGoods(keyword, null, page) }, {
            handleProduct(it)
        })
    }

    /**
     * Asks for 12 items per page and sends analytics property JSON built by SensorsDataUtil.
     */
    private val searchRequestAction: (String, Int) -> RequestAction<PageBean<CourseBean>> = { keyword, grade ->
        RequestAction("search", { getApiService().getCourseSearch(keyword, grade, page, 12, SensorsDataUtil.getPresetPropertiesJson(), SensorsDataUtil.buildPropertiesJson()) }, {
            handleCourse(it)
        })
    }

    fun loadMore(keyword: String) {
        // Always passes grade 0, not the grade used by the last search call.
        requestSingleAction(
            action = searchRequestAction(keyword, 0),
            showLoading = true,
        ) {
            loadingEvent.postValue(true)
        }
    }

    fun loadMoreFywjProducts(keyword: String) {
        requestSingleAction(action = filterRequestAction(keyword), showLoading = true) {
            loadingEvent.postValue(true)
        }
    }

    fun search(keyword:String,grade:Int){
        // Resetting before the request makes it ask for the first page, so the response replaces
        // the list instead of appending.
        page = 1
        requestSingleAction(
            action = searchRequestAction(keyword,grade),
            showLoading = true
        ) {
            loadingEvent.postValue(true)
        }
    }

    fun searchCollege(keyword:String){
        launchRequest(
            { getApiService().searchColleges(keyword, 100) },{
                // A null result is published as null rather than as an empty list.
                mutableColleges.value = it?.toMutableList()
            },
            showLoading = true,
        )
    }
    fun searchFywjProducts(keyword:String){
        page = 1
        requestSingleAction(action = filterRequestAction(keyword), showLoading = true) {
            loadingEvent.postValue(true)
        }
    }
    fun searchMajor(keyword: String){
        launchRequest(
            block = { getApiService().searchMajors(keyword, 100) },
            success = {
                mutableMajors.value = it?.toMutableList()
            }, showLoading = true
        )
    }

    // The first page replaces the list, later pages are appended to it.
    private fun <T> mergePage(
        bean: PageBean<T>?,
        data: MutableLiveData<List<T>>,
        published: LiveData<List<T>>,
    ) {
        // A null response, or null results, counts as an empty page.
        val pageData = bean?.results?.toMutableList() ?: mutableListOf()
        firstPage = bean != null && bean.current_page == 1
        if (firstPage) data.value = pageData.toList()
        else {
            // If nothing is published yet, run is skipped and the page is dropped; otherwise, with
            // 12 courses shown and 12 more arriving, the list grows to 24.
            published.value?.toMutableList()?.run {
                addAll(pageData)
                data.value = toList()
            }
        }
    }

    private fun handleCourse(bean: PageBean<CourseBean>?) {
        mergePage(bean, mutableSearchCourses, searchCourses)
        updatePagination(bean)
    }

    private fun handleProduct(bean: PageBean<CourseBean>?) {
        mergePage(bean, mutableFilterCourses, filterCourses)
        updatePagination(bean)
    }

    // Moves to the next cursor and reports whether the last page has been reached.
    private fun updatePagination(bean: PageBean<*>?) {
        // With current_page 2, total_page 5 and next_cursor 3, page becomes 3 and noMoreEvent
        // posts false; with current_page 5 of 5, page stays 5 and it posts true; a null response
        // leaves page unchanged and posts true.
        page = when (bean) {
            null -> {
                noMoreEvent.postValue(true)
                page
            }

            else -> {
                if (bean.current_page != bean.total_page) {
                    noMoreEvent.postValue(false)
                    bean.next_cursor
                } else {
                    noMoreEvent.postValue(true)
                    bean.total_page
                }
            }
        }
    }

}
