/*
 * Renders tour SKU rows as two-line text, the name ellipsized to a fixed width above a date range
 * in a numeric font, with an optional status icon. convert first forces every row to 58dp high,
 * then picks a render path from the status tag. Stop-sale and sold-out rows go to
 * renderDisabledSku with their own icon and a dim colour, while every other tag, including a null
 * status, goes to renderNormalSku. Colours and the name width are resolved once per adapter and
 * shared by all rows. Because rows are recycled, both paths set the icon's visibility themselves.
 */
package com.melrevex.fxvip.ui.tour.adapter

import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.tour.TourProductSkuBean
import com.melrevex.fxvip.bean.tour.TourProductStatus
import com.melrevex.fxvip.databinding.ItemTourProductSkuBinding
import com.melrevex.fxvip.utils.extensions.appendEllipsized
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.utils.extensions.withFont
import com.melrevex.fxvip.utils.extensions.getColor

class TourProductSkuAdapter(
    data: List<TourProductSkuBean>
) : BaseQuickAdapter<TourProductSkuBean, BaseViewHolder>(R.layout.item_tour_product_sku, data) {

    /**
     * Read once when the adapter is built, then reused for every bound row.
     */
    private val mNormalNameColor: Int = getColor(R.color.alpha_60_white)
    private val mDateColor: Int = getColor(R.color.white)
    private val mDisabledColor: Int = getColor(R.color.alpha_20_white)
    /**
     * Widest space the name may take before appendEllipsized shortens it.
     */
    private val mNameWidth = DisplayUtil.getDimensionPixelSize(R.dimen.dp_72)

    override fun convert(viewHolder: BaseViewHolder, bean: TourProductSkuBean) {
        viewHolder.convertWithBinding(ItemTourProductSkuBinding::bind) {
            try {
                // Existing RecyclerView params only get a new height; otherwise fresh params are
                // created reflectively, and any exception is logged, leaving the row at its
                // layout's height.
                val layoutParams = root.getLayoutParams()
                if (layoutParams is RecyclerView.LayoutParams) {
                    layoutParams.height = DisplayUtil.getDimensionPixelSize(R.dimen.dp_58)
                    root.setLayoutParams(layoutParams)
                } else {
                    val constructor = RecyclerView.LayoutParams::class.java.getDeclaredConstructor()
                    constructor.isAccessible = true
                    val items = constructor.newInstance()
                    items.height = DisplayUtil.getDimensionPixelSize(R.dimen.dp_58)
                    root.setLayoutParams(items)
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }

            // A null status or an unmatched tag falls through to the normal rendering.
            when (bean.status?.tag) {
                TourProductStatus.STOP_SALE.value -> {
                    renderDisabledSku(
                        binding = this,
                        statusIcon = R.drawable.icon_tour_product_sku_stop_sale_white,
                        item = bean
                    )
                }

                TourProductStatus.SOLD_OUT.value -> {
                    renderDisabledSku(
                        binding = this,
                        statusIcon = R.drawable.icon_tour_product_sku_sold_out_white,
                        item = bean
                    )
                }

                else -> {
                    renderNormalSku(binding = this, item = bean)
                }
            }
        }
    }

    private fun renderDisabledSku(
        binding: ItemTourProductSkuBinding,
        @DrawableRes statusIcon: Int,
        item: TourProductSkuBean
    ) {
        binding.statusIcon.run {
            // Set explicitly because a recycled row may have been hidden by renderNormalSku.
            visibility = View.VISIBLE
            setImageResource(statusIcon)
        }
        binding.skuInfoText.run {
            text = buildSpannedString {
                inSpans(ForegroundColorSpan(mDisabledColor)) {
                    // A null name becomes an empty string, then is fitted to mNameWidth using the
                    // TextView passed as this@run.
                    val nameStr = item.name ?: ""
                    appendEllipsized(nameStr, this@run, mNameWidth)
                }
                // The line break puts the date range on its own second line.
                appendLine()
                // The date shares mDisabledColor with the name, so the whole row looks dimmed.
                inSpans(ForegroundColorSpan(mDisabledColor)) {
                    withFont(R.font.harmonyos_sans_sc_number_medium) {
                        append(item.rangeDateText)
                    }
                }
            }
        }
    }

    private fun renderNormalSku(binding: ItemTourProductSkuBinding, item: TourProductSkuBean) {
        binding.statusIcon.run {
            // Hides any stop-sale or sold-out icon left on a recycled row.
            visibility = View.GONE
        }
        binding.skuInfoText.run {
            text = buildSpannedString {
                inSpans(ForegroundColorSpan(mNormalNameColor)) {
                    val nameStr = item.name ?: ""
                    appendEllipsized(nameStr, this@run, mNameWidth)
                }
                appendLine()
                // Unlike the disabled path, the date takes its own colour, separate from the
                // name's mNormalNameColor.
                inSpans(ForegroundColorSpan(mDateColor)) {
                    withFont(R.font.harmonyos_sans_sc_number_medium) {
                        append(item.rangeDateText)
                    }
                }
            }
        }
    }
}
