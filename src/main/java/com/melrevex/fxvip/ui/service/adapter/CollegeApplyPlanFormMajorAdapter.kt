/*
 * Binds each major to a row of a school's nested list, showing its code, an optional description,
 * the planned count with 人 and the study length with 年.
 */
package com.melrevex.fxvip.ui.service.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.Major
import com.melrevex.fxvip.databinding.ItemCollegeApplyPlanFormMajorBinding
import com.melrevex.fxvip.utils.extensions.convertWithBinding

class CollegeApplyPlanFormMajorAdapter(
    data: List<Major>
) : BaseQuickAdapter<Major, BaseViewHolder>(
    R.layout.item_college_apply_plan_form_major,
    data
) {
    override fun convert(
        holder: BaseViewHolder,
        bean: Major
    ) {
        holder.convertWithBinding(ItemCollegeApplyPlanFormMajorBinding::bind) {
            majorName.text = bean.code
            val speciality = bean.speciality
            // A recycled row may have been hidden before, so the description is made visible again
            // whenever speciality is non-null, even when it is an empty string.
            if (speciality == null) {
                majorDescription.visibility = View.GONE
            } else {
                majorDescription.visibility = View.VISIBLE
                majorDescription.text = speciality
            }
            // The values are shown with suffixes, so planCount 3 and learnYears 4 display as "3人"
            // and "4年".
            plan.text = "${bean.planCount}人"
            length.text = "${bean.learnYears}年"
        }
    }
}
