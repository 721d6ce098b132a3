/*
 * Shows a SubjectReviewBean list in item_college_subject rows. For each row, convert writes the
 * bean's major into the name view and its subjectReview into the level view.
 */
package com.melrevex.fxvip.ui.service.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.SubjectReviewBean
import com.melrevex.fxvip.databinding.ItemCollegeSubjectBinding
import com.melrevex.fxvip.utils.extensions.convertWithBinding

class CollegeSubjectAdapter(data: List<SubjectReviewBean>) :
    BaseQuickAdapter<SubjectReviewBean, BaseViewHolder>(R.layout.item_college_subject, data) {

    override fun convert(holder: BaseViewHolder, bean: SubjectReviewBean) {
        holder.convertWithBinding(ItemCollegeSubjectBinding::bind) {
            name.text = bean.major
            // Both values are assigned unformatted, with no placeholder when they are missing.
            level.text = bean.subjectReview
        }

    }
}
