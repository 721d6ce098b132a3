/*
 * Holds the banner, hot-course and nav lists for a screen and loads them from two API services.
 * refreshData resets the page to 1 and runs three keyed requests through requestAll, while
 * loadMore fetches the next 20 hot courses using the stored page. Both course paths end in
 * handleCoursePage, which replaces the list on page 1 and appends otherwise, then updates page and
 * posts hasMore. Screens observe only the read-only LiveData views, so the mutable backing fields
 * stay private.
 */
package com.melrevex.fxvip.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.fxvip.api.RequestAction
import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.api.getOpenService
import com.melrevex.fxvip.app.FyyxCourseListType
import com.melrevex.fxvip.bean.BannerBean
import com.melrevex.fxvip.bean.PageBean
import com.melrevex.fxvip.bean.fyyx.FyyxCourseBean
import com.melrevex.fxvip.bean.fyyx.FyyxNavBean
import com.melrevex.fxvip.utils.extensions.launchRequest
import com.melrevex.fxvip.utils.extensions.requestAll

class FyyxViewModel : BaseViewModel() {
    private val bannerData = MutableLiveData<List<BannerBean>>()
    private val courseData = MutableLiveData<MutableList<FyyxCourseBean>>()
    private val navData = MutableLiveData<List<FyyxNavBean>>(emptyList())

    /**
     * Page number sent with the next course request, taken from the server's next_cursor after
     * each non-final page.
     */
    private var page = 1

    val banners: LiveData<List<BannerBean>> = bannerData
    val courses: LiveData<MutableList<FyyxCourseBean>> = courseData
    val navs: LiveData<List<FyyxNavBean>> = navData
    var hasMore = EventLiveData<Boolean>()

    private fun handleCoursePage(bean: PageBean<FyyxCourseBean>?) {
        // A null response or null results give an empty list, and null items are dropped before
        // use.
        val list = bean?.results?.filterNotNull() ?: mutableListOf()
        if (bean != null && bean.current_page == 1) {
            courseData.value = list.toMutableList()
        } else {
            // Appends into the existing list instance and assigns it back so observers are
            // notified; if no list was set yet, a non-first page is dropped.
            courses.value?.let {
                it.addAll(list)
                courseData.value = it
            }
        }
        // 无数据或已到最后一页时发送 true，否则发送 false 并记录下一页
        page = if (bean == null) {
            hasMore.postValue(true)
            page
        } else if (bean.current_page != bean.total_page) {
            hasMore.postValue(false)
            bean.next_cursor
        } else {
            hasMore.postValue(true)
            bean.total_page
        }
    }

    fun loadMore() {
        launchRequest(
            block = {
                getApiService().getFyyxCourseList(
                    FyyxCourseListType.HOT.code,
                    page,
                    20
                )
            },
            success = ::handleCoursePage
        )
    }

    fun refreshData(positionType: Int) {
        // Reset first so the course request asks for page 1, which makes handleCoursePage replace
        // the list instead of appending.
        page = 1
        requestAll(
            actions = arrayOf(
                RequestAction(
                    key = "banner",
                    block = { getApiService().getBanners(positionType, 3) },
                    onSuccess = { bean -> bannerData.value = bean?.results?.filterNotNull() ?: emptyList() },
                ),
                RequestAction(
                    key = "course",
                    block = {
                        getApiService().getFyyxCourseList(
                            FyyxCourseListType.HOT.code,
                            page,
                            20
                        )
                    },
                    onSuccess = ::handleCoursePage
                ),
                RequestAction(
                    key = "fyyxCore",
                    block = { getOpenService().getYouxueNav() },
                    onSuccess = { list -> navData.value = list?.filterNotNull() ?: emptyList() },
                ),
            )
        )
    }

}
