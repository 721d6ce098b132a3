/*
 * Loads one page of feedback entries with launchRequest and reports through two event LiveData:
 * the page on success, and a completion signal after both success and failure.
 */
package com.melrevex.fxvip.ui.mine.viewmodel

import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.bean.FeedBackListBean
import com.melrevex.fxvip.bean.PageBean
import com.melrevex.fxvip.utils.extensions.launchRequest

/**
 * 意见反馈列表的viewModel
 */
class FeedBackListViewModel : BaseViewModel() {

    /**
     * 意见反馈的列表和分页数据
     */
    private val feedBackPage = EventLiveData<PageBean<FeedBackListBean>>()

    /**
     * 获取列表的请求结束（成功或失败）时的通知
     */
    private val completion = EventLiveData<Unit>()

    /**
     * 获取意见反馈列表
     */
    fun getFeedBackList(page: Int, pageSize: Int) {
        launchRequest(
            { apiService.getFeedbackList(page, pageSize) },
            success = {
                it?.run {
                    // A missing results list becomes empty, so observers need not check it, but a
                    // null page itself is still posted as is.
                    if (results == null) {
                        results = emptyList()
                    }
                }
                feedBackPage.value = it
                completion.value = Unit
            }, error = {
                completion.value = Unit
                false
            }
        )
    }

    /**
     * Returns the writable EventLiveData itself, not a read-only view.
     */
    fun observeFeedBackListAndPage() = feedBackPage

    fun observeCompletion() = completion
}
