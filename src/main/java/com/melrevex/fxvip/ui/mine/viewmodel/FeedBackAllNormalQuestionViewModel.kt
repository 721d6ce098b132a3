/*
 * Fetches the question groups for types 0 and 1 from openService.getProblemGroups as two named
 * RequestAction objects and runs them together through requestAll. Both results go into problems
 * as a two-entry list. Each success callback rebuilds the whole list and copies the other entry
 * from the current value. The list therefore always has two entries, and the entry for a request
 * that has not yet succeeded is empty.
 */
package com.melrevex.fxvip.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.fxvip.api.RequestAction
import com.melrevex.fxvip.api.openService
import com.melrevex.fxvip.bean.AllFeedbackNormalQuestionResponse
import com.melrevex.fxvip.utils.extensions.requestAll

class FeedBackAllNormalQuestionViewModel : BaseViewModel() {

    private val mutableProblems = MutableLiveData<List<List<AllFeedbackNormalQuestionResponse>>>()
    val problems: LiveData<List<List<AllFeedbackNormalQuestionResponse>>> = mutableProblems

    fun getAllProblems() {
        // 去掉空分组，记录每组在全部问题中的起始序号以及组内每个问题的位置
        fun List<AllFeedbackNormalQuestionResponse>?.assignIndexes(): List<AllFeedbackNormalQuestionResponse>? {
            var index = 0

            // A null receiver yields null, which both callers turn into an empty list, and null
            // groups are dropped before numbering.
            val nonNullList = this?.filterNotNull()
            nonNullList?.forEach {
                it.firstIndex = index
                // firstIndex is the running total of problems in the earlier groups, so groups of
                // 3 and 2 problems get 0 and 3.
                index += it.problems?.size ?: 0
                // This lambda's index shadows the outer counter, so questionPosition restarts at 0
                // in each group.
                it.problems?.forEachIndexed { index, feedbackNormalQuestionBean ->
                    feedbackNormalQuestionBean?.questionPosition = index
                }
            }
            return nonNullList
        }

        // 结果列表：第 0 项为常见问题，第 1 项为导览问题
        val request1 = RequestAction("normalProblems", {
            openService.getProblemGroups(0)
        }, {
            mutableProblems.value = listOf(
                it.assignIndexes() ?: listOf(),
                mutableProblems.value?.getOrNull(1) ?: listOf()
            )
        })

        val request2 = RequestAction("tourProblems", {
            openService.getProblemGroups(1)
        }, {
            mutableProblems.value =
                listOf(
                    mutableProblems.value?.getOrNull(0) ?: listOf(),
                    it.assignIndexes() ?: emptyList()
                )
        })


        requestAll(arrayOf(request1, request2))
    }
}
