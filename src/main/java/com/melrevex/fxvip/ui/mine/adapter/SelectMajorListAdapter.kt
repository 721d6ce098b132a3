/*
 * Lists major names in the selected-school row with the area text hidden, and colours the first
 * occurrence of a non-blank keyword in the theme colour.
 */
package com.melrevex.fxvip.ui.mine.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.ItemSelectedSchoolBinding
import com.melrevex.fxvip.utils.extensions.bindingOf
import com.melrevex.fxvip.utils.extensions.getColor

class SelectMajorListAdapter(majors: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_selected_school, majors) {

    var keyword: String? = null

    override fun convert(holder: BaseViewHolder, data: String) {
        holder.bindingOf(ItemSelectedSchoolBinding::bind).run {
            schoolNameText.text = data
            // The keyword is read at bind time, so a new keyword shows only on rows bound again; a
            // null or blank keyword leaves the plain name.
            keyword?.takeIf { it.isNotBlank() && data.contains(it) }?.let {
                val index = data.indexOf(it)
                if (index != -1) {
                    val ss = SpannableStringBuilder().apply {
                        append(data.substring(0, index))
                        // This index shadows the outer one but holds the same value, the prefix
                        // length. For example, "计算机科学" with "科学" gives a span from 3 to 5 and an
                        // empty tail.
                        val index = length
                        append(it)
                        setSpan(ForegroundColorSpan(getColor(R.color.color_theme)), index, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        append(data.substring(index + it.length, data.length))
                    }
                    schoolNameText.text = SpannedString(ss)
                }
            }
            schoolAreaText.visibility = View.GONE
            divideLine.visibility = if (mData.indexOf(data) == mData.size - 1) View.GONE else View.VISIBLE
        }
    }

}
