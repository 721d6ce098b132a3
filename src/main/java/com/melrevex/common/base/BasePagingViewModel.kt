package com.melrevex.common.base

import androidx.lifecycle.LiveData
import com.melrevex.common.bean.IPageBean

/**
 * 通用分页 ViewModel
 *
 * 封装 [PagingHelper]，统一处理分页列表数据和状态。
 *
 * 1. 页码、列表数据、分页状态均由 ViewModel 管理，避免在 UI 层维护。
 * 2. [pagingEvents] 为 true 时，加载更多会被拦截并发出 [blockedEvent]。
 * 3. 统一暴露 [itemsState] / [pagingEvents] / [hasMore] 等状态，方便绑定 UI。
 * 4. 通过 [resetPaging] / [loadMore] 等方法驱动分页，让子类只关注接口调用。
 */
abstract class BasePagingViewModel<T : Any> : BaseViewModel() {

    private val pagingHelper = PagingHelper<T>()

    /** 列表数据源 */
    val itemsState: LiveData<List<T>> = pagingHelper.items

    /** 分页状态事件 */
    val pagingEvents = pagingHelper.events

    /** 加载更多被拦截时发出的事件 */
    val blockedEvent = EventLiveData<Unit>()

    /** 是否允许继续分页 */
    val hasMore: Boolean
        get() = pagingHelper.hasMore

    /**
     * 触发页面加载
     * @param reset 是否需要重置列表
     */
    fun loadPage(reset: Boolean) {
        // Reset runs first so that currentPage below is read after the reset.
        if (reset) pagingHelper.reset()
        fetchPage(pagingHelper.currentPage)
    }

    /**
     * 分页请求入口，由子类实现。
     * @param page 当前页
     */
    abstract fun fetchPage(page: Int)

    /**
     * 将接口返回的分页数据交给帮助类处理。
     */
    fun handlePage(page: IPageBean<T>?) {
        pagingHelper.onPageLoaded(page)
    }

    /**
     * 对外暴露刷新
     */
    fun refresh() {
        loadPage(reset = true)
    }

    /**
     * 对外暴露加载更多
     */
    fun loadMore() {
        // A true value in pagingEvents blocks loading more: blockedEvent is posted and no request
        // is made.
        if (pagingEvents.value == true) {
            blockedEvent.postValue(Unit)
            return
        }
        loadPage(reset = false)
    }

    /**
     * 对外暴露分页重置
     */
    fun resetPaging() {
        // Uses clear rather than reset and starts no request; refresh is needed to fetch again.
        pagingHelper.clear()
    }
}
