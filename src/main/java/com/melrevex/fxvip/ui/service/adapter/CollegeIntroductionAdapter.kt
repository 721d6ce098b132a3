/*
 * Shows each introduction string as a TextView row styled by the constructor: text size in pixels,
 * line spacing, and a title or subtitle color chosen by highlighted.
 */
package com.melrevex.fxvip.ui.service.adapter

import android.util.TypedValue
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.fxvip.R
import com.melrevex.fxvip.utils.extensions.getColor

class CollegeIntroductionAdapter(
    private val textSize: Int,
    private val lineSpacing: Int,
    private val highlighted: Boolean = false
) : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_college_introduction
) {

    override fun convert(holder: BaseViewHolder, bean: String) {
        // The row layout's root view must be a TextView, or this cast throws.
        with(holder.itemView as TextView) {
            // The size is applied as raw pixels, not sp, so callers must pass an already converted
            // value.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            text = bean
            // A multiplier of 0 cancels the font's own line height, so lineSpacing works as the
            // full line height in pixels and not as extra space.
            setLineSpacing(lineSpacing.toFloat(), 0f)
            if (highlighted) {
                setTextColor(getColor(R.color.color_title))
            } else {
                setTextColor(getColor(R.color.color_subtitle))
            }
        }
    }
}
