/*
 * Renders each school as a row with a two-digit position number, name, area, feature tags and a
 * nested list of its majors. A reused row keeps its nested setup: the spacing decoration is added
 * only when missing, and the major adapter is created on first bind and later just given new data.
 * All nested lists draw their views from one shared pool.
 */
package com.melrevex.fxvip.ui.service.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.Schools
import com.melrevex.fxvip.databinding.ItemCollegeApplyPlanFormCollegeBinding
import com.melrevex.fxvip.utils.extensions.bindingOf
import com.melrevex.fxvip.utils.extensions.formatInt
import com.melrevex.fxvip.widget.itemdecoration.NormalLinearItemDecoration

class CollegeApplyPlanFormAdapter(
    data: MutableList<Schools>
) : BaseQuickAdapter<Schools, BaseViewHolder>(
    R.layout.item_college_apply_plan_form_college,
    data
) {

    // Shared by the nested major lists of all college items.
    private val sharedRecyclerViewPool by lazy {
        RecyclerView.RecycledViewPool()
    }

    override fun convert(
        holder: BaseViewHolder,
        bean: Schools
    ) {
        val binding = holder.bindingOf(ItemCollegeApplyPlanFormCollegeBinding::bind)

        // The position is 1-based and zero-padded, so adapter position 0 shows "01" and position
        // 11 shows "12".
        binding.position.text = (holder.adapterPosition + 1).formatInt("%02d")
        binding.collegeName.text = bean.college
        binding.location.text = bean.area
        // Null features set the text to null; otherwise tags are space-separated, so [a, b] shows
        // "a b".
        binding.collegeTag.text = bean.features?.joinToString(separator = " ")

        with(binding.majorList) {
            layoutManager = CollegeApplyPlanFormLayoutManager(context)
            // Rows are rebound, so without this check each bind would stack another 8dp spacing
            // decoration.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    NormalLinearItemDecoration(
                        0,
                        0,
                        0,
                        DisplayUtil.getDimensionPixelSize(R.dimen.dp_8)
                    )
                )
            }
            // A null major list becomes empty, so a rebound row clears the majors left from its
            // previous school.
            val list = bean.majorList?.toList() ?: emptyList()
            (adapter as? CollegeApplyPlanFormMajorAdapter)?.setNewData(list)
                ?: run {
                    // The pool is set before the first adapter is attached, so every row's nested
                    // list reuses major views from it.
                    setRecycledViewPool(sharedRecyclerViewPool)
                    adapter = CollegeApplyPlanFormMajorAdapter(list)
                }
        }
    }
}
