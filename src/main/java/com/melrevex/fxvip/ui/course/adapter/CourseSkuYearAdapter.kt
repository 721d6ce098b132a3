/*
 * Binds year options for a course SKU picker, marking both the name text and the frame root
 * selected for the item equal to selectedItem.
 */
package com.melrevex.fxvip.ui.course.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.CourseSkuYearBean
import com.melrevex.fxvip.databinding.ItemSelectCourseSpecificationBinding
import com.melrevex.fxvip.utils.extensions.bindingOf

/**
 * 课程规格Sku-年份
 */
class CourseSkuYearAdapter(
    data: MutableList<CourseSkuYearBean>,
    selectedData: CourseSkuYearBean? = null,
) : BaseQuickAdapter<CourseSkuYearBean, BaseViewHolder>(
    R.layout.item_select_course_specification,
    data
) {

    var selectedItem: CourseSkuYearBean? = selectedData

    init {
        // When no selection is given, the first year is preselected. An empty list leaves it null,
        // so no row is marked.
        if (selectedItem == null && data.isNotEmpty()) {
            selectedItem = data[0]
        }
    }

    override fun convert(helper: BaseViewHolder, item: CourseSkuYearBean) {
        val binding = helper.bindingOf(ItemSelectCourseSpecificationBinding::bind)
        val nameTextView = binding.specificationNameText
        // Uses equals(), so which row is marked depends on how the bean defines equality.
        nameTextView.isSelected = selectedItem == item
        nameTextView.text = item.year
        binding.frameRoot.isSelected = selectedItem == item
    }
}
