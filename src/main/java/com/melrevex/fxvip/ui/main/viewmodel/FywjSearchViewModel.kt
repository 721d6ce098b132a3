/*
 * A view model that loads quick-filter groups, tracks a three-level category selection by index,
 * and pages through course search results for the deepest chosen category. The selection setters
 * reset deeper levels and can call refreshData, which starts again from page 1. loadMore reuses
 * the same request with the stored next page. Every new load cancels one still running, and
 * handleProduct either replaces or appends results and posts whether more pages remain.
 */
package com.melrevex.fxvip.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.fxvip.api.RequestAction
import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.bean.PageBean
import com.melrevex.fxvip.bean.fywj.FywjQuickFilterBean
import com.melrevex.fxvip.utils.extensions.requestSingleAction
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

class FywjSearchViewModel : BaseViewModel() {
    private val filterListData = MutableLiveData<List<FywjQuickFilterBean>?>()
    val filterList: LiveData<List<FywjQuickFilterBean>?> = filterListData

    private val courseListData = MutableLiveData<List<CourseBean>?>()
    val courseList: LiveData<List<CourseBean>?> = courseListData

    // 加载更多完成事件
    var loadCompleteEvent = EventLiveData<Boolean>()
    private var nextPage = 1
    var noMoreEvent = EventLiveData<Boolean>()
    var canLoadMore = true
    var firstPage = false

    /**
     * Secondary and tertiary value 0 means nothing is chosen at that level; other values are
     * one-based positions in the category and children lists, hence the minus one in the request.
     */
    private var primaryIndex = 0
    private var secondaryIndex = 0
    private var tertiaryIndex = 0

    private var loadJob: Job? = null

    var selectedFilter: FywjQuickFilterBean? = null

    private val filterRequest =
        RequestAction<PageBean<CourseBean>?>(
            "filter",
            block = {
                // 取当前最深一级已选中的分类 id
                val categoryId = when {
                    // The deepest non-zero index wins. For example, primary 2, secondary 3 and
                    // tertiary 0 send the id of category[2] in group 2. With neither chosen, the
                    // group's own categoryId is sent, and any missing entry yields null.
                    tertiaryIndex != 0 -> {
                        val f = filterList.value?.getOrNull(primaryIndex)
                            ?.category
                            ?.getOrNull(secondaryIndex - 1)?.children?.getOrNull(tertiaryIndex - 1)
                        f?.id?.toString()
                    }
                    secondaryIndex != 0 -> {
                        filterList.value?.getOrNull(primaryIndex)
                            ?.category
                            ?.getOrNull(secondaryIndex - 1)?.id?.toString()
                    }
                    else -> {
                        filterList.value?.getOrNull(primaryIndex)?.categoryId
                    }
                }
                getApiService().searchFywjGoods(null, categoryId, nextPage)
            },
            onSuccess = ::handleProduct,
            onFailure = { it is CancellationException },
        )

    /**
     * Returns the position of the group whose uuid matches selectedFilter and clears
     * selectedFilter once matched, so it is applied only once; no match or no list gives 0.
     */
    fun findSelectedIndex(): Int {
        return filterList.value?.indexOfFirst { it.uuid == selectedFilter?.uuid }
            ?.takeIf { it != -1 }?.also {
                selectedFilter = null
            } ?: 0
    }

    fun setFilterList(filter: List<FywjQuickFilterBean>) {
        this.filterListData.value = filter
    }

    // 一级筛选器定位
    fun setPrimaryIndex(i: Int, autoRefresh: Boolean) {
        // Changing a higher level clears the lower indexes so stale child positions are not
        // applied under a different parent.
        primaryIndex = i
        secondaryIndex = 0
        tertiaryIndex = 0
        if (autoRefresh) {
            refreshData()
        }
    }

    // 二级筛选器定位
    fun setSecondaryIndex(j: Int, autoRefresh: Boolean) {
        secondaryIndex = j
        tertiaryIndex = 0
        if (autoRefresh) {
            refreshData()
        }
    }

    fun setTertiaryIndex(k: Int, autoRefresh: Boolean) {
        tertiaryIndex = k
        if (autoRefresh) {
            refreshData()
        }
    }

    fun loadFilter() {
        requestSingleAction(
            action = RequestAction(
                key = "filter",
                block = { getApiService().getFywjQuickFilters() },
                onSuccess = {
                    filterListData.value = it
                },
            ),
        )
    }

    fun loadMore() {
        // Cancels an active load so a slower earlier response cannot replace or append into the
        // newer results.
        if (loadJob != null && loadJob?.isActive == true) {
            loadJob?.cancel()
        }
        loadJob = requestSingleAction(
            action = filterRequest,
            showLoading = true,
            onFinalize = {
                loadCompleteEvent.postValue(true)
            }
        )
    }

    fun refreshData() {
        // Resetting before the request makes it fetch page 1, which handleProduct treats as a
        // replacement.
        nextPage = 1
        if (loadJob != null && loadJob?.isActive == true) {
            loadJob?.cancel()
        }
        loadJob = requestSingleAction(
            action = filterRequest,
            showLoading = true,
            onFinalize = {
                loadCompleteEvent.postValue(true)
            }
        )
    }

    private fun handleProduct(bean: PageBean<CourseBean>?) {
        val list = bean?.results?.toList() ?: arrayListOf()
        // A response with current_page 1 replaces the list; later pages append to the existing
        // list, and nothing is appended while courseList is still null.
        firstPage = bean?.current_page == 1
        if (firstPage) {
            courseListData.value = list.toMutableList()
        } else {
            courseList.value?.apply {
                courseListData.value = plus(list).toMutableList()
            }
        }
        // A null response keeps nextPage and reports no more. If current_page differs from
        // total_page, next_cursor becomes the next page. On the last page, nextPage becomes
        // total_page and noMoreEvent posts true.
        nextPage = if (bean == null) {
            noMoreEvent.postValue(true)
            nextPage
        } else if (bean.current_page!=bean.total_page) {
            noMoreEvent.postValue(false)
            bean.next_cursor
        } else {
            noMoreEvent.postValue(true)
            bean.total_page
        }
    }
}
