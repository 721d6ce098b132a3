/*
 * Fills each item_college_major row from the CollegeSpecialMajorBean list given at construction,
 * with BaseQuickAdapter calling convert once per row.
 */
package com.melrevex.fxvip.ui.service.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.CollegeSpecialMajorBean
import com.melrevex.fxvip.databinding.ItemCollegeMajorBinding
import com.melrevex.fxvip.utils.extensions.convertWithBinding

class CollegeMajorAdapter(majors: List<CollegeSpecialMajorBean>) :
    BaseQuickAdapter<CollegeSpecialMajorBean, BaseViewHolder>(
        R.layout.item_college_major,
        majors
    ) {

    /**
     * The bean's name, educational and graduate values are copied onto the name, level and year
     * views as they are, with no fallback for empty values.
     */
    override fun convert(holder: BaseViewHolder, bean: CollegeSpecialMajorBean) {
        holder.convertWithBinding(ItemCollegeMajorBinding::bind) {
            name.text = bean.name
            level.text = bean.educational
            year.text = bean.graduate
        }
    }
}
