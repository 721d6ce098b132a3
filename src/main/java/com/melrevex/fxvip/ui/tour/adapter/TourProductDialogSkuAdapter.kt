/*
 * Shows the SKU options of a package dialog as selectable cards and keeps track of the chosen one.
 * Every choice goes through selectSku, which stores the SKU and passes it to onSkuSelected, so the
 * callback already fires during construction. A click on an item whose status is not null selects
 * it and redraws the list, unless its tag is stop-sale or sold-out. convert draws those two tags
 * as disabled cards with an icon and hint colours. It draws every other item as a normal card,
 * with a theme stroke and tint when it equals selectedSku.
 */
package com.melrevex.fxvip.ui.tour.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.Gravity
import android.view.View
import androidx.core.text.color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.tour.TourProductSkuBean
import com.melrevex.fxvip.bean.tour.TourProductStatus
import com.melrevex.fxvip.bean.tour.isEnableStatus
import com.melrevex.fxvip.databinding.ItemTourProductSkuBinding
import com.melrevex.fxvip.utils.extensions.appendEllipsized
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.utils.extensions.withFont
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.extensions.withAbsoluteSize

/**
 * <pre>
 *
 *     desc   : 套餐弹窗中的sku列表适配器
 *     </pre>
 */
class TourProductDialogSkuAdapter(
    data: MutableList<TourProductSkuBean>,
    bean: TourProductSkuBean? = null,
    private val onSkuSelected: (TourProductSkuBean?) -> Unit
) : BaseQuickAdapter<TourProductSkuBean, BaseViewHolder>(
    R.layout.item_tour_product_sku,
    data
) {
    /**
     * Colours and sizes are resolved once, when the adapter is created, and reused for every bound
     * row.
     */
    private val themeColor = getColor(R.color.color_theme)
    private val titleColor = getColor(R.color.color_title)
    private val textColor = getColor(R.color.color_text)
    private val hintColor = getColor(R.color.color_hint)
    private val backgroundColor = getColor(R.color.color_background)
    private val themeAlphaColor = getColor(R.color.color_theme_alpha_8)
    private val maxTextWidth = DisplayUtil.getDimensionPixelSize(R.dimen.dp_166)
    private val lineSpacing = DisplayUtil.getDimensionPixelSize(R.dimen.dp_25)
    private val smallTextSize = DisplayUtil.getDimensionPixelSize(R.dimen.dp_14)
    private val largeTextSize = DisplayUtil.getDimensionPixelSize(R.dimen.dp_18)
    private val iconSize = DisplayUtil.getDimensionPixelSize(R.dimen.dp_68)
    private val strokeWidth = DisplayUtil.getDimensionPixelSize(R.dimen.dp_1)

    /**
     * Stays null when no bean is passed and no SKU in data has an enabled status. Cards are
     * matched to it with ==, so the bean's equals decides which card looks selected.
     */
    var selectedSku: TourProductSkuBean? = null
        private set

    init {
        // firstOrNull returns null for an empty list or a list with no enabled SKU, and selectSku
        // then reports null to the callback.
        if (bean == null) {
            // 默认选中第一个可用的sku
            selectSku(data.firstOrNull { it.status.isEnableStatus() })
        } else {
            // The given bean is taken as it is, without checking that it is in data or enabled.
            selectSku(bean)
        }
        // position indexes the list passed to the constructor, not a copy of it.
        setOnItemClickListener { adapter, view, position ->
            // 没有状态的sku不响应点击
            data[position].status?.let { status ->
                when (status.tag) {
                    // 有状态标识的sku切换时的处理逻辑
                    TourProductStatus.STOP_SALE.value,
                    TourProductStatus.SOLD_OUT.value -> {

                    }

                    // Behaves the same as the else branch: it selects the SKU and redraws every
                    // row, because both the old and the new selection change appearance.
                    TourProductStatus.RESERVE_NOW.value -> {
                        selectSku(data[position])
                        adapter.notifyDataSetChanged()
                    }

                    // 无状态标识的sku切换时的处理逻辑
                    else -> {
                        selectSku(data[position])
                        adapter.notifyDataSetChanged()
                    }
                }
            }

        }
    }

    override fun convert(viewHolder: BaseViewHolder, bean: TourProductSkuBean) {
        viewHolder.convertWithBinding(ItemTourProductSkuBinding::bind) {
            // These settings are reapplied on every bind because row views are recycled.
            skuInfoText.setLineSpacing(lineSpacing.toFloat(), 0.0f)
            skuInfoText.setPadding(0, 0, 0, 0)
            skuInfoText.gravity = Gravity.CENTER
            // A null status or a null tag falls through to the normal rendering.
            when (bean.status?.tag) {
                TourProductStatus.STOP_SALE.value -> {
                    renderDisabledSku(this, R.drawable.icon_tour_product_sku_stop_sale, bean)
                }

                TourProductStatus.SOLD_OUT.value -> {
                    renderDisabledSku(this, R.drawable.icon_tour_product_sku_sold_out, bean)
                }

                else -> {
                    renderNormalSku(this, bean)
                }
            }
        }
    }

    /**
     * Does not refresh the list, so outside callers must notify the adapter themselves before the
     * highlight changes.
     */
    fun selectSku(sku: TourProductSkuBean?) {
        this.selectedSku = sku
        onSkuSelected.invoke(sku)
    }

    /**
     * A disabled card never shows the selection stroke, even when it equals selectedSku.
     */
    private fun renderDisabledSku(
        binding: ItemTourProductSkuBinding,
        iconRes: Int,
        bean: TourProductSkuBean
    ) {
        binding.statusIcon.apply {
            visibility = View.VISIBLE
            setImageResource(iconRes)
        }
        binding.skuInfoText.apply {
            // The stroke is cleared explicitly because a recycled view may still carry the
            // selected stroke.
            setBackgroundStrokeColor(Color.TRANSPARENT)
            setBackgroundStrokeWidth(0)
            setBackgroundSolidColor(backgroundColor)
            val builder = SpannableStringBuilder()
            builder.withAbsoluteSize(largeTextSize) {
                color(hintColor) {
                    // A null name becomes an empty line, and a long name is cut to maxTextWidth.
                    appendEllipsized(bean.name ?: "", this@apply, maxTextWidth)
                }
            }
            // Splits the name from the date range, and the spacing set in convert separates the
            // two lines.
            builder.appendLine()
            builder.withAbsoluteSize(smallTextSize) {
                color(hintColor) {
                    withFont(R.font.harmonyos_sans_sc_number_medium) {
                        append(bean.rangeDateText)
                    }
                }
            }
            setText(SpannedString(builder))
        }
    }

    private fun renderNormalSku(binding: ItemTourProductSkuBinding, bean: TourProductSkuBean) {
        // Hidden because a recycled view may still show the icon of a disabled item.
        binding.statusIcon.visibility = View.GONE
        binding.skuInfoText.apply {
            if (bean == selectedSku) {
                setBackgroundStrokeColor(themeColor)
                setBackgroundSolidColor(themeAlphaColor)
                setBackgroundStrokeWidth(strokeWidth)
            } else {
                // Only the width is reset here, not the stroke colour, so a width of 0 alone
                // removes the stroke.
                setBackgroundSolidColor(backgroundColor)
                setBackgroundStrokeWidth(0)
            }
            val builder = SpannableStringBuilder()
            // A selected card uses the theme colour for both lines. Other cards use the title
            // colour for the name and the text colour for the dates.
            val color = if (bean == selectedSku) themeColor else titleColor
            val subColor = if (bean == selectedSku) themeColor else textColor
            builder.withAbsoluteSize(largeTextSize) {
                color(color) {
                    appendEllipsized(bean.name ?: "", this@apply, maxTextWidth)
                }
            }
            builder.appendLine()
            builder.withAbsoluteSize(smallTextSize) {
                color(subColor) {
                    withFont(R.font.harmonyos_sans_sc_number_medium) {
                        append(bean.rangeDateText)
                    }
                }
            }
            setText(SpannedString(builder))
        }
    }
}
