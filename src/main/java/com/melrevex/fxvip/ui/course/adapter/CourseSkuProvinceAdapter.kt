/*
 * Binds province options for a course SKU picker and marks the one equal to selectedItem.
 * Provinces chosen by location get a location icon, and stop-sale, sold-out and shortage states
 * get a stock tag. Name styling goes through applyTextStyle, which is public in the companion and
 * so callable without an adapter instance. showStockStatus affects only the sold-out and shortage
 * tags; the stop-sale tag always shows.
 */
package com.melrevex.fxvip.ui.course.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.CourseSkuProvinceBean
import com.melrevex.fxvip.databinding.ItemSelectCourseSpecificationBinding
import com.melrevex.fxvip.utils.extensions.bindingOf
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.extensions.getFont

/**
 * 课程规格Sku-省份
 */
class CourseSkuProvinceAdapter(
    data: MutableList<CourseSkuProvinceBean>,
    selectedData: CourseSkuProvinceBean? = null,
    private val showStockStatus: Boolean
) : BaseQuickAdapter<CourseSkuProvinceBean, BaseViewHolder>(
    R.layout.item_select_course_specification,
    data
) {

    /**
     * Compared with == in convert; a new value takes effect only when rows are rebound.
     */
    var selectedItem: CourseSkuProvinceBean? = selectedData
    /**
     * Instance colors resolve lazily on first use. The companion colors below resolve once, when
     * the companion initialises, and all instances share them.
     */
    private val whiteColor by lazy { getColor(R.color.white) }
    private val yellowColor by lazy { getColor(R.color.yellow_2) }
    private val purpleColor by lazy { getColor(R.color.feature_purple) }
    private val grayColor by lazy { getColor(R.color.color_text) }

    companion object {
        private val themeColor = getColor(R.color.color_theme)
        private val titleColor = getColor(R.color.color_title)
        private val hintColor = getColor(R.color.color_hint)

        /**
         * 应用通用文本样式（字体 + 颜色）
         */
        fun applyTextStyle(textView: TextView, isSelected: Boolean, isStop: Boolean) {
            // Selected text uses the medium number font and unselected text the regular one,
            // whatever the stock state.
            textView.typeface = if (isSelected) {
                getFont(R.font.harmonyos_sans_sc_number_medium)
            } else {
                getFont(R.font.harmonyos_sans_sc_number_regular)
            }
            textView.setTextColor(
                if (isStop) {
                    hintColor
                } else if (isSelected) {
                    themeColor
                } else {
                    titleColor
                }
            )
        }
    }

    override fun convert(helper: BaseViewHolder, item: CourseSkuProvinceBean) {
        val binding = helper.bindingOf(ItemSelectCourseSpecificationBinding::bind)
        val nameTextView = binding.specificationNameText
        // This selected state is set first because the icon choice, the text style and the tag
        // colors below all read it.
        nameTextView.isSelected = selectedItem == item
        nameTextView.text = item.province

        // 给定位选择的项加上定位的头标
        if (item.selectByLocation) {
            // 定位选择
            val leftDrawableRes = if (nameTextView.isSelected) {
                R.drawable.icon_home_location_dialog_current_province
            } else {
                R.drawable.icon_location_province_unselect
            }
            // Sets the icon by resource id with intrinsic bounds. The else branch clears it
            // because a recycled holder may still carry the icon from a located row.
            nameTextView.setCompoundDrawablesWithIntrinsicBounds(leftDrawableRes, 0, 0, 0)
        } else {
            // 取消头标
            nameTextView.setCompoundDrawables(null, null, null, null)
        }
        // 特殊处理 nameTextView 字体和颜色
        applyTextStyle(
            textView = nameTextView,
            isSelected = nameTextView.isSelected,
            isStop = item.inventoryType == CourseSkuProvinceBean.InventoryType.StopSale
        )

        // The frame is never selected for a stop-sale item, even when it equals selectedItem,
        // though its name text still is.
        binding.frameRoot.isSelected =
            selectedItem == item && (item.inventoryType != CourseSkuProvinceBean.InventoryType.StopSale)

        val tagTextView = binding.tagText
        when (item.inventoryType) {
            CourseSkuProvinceBean.InventoryType.StopSale -> {
                // The stop-sale tag is always visible in white and ignores both showStockStatus
                // and selection.
                tagTextView.visibility = View.VISIBLE
                tagTextView.text = "停售"
                tagTextView.setTextColor(whiteColor)
                tagTextView.setBackgroundResource(R.drawable.sku_select_stop_sale_background)
            }

            CourseSkuProvinceBean.InventoryType.SoldOut -> {
                // INVISIBLE rather than GONE keeps the tag's space in the layout when stock status
                // is hidden.
                tagTextView.visibility = if (showStockStatus) View.VISIBLE else View.INVISIBLE
                tagTextView.text = "售罄"
                // Selected rows get white text on the selected background; unselected rows get the
                // purple accent.
                tagTextView.setTextColor(if (nameTextView.isSelected) whiteColor else purpleColor)
                tagTextView.setBackgroundResource(
                    if (nameTextView.isSelected) {
                        R.drawable.sku_select_reservation_background
                    } else {
                        R.drawable.sku_unselect_reservation_background
                    }
                )
            }

            CourseSkuProvinceBean.InventoryType.Shortage -> {
                tagTextView.visibility = if (showStockStatus) View.VISIBLE else View.INVISIBLE
                tagTextView.text = "即将售罄"
                tagTextView.setTextColor(if (nameTextView.isSelected) whiteColor else yellowColor)
                tagTextView.setBackgroundResource(
                    if (nameTextView.isSelected) {
                        R.drawable.sku_select_tip_background
                    } else {
                        R.drawable.sku_unselect_tip_background
                    }
                )
            }

            else -> {
                // Any other inventory type hides the tag but keeps its space. Text and background
                // from a recycled row stay unchanged.
                tagTextView.visibility = View.INVISIBLE
            }
        }
    }
}
