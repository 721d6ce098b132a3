/*
 * Shows feedback questions grouped by type, where each outer row has a title and its own nested
 * list of questions. All nested lists share one view pool, and a recycled row keeps its nested
 * adapter and only swaps in new data. Tapping a question passes its title and answer to the
 * optional listener.
 */
package com.melrevex.fxvip.ui.mine.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.AllFeedbackNormalQuestionBean
import com.melrevex.fxvip.bean.AllFeedbackNormalQuestionResponse
import com.melrevex.fxvip.databinding.ItemFeedbackAllNormalQuestionBinding
import com.melrevex.fxvip.utils.extensions.bindingOf

/**
 * 意见反馈-全部问题适配器
 */
class AllFeedbackQuestionAdapter(data: List<AllFeedbackNormalQuestionResponse>,
                                 private val listener: OnQuestionClickListener? = null)
    : BaseQuickAdapter<AllFeedbackNormalQuestionResponse, BaseViewHolder>(R.layout.item_feedback_all_normal_question, data) {

    // Shared by all nested question lists
    private val recycledPool by lazy {
        // Created on the first bind, so nested question item views can be reused across all
        // sections.
        RecyclerView.RecycledViewPool()
    }

    override fun convert(helper: BaseViewHolder, item: AllFeedbackNormalQuestionResponse) {
        val binding = helper.bindingOf(ItemFeedbackAllNormalQuestionBinding::bind)
        binding.tvTitle.text = item.problemTpType
        binding.rcvQuestion.apply {
            setRecycledViewPool(recycledPool)
            // A recycled row already holds the adapter and layout manager from an earlier bind,
            // while a new row has no adapter yet.
            if (adapter is SingleFeedbackQuestionAdapter) {
                (adapter as SingleFeedbackQuestionAdapter).setNewData(item.problems)
            } else {
                adapter = SingleFeedbackQuestionAdapter(item.problems?.toMutableList() ?: emptyList()).apply {
                    // A null title or answer becomes an empty string, and with no listener the tap
                    // is ignored.
                    setOnItemClickListener { quickAdapter, _, position ->
                        (quickAdapter.data[position] as? AllFeedbackNormalQuestionBean)?.run {
                            listener?.onQuestionClick(title ?: "", answer ?: "")
                        }
                    }
                }
                layoutManager = LinearLayoutManager(context)
            }
        }
    }

    interface OnQuestionClickListener {
        fun onQuestionClick(question: String, answer: String)
    }
}
