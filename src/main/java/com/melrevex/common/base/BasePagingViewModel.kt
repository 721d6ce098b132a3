package com.melrevex.common.base

import androidx.lifecycle.LiveData
import com.melrevex.common.bean.IPageBean

/**
 * 通用分页 ViewModel
 *
 * 封装 [PagingHelper]，统一处理分页列表数据和状态。
 *
 * 1. 页码、列表数据、分页状态均由 ViewModel 管理，避免在 UI 层维护。
 * 2. [loadingState] 为 true 时，加载更多会被拦截并发出 [blockedEvent]。
 * 3. 统一暴露 [items] / [loadingState] / [hasMore] 等状态，方便绑定 UI。
 * 4. 通过 [resetPaging] / [loadMore] 等方法驱动分页，让子类只关注接口调用。
 */
abstract class BasePagingViewModel<T : Any> : BaseViewModel() {

    private val pagingHelper = PagingHelper<T>()

    /** 列表数据源 */
    val items: LiveData<List<T>> = pagingHelper.items

    /** 分页状态事件 */
    val loadingState = pagingHelper.lastPageEvent

    /** 加载更多被拦截时发出的事件 */
    val blockedEvent = EventLiveData<Unit>()

    /** 是否允许继续分页 */
    val hasMore: Boolean
        get() = pagingHelper.lastPageEvent.value != true

    /**
     * 触发页面加载
     * @param reset 是否需要重置列表
     */
    fun loadPage(reset: Boolean) {
        // Reset runs first so that currentPage below is read after the reset.
        if (reset) pagingHelper.reset()
        loadPageData(pagingHelper.nextPage)
    }

    /**
     * 分页请求入口，由子类实现。
     * @param page 当前页
     */
    abstract fun loadPageData(page: Int)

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
        // A true value in loadingState blocks loading more: blockedEvent is posted and no request
        // is made.
        if (loadingState.value == true) {
            blockedEvent.postValue(Unit)
            return
        }
        loadPage(reset = false)
    }

    /**
     * 对外暴露分页重置
     */
    fun resetPaging() {
        // Only the page number goes back to the first page: the list stays, and no request starts;
        // refresh is needed to fetch again.
        pagingHelper.resetPage()
    }
}
