/*
 * Binds recommended courses into cards whose image area follows each course's aspect ratio, with a
 * title, a price and a debounced click that opens course details. The base view type 0 is reported
 * as 1002, and any other type passes through unchanged. Clicks are routed through a lazily created
 * NormalCourseAdapter.Callback built from mContext and are then recorded by ClickTracker.
 */
package com.melrevex.fxvip.ui.main.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.common.ext.dimenPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.databinding.ItemFywjHomeRecommendBinding
import com.melrevex.fxvip.ui.course.adapter.NormalCourseAdapter
import com.melrevex.fxvip.utils.CoursePriceHelper
import com.melrevex.fxvip.utils.extensions.bean.aspectRatio
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.utils.extensions.setDimensionRatio
import com.quick.qt.analytics.autotrack.ClickTracker

class FywjHomeRecommendAdapter :
    BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_fywj_home_recommend) {

    companion object {
        /**
         * The view type reported in place of the base adapter's 0.
         */
        private const val recommendViewType = 1002
    }

    /**
     * Built on first use, at the first click, rather than when the adapter is constructed.
     */
    private val clickCallback: NormalCourseAdapter.Callback by lazy {
        NormalCourseAdapter.Callback(mContext)
    }

    override fun getItemViewType(position: Int): Int {
        // 统一为推荐课程
        return super.getItemViewType(position).let {
            // Example: 0 becomes 1002, while any other type from the base adapter is returned
            // unchanged.
            if (it == 0) recommendViewType else it
        }
    }

    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        holder.convertWithBinding(ItemFywjHomeRecommendBinding::bind) {
            // Configure layout parameters
            clRoot.setDimensionRatio(
                ivImage.id,
                item.aspectRatio
            )

            // Load images
            ivImage.loadWithDefaults(
                item.app_img,
                centerCrop = false,
                crossFade = false
            )
            // The image is stretched to the view bounds, and the view's ratio comes from
            // aspectRatio above. The image is not cropped, since centerCrop is false.
            ivImage.scaleType = ImageView.ScaleType.FIT_XY

            // Process texts
            tvTitle.text = item.name
            // Three dimension sizes are passed to bindPrice, and the badge shows only when
            // hasReceivableCoupon is exactly true, so null counts as false.
            priceView.bindPrice(
                CoursePriceHelper.courseDisplay(item).bean,
                dimenPx(R.dimen.dp_16),
                dimenPx(R.dimen.dp_19),
                dimenPx(R.dimen.dp_12),
                showBadge = item.hasReceivableCoupon == true
            )
            // Set listeners
            // 课程详情
            ClickUtils.applySingleDebouncing(root) { view ->
                clickCallback.onResult("前往课程详情", item)
                // Tracked after the callback runs, and only for clicks that pass the debounce.
                ClickTracker.trackViewOnClick(view)
            }
        }
    }
}
