/*
 * Renders plain strings as tag chips, where each row's root view is expected to be a TextView from
 * item_college_tag. The type chosen at construction controls the styling. Detail, the default,
 * only sets the text. SearchList also sets margins, a text colour and a rounded background.
 * Margins go on the row's RecyclerView.LayoutParams, which are created reflectively when the view
 * has none of that type.
 */
package com.melrevex.fxvip.ui.service.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.ext.getDimenPixels
import com.melrevex.fxvip.R
import com.melrevex.fxvip.utils.extensions.getColor

class CollegeTagAdapter(data: MutableList<String>, val type: Type = Type.Detail) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_college_tag, data) {
    enum class Type {
        SearchList,
        Detail,
    }

    override fun convert(holder: BaseViewHolder, bean: String) {
        // If the root view is not a TextView, the safe cast yields null and the row is left
        // unstyled.
        val tvTag = holder.itemView as? TextView
        tvTag?.let {
            it.text = bean
            if (type == Type.SearchList) {
                try {
                    (it.layoutParams as? RecyclerView.LayoutParams)?.also { params ->
                        params.setMargins(
                            0, getDimenPixels(R.dimen.dp_2),
                            getDimenPixels(R.dimen.dp_4), getDimenPixels(R.dimen.dp_2)
                        )
                        it.layoutParams = params
                    } ?: run {
                        // no RecyclerView params yet: create them reflectively
                        (RecyclerView.LayoutParams::class.java.getDeclaredConstructor().apply {
                            isAccessible = true
                        }.newInstance() as RecyclerView.LayoutParams).also { params ->
                            params.setMargins(
                                0, getDimenPixels(R.dimen.dp_2),
                                getDimenPixels(R.dimen.dp_4), getDimenPixels(R.dimen.dp_2)
                            )
                            it.layoutParams = params
                        }
                    }
                } catch (e: Exception) {
                    // Any failure while setting margins, such as the reflective constructor
                    // throwing, is only logged, and the colour and background below are still
                    // applied.
                    LogUtils.logDebugMessage(e.message)
                }
                it.setTextColor(getColor(R.color.color_title))
                it.setBackgroundResource(R.drawable.shape_color_background_r4)
            }
        }
    }
}
