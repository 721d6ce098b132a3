/*
 * Binds each course in a compact ranked list: title, rank badge, price with an optional coupon
 * badge, and image. A debounced tap opens the course through the shared course click callback,
 * passing a reduced copy of the bean.
 */
package com.melrevex.fxvip.ui.main.adapter

import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.common.ext.dimenToPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.databinding.ItemFywjHotProductChildBinding
import com.melrevex.fxvip.ui.course.adapter.NormalCourseAdapter
import com.melrevex.fxvip.utils.CoursePriceHelper
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.widget.FyyxSortBadgeView

class FywjHotProductChildAdapter(data: List<CourseBean>) :
    BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_fywj_hot_product_child, data) {

    /**
     * Lazy, so mContext is first read on a tap, after rows have been bound, not when the adapter
     * is constructed.
     */
    private val clickCallback by lazy { NormalCourseAdapter.Callback(mContext) }

    private val iconConfig = FyyxSortBadgeView.IconConfig(
        iconWidth = dimenToPx(R.dimen.dp_19),
        iconHeight = dimenToPx(R.dimen.dp_23),
        textSize = dimenToPx(R.dimen.dp_12)
    )

    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        holder.convertWithBinding(ItemFywjHotProductChildBinding::bind) {
            tvTitle.text = item.name
            // bindingAdapterPosition is zero-based, so the first row shows rank 1; for example,
            // position 2 gives badge 3.
            val position = holder.bindingAdapterPosition + 1
            sortBadgeView.bindSort(position, iconConfig)

            val priceDisplay = CoursePriceHelper.courseDisplay(item)

            // showBadge is true only when hasReceivableCoupon is exactly true; a null value counts
            // as false.
            priceView.bindPrice(
                priceDisplay.bean,
                dimenToPx(R.dimen.dp_14),
                dimenToPx(R.dimen.dp_20),
                dimenToPx(R.dimen.dp_12),
                showBadge = item.hasReceivableCoupon == true
            )
            ivImage.loadWithDefaults(item.app_img)
            // Repeated taps in quick succession are dropped, so one tap leads to one course detail
            // request.
            ClickUtils.applySingleDebouncing(root) {
                // Only the fields needed to open the course detail are passed on
                with(CourseBean()) {
                    courseType = item.courseType
                    setpType(item.getpType())
                    uuid = item.uuid
                    clickCallback.onResult("前往课程详情", this)
                }
            }
        }
    }
}
