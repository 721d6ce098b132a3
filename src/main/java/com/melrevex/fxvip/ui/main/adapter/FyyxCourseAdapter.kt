/*
 * Binds FyyxCourseBean items into item_fyyx_course rows, filling the image, titles and price, and
 * opening the course detail for the row's productNumber on tap. convert wraps each holder in
 * ItemFyyxCourseBinding and hands off to bindItem, which does all per-row work. When
 * sortGroupVisible is true, each row shows a 1-based rank badge, the list title appears only on
 * the first row, and the avatar gets a larger top margin than when the group is hidden. Every
 * layout-param edit sits in a try/catch, so a failure is only logged and binding goes on.
 */
package com.melrevex.fxvip.ui.main.adapter

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.common.ext.dimenPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.DetailType
import com.melrevex.fxvip.bean.fyyx.FyyxCourseBean
import com.melrevex.fxvip.databinding.ItemFyyxCourseBinding
import com.melrevex.fxvip.ui.course.activity.CourseDetailActivityNew
import com.melrevex.fxvip.utils.CoursePriceHelper
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.widget.FyyxSortBadgeView

/**
 * sortGroupVisible is fixed for the adapter's lifetime, so every row uses the same mode, either
 * ranked or plain.
 */
class FyyxCourseAdapter(
    data: MutableList<FyyxCourseBean>,
    private val sortGroupVisible: Boolean = true,
) : BaseQuickAdapter<FyyxCourseBean, BaseViewHolder>(R.layout.item_fyyx_course, data) {

    /**
     * Lazy, so it is computed on first use and then kept, even if the screen width changes later.
     * It is the screen width minus dp_199; for example, a 1080 px screen with dp_199 resolving to
     * 597 px gives 483 px.
     */
    private val priceMaxWidth by lazy {
        DisplayUtil.getScreenWidth(mContext) - dimenPx(R.dimen.dp_199)
    }

    /**
     * Built once and shared by every row's sort badge.
     */
    private val iconConfig = FyyxSortBadgeView.IconConfig(
        iconWidth = dimenPx(R.dimen.dp_24),
        iconHeight = dimenPx(R.dimen.dp_29),
        textSize = dimenPx(R.dimen.dp_14),
    )

    override fun convert(viewHolder: BaseViewHolder, item: FyyxCourseBean) {
        viewHolder.convertWithBinding(ItemFyyxCourseBinding::bind) {
            bindItem(this, item, viewHolder)
        }
    }

    /**
     * The holder is passed in only so the row's adapter position can be read for the rank.
     */
    private fun bindItem(binding: ItemFyyxCourseBinding, item: FyyxCourseBean, helper: BaseViewHolder) {
        // The listener is re-set on every bind, so a recycled row always opens the item it
        // currently shows. Debouncing drops rapid repeat taps.
        ClickUtils.applySingleDebouncing(binding.root) {
            // A null productNumber shows a toast instead of navigating.
            item.productNumber?.let {
                CourseDetailActivityNew.start(mContext, it, DetailType.PRODUCT)
            } ?: ToastUtils.showToast("课程信息异常")
        }
        binding.ivAvatar.loadWithDefaults(item.imageUrl)
        binding.tvTitle.text = item.name
        binding.tvSecondTitle.text = item.subTitle
        try {
            val layoutParams = binding.priceView.layoutParams
            (layoutParams as? ConstraintLayout.LayoutParams)?.let {
                // Caps the price view's width when it is sized by match constraints.
                it.matchConstraintMaxWidth = priceMaxWidth
                binding.priceView.layoutParams = it
            } ?: run {
                // 不是 ConstraintLayout.LayoutParams 时通过反射新建一份布局参数
                val constructor = ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor()
                // The fallback params come from a reflective no-arg constructor and start from
                // defaults, with only the max width set on them.
                constructor.isAccessible = true
                val newLayoutParams = constructor.newInstance() as ConstraintLayout.LayoutParams
                newLayoutParams.matchConstraintMaxWidth = priceMaxWidth
                binding.priceView.layoutParams = newLayoutParams
            }
        } catch (e: Exception) {
            // Any layout-param failure is only logged, so the rest of the row still binds.
            LogUtils.logDebugMessage(e.message)
        }
        val priceDisplay = CoursePriceHelper.fyyxCourseDisplay(item)
        // The badge shows only when hasReceivableCoupon is exactly true; null counts as false.
        binding.priceView.bindPrice(
            priceDisplay.bean,
            dimenPx(R.dimen.dp_18),
            dimenPx(R.dimen.dp_25),
            dimenPx(R.dimen.dp_12),
            showBadge = item.hasReceivableCoupon == true
        )
        // Visibility is set on every bind, in both directions, because recycled rows may carry the
        // other state.
        binding.groupSort.visibility = if (sortGroupVisible) View.VISIBLE else View.GONE
        if (sortGroupVisible) {
            // bindingAdapterPosition is 0-based, so the first row gets rank 1. A holder with no
            // adapter position (-1) would get 0.
            val position = helper.bindingAdapterPosition + 1
            binding.viewSortBadge.bindSort(position, iconConfig)
            // The list title appears only above the first ranked row.
            binding.tvCourseListTitle.visibility =
                if (position == 1) View.VISIBLE else View.GONE
            // In ranked mode the avatar's top margin is dp_16. The left, end and bottom values are
            // read back from the current params, with 0 used when they are not MarginLayoutParams.
            try {
                val layoutParams = binding.ivAvatar.layoutParams
                (layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
                    layoutParams.setMargins(
                        (binding.ivAvatar.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                            ?: 0,
                        dimenPx(R.dimen.dp_16),
                        (binding.ivAvatar.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd
                            ?: 0,
                        (binding.ivAvatar.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                            ?: 0
                    )
                    // Reassigning the params makes the new margins take effect.
                    binding.ivAvatar.layoutParams = layoutParams
                } ?: run {
                    val constructor =
                        ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor()
                    // The fallback builds fresh default params but still copies whatever margins
                    // the old params exposed.
                    constructor.isAccessible = true
                    val newLayoutParams = constructor.newInstance() as ConstraintLayout.LayoutParams
                    newLayoutParams.setMargins(
                        (binding.ivAvatar.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                            ?: 0,
                        dimenPx(R.dimen.dp_16),
                        (binding.ivAvatar.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd
                            ?: 0,
                        (binding.ivAvatar.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                            ?: 0
                    )
                    binding.ivAvatar.layoutParams = newLayoutParams
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }

        } else {
            // Plain mode sets the top margin to dp_12 explicitly, because a recycled row may still
            // hold the ranked dp_16.
            try {
                val layoutParams = binding.ivAvatar.layoutParams
                (layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
                    layoutParams.setMargins(
                        (binding.ivAvatar.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                            ?: 0,
                        dimenPx(R.dimen.dp_12),
                        (binding.ivAvatar.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd
                            ?: 0,
                        (binding.ivAvatar.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                            ?: 0
                    )
                    binding.ivAvatar.layoutParams = layoutParams
                } ?: run {
                    val constructor = ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor()
                    constructor.isAccessible = true
                    val newLayoutParams = constructor.newInstance() as ConstraintLayout.LayoutParams
                    newLayoutParams.setMargins(
                        (binding.ivAvatar.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                            ?: 0,
                        dimenPx(R.dimen.dp_12),
                        (binding.ivAvatar.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd
                            ?: 0,
                        (binding.ivAvatar.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                            ?: 0
                    )
                    binding.ivAvatar.layoutParams = newLayoutParams
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }
        }
    }
}
