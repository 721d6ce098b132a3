/*
 * Shows a list of colleges, one row each, with the college name and area, and marks the part of
 * the name that matches the search keyword in the theme colour. Each row is built again from the
 * current `keyword` every time it is bound, so a row already on screen keeps its old highlight
 * until it is bound again.
 */
package com.melrevex.fxvip.ui.mine.adapter

import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.AdmittedCollegeBean
import com.melrevex.fxvip.databinding.ItemSelectedSchoolBinding
import com.melrevex.fxvip.utils.extensions.bindingOf
import com.melrevex.fxvip.utils.extensions.getColor

class SelectSchoolListAdapter(schools: List<AdmittedCollegeBean>) :
    BaseQuickAdapter<AdmittedCollegeBean, BaseViewHolder>(R.layout.item_selected_school, schools) {

    //匹配的关键字
    var keyword: String? = null

    override fun convert(holder: BaseViewHolder, data: AdmittedCollegeBean) {

        val binding = holder.bindingOf(ItemSelectedSchoolBinding::bind)

        // The plain name is set first so a row with no match still shows its name, and a reused
        // holder drops any highlight left from a previous row.
        binding.schoolNameText.text = data.name

        // The match is case-sensitive, and only the first match is coloured: for the name "ABCD"
        // and the keyword "BC", start is 1, so "A" stays plain, "BC" is coloured and "D" follows.
        keyword?.takeIf {
            it.isNotBlank() && data.name != null && data.name!!.contains(it)
        }?.let { hit ->
            val schoolName = data.name ?: return
            val start = schoolName.indexOf(hit)
            if (start != -1) {
                binding.schoolNameText.text = buildSpannedString {
                    append(schoolName.substring(0, start))
                    color(getColor(R.color.color_theme)) {
                        append(hit)
                    }
                    append(schoolName.substring(start + hit.length, schoolName.length))
                }
            }
        }

        binding.schoolAreaText.text = data.area

        // `indexOf` scans the whole list on every bind, and the divider is hidden for the last
        // element.
        binding.divideLine.isVisible = mData.indexOf(data) != mData.size - 1
    }
}
