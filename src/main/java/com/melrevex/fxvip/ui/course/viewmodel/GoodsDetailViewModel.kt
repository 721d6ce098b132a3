/*
 * Pages through recommended courses ten at a time. loadMoreRecommend runs requestProduct, whose
 * block reads nextPage when it is called. handleProduct then merges each page into
 * recommendedCourses, moves nextPage on, and reports through noMoreDataEvent whether paging has
 * ended.
 */
package com.melrevex.fxvip.ui.course.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.fxvip.api.RequestAction
import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.bean.PageBean
import com.melrevex.fxvip.utils.extensions.requestSingleAction

/**
 * 商品详情 ViewModel。
 */
class GoodsDetailViewModel : BaseViewModel() {

    /**
     * first is true when page one replaced the list, and false when items were appended.
     */
    private val recommendedCoursesLiveData =
        MutableLiveData<Pair<Boolean, List<CourseBean>>>()
    val recommendedCourses: LiveData<Pair<Boolean, List<CourseBean>>> = recommendedCoursesLiveData

    val loadMoreCompleteEvent = EventLiveData<Boolean>()
    val noMoreDataEvent = EventLiveData<Boolean>()

    private var nextPage = 1

    private val requestProduct = RequestAction(
        key = "recommend",
        block = { apiService.getRecommendCourses(nextPage, 10) },
        onSuccess = ::handleProduct
    )

    private fun handleProduct(
        bean: PageBean<CourseBean>?
    ) {
        val courseDatas = bean?.results?.toMutableList() ?: mutableListOf()

        // 第一页替换列表，其余页追加到已有列表之后
        if (bean != null && bean.current_page == 1) {
            recommendedCoursesLiveData.value = Pair(true, courseDatas.toList())
        } else {
            // Items are appended only to a list that has already been published, so a later page
            // arriving before any list exists is dropped. A null bean appends nothing but
            // republishes the same items with false.
            recommendedCourses.value?.second?.plus(courseDatas)?.let {
                recommendedCoursesLiveData.value = Pair(false, it.toList())
            }
        }

        when {
            bean == null -> {
                noMoreDataEvent.postValue(true)
            }

            bean.current_page != bean.total_page -> {
                noMoreDataEvent.postValue(false)
                nextPage = bean.next_cursor
            }

            else -> {
                noMoreDataEvent.postValue(true)
                // On the last page, for example page 5 of 5, nextPage becomes 5, so another call
                // requests page 5 again.
                nextPage = bean.total_page
            }
        }
    }

    fun loadMoreRecommend() {
        requestSingleAction(
            action = requestProduct,
            onFinalize = { loadMoreCompleteEvent.postValue(true) }
        )
    }
}
