/*
 * Keeps separate paging state for each rank tag, fetches course pages from the repository through
 * requestSingleAction and publishes the results. A fetch sets isLoading, and the finalize step
 * clears it and posts the tag on finishEvents. On success, applyPage replaces or appends courses,
 * moves the cursor through updateCursor, then posts the items and a no-more flag. loadRank fetches
 * the first page only for a tag that has never had a page applied and is not loading. Otherwise it
 * re-posts the cached list.
 */
package com.melrevex.fxvip.ui.main.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.fxvip.api.RequestAction
import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.bean.PageBean
import com.melrevex.fxvip.ui.main.repository.FywjHotProductListRepository
import com.melrevex.fxvip.utils.extensions.requestSingleAction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
@StabilityInferred(parameters = 0)
class FywjHotProductListViewModel @Inject constructor(
    private val repository: FywjHotProductListRepository
) : BaseViewModel() {

    private val pageSize = 10
    /**
     * Entries are created on demand by getPageState and never removed.
     */
    private val pageStates = linkedMapOf<String, FywjHotProductListPageState>()
    private val mutableItems = MutableLiveData<FywjHotProductListItemsEvent>()
    val items: LiveData<FywjHotProductListItemsEvent> = mutableItems
    var currentRankTag = "hot_sale"

    var noMoreEvents = EventLiveData<FywjHotProductListNoMoreEvent>()
    var finishEvents = EventLiveData<String>()

    fun getRankItems(rankTag: String): List<CourseBean> {
        return pageStates[rankTag]?.courses.orEmpty()
    }

    private fun postItems(rankTag: String, state: FywjHotProductListPageState) {
        // toList gives observers a copy, so later appends to courses do not change an already
        // posted list.
        mutableItems.value = FywjHotProductListItemsEvent(rankTag, state.courses.toList())
        noMoreEvents.postValue(FywjHotProductListNoMoreEvent(rankTag, state.isEndReached))
    }

    fun loadRank(rankTag: String) {
        val state = getPageState(rankTag)
        when {
            !state.isRefreshing && !state.isLoading -> {
                state.pageIndex = 1
                state.isEndReached = false
                requestPage(rankTag, state.pageIndex, false)
            }
            // When a load is in flight and no page has been applied yet, nothing happens.
            state.isRefreshing -> postItems(rankTag, state)
        }
    }

    fun isLoaded(rankTag: String): Boolean {
        // isRefreshing turns true once any page response has been applied, so this reports that
        // data exists.
        return pageStates[rankTag]?.isRefreshing ?: false
    }

    fun isLoading(rankTag: String): Boolean {
        return pageStates[rankTag]?.isLoading ?: false
    }

    fun hasNoMore(rankTag: String): Boolean {
        return pageStates[rankTag]?.isEndReached ?: false
    }

    fun loadMore(rankTag: String = currentRankTag) {
        val state = getPageState(rankTag)
        if (!state.isLoading && !state.isEndReached) {
            // pageIndex holds the next_cursor from the last response, so this asks for the
            // following page.
            requestPage(rankTag, state.pageIndex, true)
        }
    }

    fun refresh(rankTag: String = currentRankTag) {
        val state = getPageState(rankTag)
        // The reset happens even when requestPage then returns early because a fetch is already
        // running.
        state.pageIndex = 1
        state.isEndReached = false
        requestPage(rankTag, state.pageIndex, true)
    }

    private fun requestPage(rankTag: String, pageIndex: Int, showLoading: Boolean) {
        val state = getPageState(rankTag)
        // Blocks overlapping fetches for the same tag, while other tags can load in parallel.
        if (state.isLoading) {
            return
        }

        state.isLoading = true
        requestSingleAction(
            action = RequestAction(
                key = "fywj_hot_list_$rankTag",
                block = { repository.fetchHotSalePage(pageIndex, pageSize, rankTag) },
                onSuccess = { result -> applyPage(rankTag, result) }
            ),
            showLoading = showLoading,
            onFinalize = {
                state.isLoading = false
                finishEvents.postValue(rankTag)
            }
        )
    }

    private fun applyPage(rankTag: String, bean: PageBean<CourseBean>?) {
        val state = getPageState(rankTag)
        // A null bean gives an empty list, and since its current_page is not 1 nothing is
        // appended.
        val newData = bean?.results?.filterNotNull() ?: emptyList()
        if (bean?.current_page == 1) {
            state.courses.clear()
            state.courses.addAll(newData)
        } else {
            state.courses.addAll(newData)
        }
        state.isRefreshing = true
        // For example, page 2 of 3 with next_cursor 3 sets pageIndex to 3 and keeps isEndReached
        // false.
        updateCursor(bean, state)
        postItems(rankTag, state)
    }

    private fun updateCursor(bean: PageBean<*>?, state: FywjHotProductListPageState) {
        when {
            bean == null -> {
                state.isEndReached = true
                // With no response the cursor stays put, and the tag is marked ended so loadMore
                // stops.
                state.pageIndex = state.pageIndex
            }
            bean.current_page != bean.total_page -> {
                state.isEndReached = false
                state.pageIndex = bean.next_cursor
            }
            else -> {
                state.isEndReached = true
                // For example, current_page 3 of total_page 3 marks the end and leaves pageIndex
                // at 3.
                state.pageIndex = bean.total_page
            }
        }
    }

    private fun getPageState(rankTag: String): FywjHotProductListPageState {
        return pageStates.getOrPut(rankTag) { FywjHotProductListPageState() }
    }
}
