/*
 * Binds each major into the selected-school row, showing its name and level; the divider is hidden
 * under the final row.
 */
package com.melrevex.fxvip.ui.mine.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.MajorListItemBean
import com.melrevex.fxvip.databinding.ItemSelectedSchoolBinding
import com.melrevex.fxvip.utils.extensions.bindingOf

class SearchMajorListAdapter(majors: List<MajorListItemBean>) :
    BaseQuickAdapter<MajorListItemBean, BaseViewHolder>(R.layout.item_selected_school, majors) {

    var keyword: String? = null

    override fun convert(holder: BaseViewHolder, data: MajorListItemBean) {
        holder.bindingOf(ItemSelectedSchoolBinding::bind).run {
            schoolNameText.text = data.name ?: ""
            schoolAreaText.text = "专业层次：${data.mold}"
            // The divider is hidden only when the item's first equal entry in mData sits at the
            // last index, so a one-item list shows none.
            divideLine.visibility = if (mData.indexOf(data) == mData.size - 1) View.GONE else View.VISIBLE
        }
    }

}
