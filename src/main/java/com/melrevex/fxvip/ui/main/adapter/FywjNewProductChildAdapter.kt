/*
 * Binds each course of a new-book module as a horizontal card with a title, a 1-based rank badge,
 * a price from CoursePriceHelper and an image. A debounced tap hands a trimmed copy of the course
 * to NormalCourseAdapter.Callback with the course-detail action.
 */
package com.melrevex.fxvip.ui.main.adapter

import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.common.ext.dimenToPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.databinding.ItemFywjNewProductChildBinding
import com.melrevex.fxvip.ui.course.adapter.NormalCourseAdapter
import com.melrevex.fxvip.utils.CoursePriceHelper
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.widget.FyyxSortBadgeView

/**
 * 新书上架（子项） Adapter
 */
class FywjNewProductChildAdapter(data: List<CourseBean>) :
    BaseQuickAdapter<CourseBean, BaseViewHolder>(
        R.layout.item_fywj_new_product_child, data
    ) {

    /**
     * Lazy, so the callback is made on the first tap, after view holders exist and mContext has
     * been set.
     */
    private val clickCallback by lazy { NormalCourseAdapter.Callback(mContext) }

    // 排序徽标的图标尺寸
    private val iconConfig = FyyxSortBadgeView.IconConfig(
        dimenToPx(R.dimen.dp_19),
        dimenToPx(R.dimen.dp_23),
        dimenToPx(R.dimen.dp_12)
    )

    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        holder.convertWithBinding(ItemFywjNewProductChildBinding::bind) {

            // 1. 标题
            tvTitle.text = item.name

            // 2. 徽标：按实际顺序排序（从1开始）
            val sort = holder.bindingAdapterPosition + 1
            // Rank follows the holder's position in this list, not the course data: position 0
            // shows 1 and position 4 shows 5.
            sortBadgeView.bindSort(sort, iconConfig)

            // 3. 价格
            val result = CoursePriceHelper.courseDisplay(item)
            // The coupon badge shows only when hasReceivableCoupon is exactly true. Null and false
            // both hide it.
            priceView.bindPrice(
                result.bean,
                dimenToPx(R.dimen.dp_14),
                dimenToPx(R.dimen.dp_20),
                dimenToPx(R.dimen.dp_12),
                showBadge = item.hasReceivableCoupon == true
            )

            // 4. 图片
            ivImage.loadWithDefaults(item.app_img)

            ClickUtils.applySingleDebouncing(root) {
                // Only course type, pType and uuid are copied into a new bean, so the callback
                // sees those three fields and defaults for everything else.
                val bean = CourseBean()
                bean.courseType = item.courseType
                bean.setpType(item.getpType())
                bean.uuid = item.uuid
                clickCallback.onResult("前往课程详情", bean)
            }
        }
    }
}
