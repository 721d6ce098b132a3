/*
 * Lists important-info lines, each a text with a leading location icon only when the pair's
 * Boolean is true. The icon is wrapped in an InsetDrawable shifted down by half the gap between
 * the font's top and ascent, so it sits closer to the text's visual centre. A null pair leaves the
 * text null and shows no icon.
 */
package com.melrevex.fxvip.ui.tour.adapter

import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.ext.dimenPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.ItemTourProductImportantInfoBinding
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.utils.extensions.getDrawable

class TourProductImportantInfoAdapter(data: List<Pair<String, Boolean>>) :
    BaseQuickAdapter<Pair<String, Boolean>, BaseViewHolder>(
        R.layout.item_tour_product_important_info,
        data
    ) {

    override fun convert(helper: BaseViewHolder, pair: Pair<String, Boolean>?) {
        helper.convertWithBinding(ItemTourProductImportantInfoBinding::bind) {
            infoText.text = pair?.first

            val metrics = infoText.paint.getFontMetrics()
            // top lies above ascent, so the difference is zero or positive; e.g. top -30 and
            // ascent -26 give 4, halved to 2px, and integer division turns an odd gap of 3 into 1.
            val verticalOffset = (metrics.ascent - metrics.top).toInt() / 2

            val drawable: Drawable? = if (pair?.second == true) {
                getDrawable(R.drawable.icon_tour_product_location_city)?.let { drawable ->
                    InsetDrawable(drawable, 0, verticalOffset, 0, -verticalOffset).apply {
                        // setCompoundDrawables draws with the drawable's own bounds, so a 14dp
                        // square is set here.
                        setBounds(0, 0, dimenPx(R.dimen.dp_14), dimenPx(R.dimen.dp_14))
                    }
                }
            } else null

            // Passing null clears an icon a recycled row may still show.
            infoText.setCompoundDrawables(drawable, null, null, null)
        }
    }
}
