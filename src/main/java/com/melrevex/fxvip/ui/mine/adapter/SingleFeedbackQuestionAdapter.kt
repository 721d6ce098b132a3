/*
 * Shows the list of common feedback questions, one row each, with a two-digit number label, the
 * title, and a bottom line that is hidden under the final row.
 */
package com.melrevex.fxvip.ui.mine.adapter

import androidx.core.view.isInvisible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.AllFeedbackNormalQuestionBean
import com.melrevex.fxvip.databinding.ItemSingleFeedbackNormalQuestionBinding
import com.melrevex.fxvip.utils.extensions.bindingOf

class SingleFeedbackQuestionAdapter(data: List<AllFeedbackNormalQuestionBean>) :
    BaseQuickAdapter<AllFeedbackNormalQuestionBean, BaseViewHolder>(
        R.layout.item_single_feedback_normal_question, data
    ) {

    override fun convert(helper: BaseViewHolder, item: AllFeedbackNormalQuestionBean) {
        val binding = helper.bindingOf(ItemSingleFeedbackNormalQuestionBinding::bind)

        // `questionPosition` is counted from zero, so 0 becomes "01", 8 becomes "09" and 9 becomes
        // "10". Numbers below 9 get a leading zero.
        binding.tvSign.text = if ((item.questionPosition) < 9) {
            "0${item.questionPosition + 1}"
        } else {
            (item.questionPosition + 1).toString()

        }

        binding.tvTitle.text = item.title

        // `isInvisible` hides the line but keeps its space, so the last row is the same height as
        // the others.
        binding.bottomLine.isInvisible = helper.adapterPosition + 1 == itemCount
    }
}
