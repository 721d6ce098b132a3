/*
 * Binds each CourseBean to a home-page course card: convert lets the constructor's compact flag
 * pick background, padding and view sizes, then fills the image, price, title and feature tags.
 * The flag is fixed for the adapter's lifetime, so every holder of one adapter takes the same
 * branch. Taps reach the caller only through the cl_content child registered in convert. The init
 * listener drops rapid repeats and hands the tapped bean to the callback.
 */
package com.melrevex.fxvip.ui.course.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.common.ext.dimenPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.databinding.ItemCourseFeatureTextViewBinding
import com.melrevex.fxvip.databinding.ItemHomeHotCourseBinding
import com.melrevex.fxvip.utils.CoursePriceHelper
import com.melrevex.fxvip.utils.ICallBack2
import com.melrevex.fxvip.utils.OSSImageScaleUtils
import com.melrevex.fxvip.utils.ValidateUtil
import com.melrevex.fxvip.utils.extensions.bindingOf

/**
 * 首页热门课程卡片适配器。
 * 当 [isCompact] 为 true 时去掉卡片背景并缩小内边距。
 */
class HomeHotCourseAdapter(
    callback: ICallBack2<String, CourseBean>,
    data: List<CourseBean>,
    private val compact: Boolean = false
) : BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_home_hot_course, data) {
    /**
     * Read-only view of the constructor flag, so callers can tell which card style this adapter
     * draws.
     */
    val isCompact: Boolean
        get() = compact

    private val maxPriceWidth by lazy { DisplayUtil.getScreenWidth(mContext) - dimenPx(R.dimen.dp_200) }
    /**
     * Avatar side in compact mode, scaled from a 375-wide reference: a 1080 px screen gives 1080 *
     * 90 / 375 = 259.2, truncated to 259 px.
     */
    private val imageWidth by lazy { (DisplayUtil.getScreenWidth(mContext) * 90f / 375).toInt() }

    init {
        // Fires only for child views registered with addOnClickListener. The first argument tells
        // the callback which action to take.
        setOnItemChildClickListener { adapter, view, position ->
            if (ValidateUtil.isDoubleClick()) {
                return@setOnItemChildClickListener 
            }
            val bean = adapter.data[position] as CourseBean
            callback.onResult("前往课程详情", bean)
        }
    }

    override fun convert(helper: BaseViewHolder, bean: CourseBean) {
        val binding = helper.bindingOf(ItemHomeHotCourseBinding::bind)

        // Root background, padding and price margin are set in both branches because recycled
        // holders keep the previous item's values. Avatar size is set only here, which holds
        // because compact never changes for an adapter.
        if (compact) {
            binding.root.background = null
            binding.root.setPadding(
                dimenPx(R.dimen.dp_12),
                dimenPx(R.dimen.dp_6),
                dimenPx(R.dimen.dp_12),
                dimenPx(R.dimen.dp_6)
            )
            // 紧凑布局动态调整尺寸
            try {
                with(binding.ivAvatar) {
                    // Reuses the existing ConstraintLayout params when present, otherwise creates
                    // an instance reflectively. Any exception is logged and the step skipped, so
                    // the image, price and tags are still bound.
                    val lp = layoutParams as? ConstraintLayout.LayoutParams ?: ConstraintLayout.LayoutParams::class.java
                        .getDeclaredConstructor().apply { isAccessible = true }.newInstance()
                    lp.width = imageWidth
                    lp.height = imageWidth
                    layoutParams = lp
                }
            } catch (e: Exception) {
                LogUtils.logDebugFormat(e.message)
            }
            try {
                // Compact cards leave 8 dp under the price, while standard cards use 4 dp.
                with(binding.normalPrice) {
                    val lp = layoutParams as? ConstraintLayout.LayoutParams ?: ConstraintLayout.LayoutParams::class.java
                        .getDeclaredConstructor().apply { isAccessible = true }.newInstance()
                    lp.bottomMargin = dimenPx(R.dimen.dp_8)
                    layoutParams = lp
                }
            } catch (e: Exception) {
                LogUtils.logDebugFormat(e.message)
            }
        } else {
            binding.root.setBackgroundResource(R.drawable.shape_solid_white_r12)
            binding.root.setPadding(
                dimenPx(R.dimen.dp_12), dimenPx(R.dimen.dp_12), dimenPx(R.dimen.dp_12), dimenPx(
                    R.dimen.dp_12
                )
            )
            try {
                with(binding.normalPrice) {
                    val lp = layoutParams as? ConstraintLayout.LayoutParams ?: ConstraintLayout.LayoutParams::class.java
                        .getDeclaredConstructor().apply { isAccessible = true }.newInstance()
                    lp.bottomMargin = dimenPx(R.dimen.dp_4)
                    layoutParams = lp
                }
            } catch (e: Exception) {
                LogUtils.logDebugFormat(e.message)
            }
        }
        // A null image URL is passed on as an empty string rather than skipping the load.
        binding.ivAvatar.loadWithDefaults(OSSImageScaleUtils.resizeLfit(bean.app_img ?: "", "h_328"))

        bindPrice(binding, bean)

        binding.tvTitle.text = bean.name
        // Combination courses decide visibility from features and draw their tags from them.
        // Other courses check features directly. INVISIBLE rather than GONE keeps the tag row's
        // space, so card heights stay aligned.
        if (bean.isCombination) {
            if (!bean.features.isNullOrEmpty()) {
                binding.tagContainer.visibility = View.VISIBLE
                // Clears tags left by the item this recycled holder showed before. In the
                // INVISIBLE branches, old tags stay attached but hidden.
                binding.tagContainer.removeAllViews()

                bean.features.forEach {
                    // Each feature string becomes one text view inflated without a parent, so its
                    // layout params are built here, with a 4 dp end margin between tags.
                    val itemBinding = ItemCourseFeatureTextViewBinding.inflate(LayoutInflater.from(mContext))
                    itemBinding.root.text = it
                    val lp = ViewGroup.MarginLayoutParams(
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT
                    ).apply {
                        marginEnd = dimenPx(R.dimen.dp_4)
                    }
                    itemBinding.root.layoutParams = lp
                    binding.tagContainer.addView(itemBinding.root)
                }
            } else {
                binding.tagContainer.visibility = View.INVISIBLE
            }
        } else {
            if (bean.features.isNullOrEmpty()) {
                binding.tagContainer.visibility = View.INVISIBLE
            } else {
                binding.tagContainer.visibility = View.VISIBLE
                binding.tagContainer.removeAllViews()

                bean.features.forEach {
                    val itemBinding = ItemCourseFeatureTextViewBinding.inflate(LayoutInflater.from(mContext))
                    itemBinding.root.text = it
                    val lp = ViewGroup.MarginLayoutParams(
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT
                    ).apply {
                        marginEnd = dimenPx(R.dimen.dp_4)
                    }
                    itemBinding.root.layoutParams = lp
                    binding.tagContainer.addView(itemBinding.root)
                }
            }
        }

        // Registers cl_content so taps reach the item-child listener set up in init.
        helper.addOnClickListener(R.id.cl_content)
    }

    /**
     * Hides the reservation button on every bind, then passes the bean prepared by
     * CoursePriceHelper to the price view. The badge shows only when hasReceivableCoupon is
     * exactly true; null or false hides it.
     */
    private fun bindPrice(binding: ItemHomeHotCourseBinding, bean: CourseBean) {
        binding.btReservation.visibility = View.GONE
        CoursePriceHelper.courseDisplay(bean).let {
            binding.normalPrice.bindPrice(
                it.bean,
                dimenPx(R.dimen.dp_16),
                dimenPx(R.dimen.dp_23),
                dimenPx(R.dimen.dp_12),
                showBadge = bean.hasReceivableCoupon == true
            )
        }
    }
}
