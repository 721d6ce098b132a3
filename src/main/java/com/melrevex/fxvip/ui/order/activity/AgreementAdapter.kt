/*
 * Shows each string of the given list as one row, a plain TextView in the theme colour at 12sp.
 */
package com.melrevex.fxvip.ui.order.activity

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.fxvip.R
import com.melrevex.fxvip.utils.extensions.getColor

/**
 * 协议条目适配器
 */
internal class AgreementAdapter(list: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(list) {

    /**
     * Ignores layoutResId and builds the row in code, so no layout file is inflated and every row
     * is a TextView.
     */
    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        val textView = TextView(parent.context)
        textView.setTextColor(getColor(R.color.color_theme))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        return textView
    }

    override fun convert(helper: BaseViewHolder, item: String?) {
        // Checks that the row is the TextView built in getItemView before casting it.
        if (helper.itemView is TextView) {
            (helper.itemView as TextView).text = item
        }
    }
}
