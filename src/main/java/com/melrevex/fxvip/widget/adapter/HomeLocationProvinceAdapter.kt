/*
 * Binds province rows, showing each row's index tag as a group header only on the first row of a
 * run of equal tags. Rows must be sorted by tag, or a letter's header repeats.
 */
package com.melrevex.fxvip.widget.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.ProvinceBean

class HomeLocationProvinceAdapter(data: List<ProvinceBean.Province>) :
    BaseQuickAdapter<ProvinceBean.Province, BaseViewHolder>(
        R.layout.item_home_location_dialog_province,
        data
    ) {
    override fun convert(helper: BaseViewHolder, item: ProvinceBean.Province) {
        // indexOf returns the first equal element, so rows that compare equal all take the first
        // one's index.
        val index = data.indexOf(item)
        val tvPinyinInitial by lazy { helper.getView<TextView>(R.id.tv_pinyin_initial) }
        val tvProvince by lazy { helper.getView<TextView>(R.id.tv_province) }
        tvPinyinInitial.text = item.baseIndexTag
        // 同一首字母只在第一项显示
        tvPinyinInitial.visibility =
            if (index == 0 || data[index - 1].baseIndexTag != item.baseIndexTag) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        tvProvince.text = item.province
    }
}
