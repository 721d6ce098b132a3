/*
 * Backs the feedback screen: it loads feedback types, the red-point flag and the common questions,
 * and submits feedback, publishing each result through read-only LiveData backed by private
 * mutable fields. Common questions are shown three at a time by a coroutine that changes page
 * every five seconds. Each reload cancels that coroutine and resets page before starting a new
 * one.
 */
package com.melrevex.fxvip.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.api.getOpenService
import com.melrevex.fxvip.bean.FeedbackBean
import com.melrevex.fxvip.bean.NormalQuestionAnswerBean
import com.melrevex.fxvip.bean.body.FeedbackBody
import com.melrevex.fxvip.utils.extensions.launchRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 意见反馈。
 */
class FeedbackViewModel : BaseViewModel() {
    val feedbackList: LiveData<List<FeedbackBean>>
        get() = feedbackListData
    private val feedbackListData = MutableLiveData<List<FeedbackBean>>()
    private val redPointData = MutableLiveData<Boolean>()
    val redPoint: LiveData<Boolean> = redPointData
    // 当前的常见问题。
    private val normalQuestions = mutableListOf<NormalQuestionAnswerBean>()
    // 要展示的常见问题。
    val normalQuestionList: LiveData<List<NormalQuestionAnswerBean>>
        get() = normalQuestionData
    private val normalQuestionData = MutableLiveData<List<NormalQuestionAnswerBean>>()
    // 当前页（记录）
    private var page: Int = 0
    // 自动切换常见问题的job
    private var autoChangeJob: Job? = null

    fun getFeedbackType() {
        launchRequest({
            getApiService().getFeedbackTypes()
        }, {
            // A null result is published as an empty list.
            feedbackListData.value = it.orEmpty().toList()
        })
    }

    fun getNormalQuestion() {
        launchRequest({
            getOpenService().getCommonProblems()
        }, {
            // Stops the previous rotation first, so an older loop does not keep paging over the
            // new list.
            autoChangeJob?.cancel()
            page = 0
            with(normalQuestions) {
                clear()
                addAll(it.orEmpty().toList())
                // 当常见问题超过3个的时候才展示，展示3条。
                if (this.size <= 3) {
                    normalQuestionData.value = emptyList()
                    // Returns from the success lambda only. Rotation is already cancelled, so
                    // three or fewer questions leave the section empty.
                    return@launchRequest
                }
                // 如果超过3条，那么在最后用开头的数据补齐，使总数为3的倍数。
                when (this.size % 3) {
                    1 -> {
                        add(this[0])
                        add(this[1])
                    }
                    2 -> {
                        add(this[0])
                    }
                }
                autoChangeNormalQuestion()
            }
        })
    }

    /**
     * 开始自动切换常见问题。
     */
    private fun autoChangeNormalQuestion() {
        autoChangeJob = viewModelScope.launch {
            while (true) {
                LogUtils.logDebugMessage("触发换页，当前是第${page}页")
                // Copies the three-item slice, since subList is a view over normalQuestions, which
                // a later reload clears.
                normalQuestionData.value = normalQuestions.subList(page * 3, (page + 1) * 3).toList()
                // size / 3 - 1 is the last page index, so with 9 items page 2 wraps back to 0.
                if (page == normalQuestions.size / 3 - 1) {
                    page = 0
                } else {
                    page++
                }
                // The loop ends only when the job is cancelled, either by a reload or when
                // viewModelScope is cleared.
                delay(5000L)
            }
        }
    }

    fun getRedPoint() {
        launchRequest({
            getApiService().getShowReadPoint()
        }, {
            // A null response counts as no red point.
            redPointData.value = it?.isDisplay ?: false
        })
    }

    fun sendFeedback(body: FeedbackBody) {
        launchRequest({
            getApiService().submitFeedback(body)
        }, {
            // On success, a toast text and 0 are posted to the base class's events.
            showToast.postValue("提交成功")
            finishActivity.postValue(0)
        }, showLoading = true)
    }

}
