/*
 * Renders year strings as tab rows, with the row at selectedPosition in a larger, medium-weight,
 * white style and every other row in a smaller, regular-weight style using the alpha_60_white
 * color.
 */
package com.melrevex.fxvip.ui.main.adapter

import android.text.SpannableStringBuilder
import android.text.SpannedString
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.ItemTourAlbumYearBinding
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.utils.extensions.withFont
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.extensions.withAbsoluteSizeDp

class TourAlbumTabAdapter(year: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tour_album_year, year) {
    /**
     * Assigning this does not rebind rows, so styles change only when convert runs again.
     */
    var selectedPosition = 0
    override fun convert(viewHolder: BaseViewHolder, year: String) {
        viewHolder.convertWithBinding(ItemTourAlbumYearBinding::bind) {
            // Compares the row's adapter position rather than the year value, so with
            // selectedPosition 2 only the third row is highlighted, even if years repeat.
            if (viewHolder.adapterPosition == selectedPosition) {
                val spanBuilder = SpannableStringBuilder()
                // Selected row: 24dp digits, 20dp 年 suffix.
                spanBuilder.withFont(R.font.harmonyos_sans_sc_number_medium) {
                    withAbsoluteSizeDp(24f) {
                        append(year)
                    }
                    withAbsoluteSizeDp(20f) {
                        append("年")
                    }
                }
                tvYear.text = SpannedString(spanBuilder)
                tvYear.setTextColor(getColor(R.color.white))
            } else {
                val spanBuilder = SpannableStringBuilder()
                // Unselected row: 18dp digits, 14dp suffix.
                spanBuilder.withFont(R.font.harmonyos_sans_sc_number_regular) {
                    withAbsoluteSizeDp(18f) {
                        append(year)
                    }
                    withAbsoluteSizeDp(14f) {
                        append("年")
                    }
                }
                tvYear.text = SpannedString(spanBuilder)

                tvYear.setTextColor(getColor(R.color.alpha_60_white))
            }
        }
    }
}
