/*
 * Renders course cards: a cover scaled to 80 percent via OSSImageScaleUtils, the title, one
 * inflated tag per feature, a buy or reserve button, and a price area. Because rows are recycled,
 * each bind first resets the tag container and the button to their defaults.
 * CoursePriceHelper.courseDisplay can then switch the button to the reserve state. The state it
 * returns drives the price binding. A tap on the card goes to a lazily created
 * NormalCourseAdapter.Callback, along with the bound bean.
 */
package com.melrevex.fxvip.ui.main.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.common.ext.dimenPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.databinding.ItemCourseFeatureTextViewBinding
import com.melrevex.fxvip.databinding.ItemFxwlVipCourseBinding
import com.melrevex.fxvip.ui.course.adapter.NormalCourseAdapter
import com.melrevex.fxvip.utils.CoursePriceHelper
import com.melrevex.fxvip.utils.OSSImageScaleUtils
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.extensions.getString

/**
 * 课程列表适配器。
 */
class FxwlVipCourseAdapter(data: List<CourseBean>) : BaseQuickAdapter<CourseBean, BaseViewHolder>(
    R.layout.item_fxwl_vip_course,
    data,
) {

    // 卡片点击回调，首次使用时创建
    private val clickCallback by lazy { NormalCourseAdapter.Callback(mContext) }

    /** 创建按钮渐变背景 */
    private fun createButtonGradient(): GradientDrawable {
        val colors = intArrayOf(
            getColor(R.color.goods_buy_button_gradient_start_color),
            getColor(R.color.goods_buy_button_gradient_end_color)
        )
        // A new drawable is built on every call, so no two buttons ever hold the same drawable
        // instance.
        return GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors).apply {
            // The dp_22 dimension is read as whole pixels and widened to float, because
            // cornerRadius takes a float.
            cornerRadius = dimenPx(R.dimen.dp_22).toFloat()
        }
    }

    /** 预约按钮使用的主题色背景。 */
    private fun createThemeDrawable(): GradientDrawable {
        val color = getColor(R.color.color_theme)
        return GradientDrawable().apply {
            setColor(color)
            cornerRadius = dimenPx(R.dimen.dp_22).toFloat()
        }
    }

    override fun convert(viewholder: BaseViewHolder, bean: CourseBean) {
        viewholder.convertWithBinding(ItemFxwlVipCourseBinding::bind) {
            // 课程封面
            courseCover.loadWithDefaults(OSSImageScaleUtils.resizePercent(bean.app_img ?: "", 80))

            // 课程标题
            tvTitle.text = bean.name

            // 特征标签区域
            if (!bean.features.isNullOrEmpty()) {
                tagContainer.visibility = View.VISIBLE
                // A recycled row may still hold the previous course's tags, so the container is
                // cleared before new tags are added. Without this, tags would pile up across
                // binds.
                tagContainer.removeAllViews()
                // Tags are added in the same order as the features list.
                bean.features.forEach { feature ->
                    val tagViewBinding = ItemCourseFeatureTextViewBinding.inflate(
                        LayoutInflater.from(mContext),
                        tagContainer,
                        false
                    )
                    // The tag is inflated without attaching to the parent, then added by hand, so
                    // the container's layout params still apply.
                    val tagView = tagViewBinding.root
                    tagView.text = feature
                    tagContainer.addView(tagView)
                }
            } else {
                // Null and empty feature lists both hide the container. Any old tag children stay
                // inside it, but they are not shown.
                tagContainer.visibility = View.GONE
            }

            // 按钮默认显示购买文案与渐变背景
            button.visibility = View.VISIBLE
            // The buy text and gradient are set on every bind. Otherwise a recycled row could keep
            // showing the reserve state from an earlier course.
            button.text = getString(R.string.go_buy)
            button.setNewBackgroundDrawable(createButtonGradient())

            // The lambda switches the button to the reserve state only when courseDisplay invokes
            // it; the price area then uses state.bean, not the raw bean.
            val state = CoursePriceHelper.courseDisplay(bean) {
                // 按钮切换为预约文案与主题色背景
                button.text = getString(R.string.reserve_now)
                button.setNewBackgroundDrawable(createThemeDrawable())
            }

            // 价格区域
            normaPrice.bindPrice(
                state.bean,
                dimenPx(R.dimen.dp_18),
                dimenPx(R.dimen.dp_21),
                dimenPx(R.dimen.dp_12),
                showBadge = bean.hasReceivableCoupon == true
            )

            // 点击整张卡片交给课程回调处理
            ClickUtils.applySingleDebouncing(root) { clickCallback.onResult("前往课程详情", bean) }
        }
    }

}
