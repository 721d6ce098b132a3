/*
 * Binds each college search row. It loads the logo centre-cropped, shows the name and then area
 * and department joined by a space, and fills a nested flexbox list of feature tags.
 */
package com.melrevex.fxvip.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.CollegeListItemBean
import com.melrevex.fxvip.databinding.ItemSearchCollegeBinding
import com.melrevex.fxvip.ui.service.adapter.CollegeTagAdapter
import com.melrevex.fxvip.utils.extensions.bindingOf
import com.google.android.flexbox.FlexboxLayoutManager

class SearchCollegeListAdapter(
    majors: List<CollegeListItemBean>
) :
    BaseQuickAdapter<CollegeListItemBean, BaseViewHolder>(R.layout.item_search_college, majors) {

    override fun convert(holder: BaseViewHolder, data: CollegeListItemBean) {
        val binding = holder.bindingOf(ItemSearchCollegeBinding::bind)
        val collegeAvatar = binding.ivCollegeAvatar
        val collegeNameText = binding.collegeNameText
        val collegeLocationText = binding.collegeLocationText
        val collegeTagList = binding.collegeTagList

        collegeAvatar.loadWithDefaults(data.logo, centerCrop = true)
        collegeNameText.text = data.name
        collegeLocationText.text = data.area + " " + data.department

        // A fresh tag adapter and FlexboxLayoutManager are built on every bind from a copy of the
        // feature list. A null feature list gives an empty tag row.
        val tagAdapter = CollegeTagAdapter(data.feature?.toMutableList() ?: mutableListOf(),CollegeTagAdapter.Type.SearchList)
        collegeTagList.apply {
            layoutManager = FlexboxLayoutManager(context)
            adapter = tagAdapter
        }
    }
}
