/*
 * Binds each brochure bean to a row from item_college_admission_brochure and shows its title and
 * release time.
 */
package com.melrevex.fxvip.ui.service.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.CollegeAdmissionBrochureBean
import com.melrevex.fxvip.databinding.ItemCollegeAdmissionBrochureBinding
import com.melrevex.fxvip.utils.extensions.convertWithBinding

class CollegeAdmissionBrochureAdapter(
    brochures: MutableList<CollegeAdmissionBrochureBean>
) : BaseQuickAdapter<CollegeAdmissionBrochureBean, BaseViewHolder>(
    R.layout.item_college_admission_brochure,
    brochures
) {

    override fun convert(holder: BaseViewHolder, bean: CollegeAdmissionBrochureBean) {
        // The block runs with the row binding as its receiver, which is how brochureName and time
        // resolve to that row's views.
        holder.convertWithBinding(ItemCollegeAdmissionBrochureBinding::bind) {
            brochureName.text = bean.title
            time.text = bean.releaseTime
        }
    }
}
