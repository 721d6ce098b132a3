/*
 * RecyclerView adapter that shows each image address as a fixed-width, rounded, bordered tile. For
 * each item, convert styles the item view as a centre-cropped ImageView with a half-dp padding
 * inside a border background. It then sizes the view 80dp wide and as tall as its parent, and
 * finally loads the address with 8dp corners.
 */
package com.melrevex.fxvip.ui.service.activity

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonutils.displayRoundCornersWithRadii
import com.melrevex.fxvip.R

// Adapter 绑定 lambda：渲染图片列表
/**
 * 图片列表适配器，设置图片尺寸、边框和圆角显示。
 */
private class ServiceInputSchoolOrScoreActivityRenderImages3_1(list: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_view, list) {
    override fun convert(
        baseViewHolder: BaseViewHolder,
        imageUrl: String
    ) {
        // The item layout's root view must be an ImageView, or this cast throws.
        val ivImage = baseViewHolder.itemView as ImageView
        ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
        val paddingParm = DisplayUtil.getDimensionPixelSize(R.dimen.dp_0_5)
        ivImage.setPadding(
            paddingParm,
            paddingParm,
            paddingParm,
            paddingParm
        )
        ivImage.setBackgroundResource(R.drawable.border_0_5_color_alpha_50_border_r8)
        try {
            // Existing RecyclerView params are edited in place and then reassigned so that the
            // view requests a new layout, while params of any other type are replaced.
            if (ivImage.layoutParams is RecyclerView.LayoutParams) {
                (ivImage.layoutParams as RecyclerView.LayoutParams).apply {
                    width = DisplayUtil.getDimensionPixelSize(R.dimen.dp_80)
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    ivImage.layoutParams = this
                }
            } else {
                // New params are built through the no-argument constructor by reflection, and any
                // failure here is caught and only logged, so the view keeps its previous size.
                val constructor = RecyclerView.LayoutParams::class.java.getDeclaredConstructor()
                constructor.isAccessible = true
                val params = constructor.newInstance().apply {
                    width = DisplayUtil.getDimensionPixelSize(R.dimen.dp_80)
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                ivImage.layoutParams = params
            }
        } catch (e: Exception) {
            LogUtils.logDebugMessage(e.message)
        }
        ivImage.displayRoundCornersWithRadii(
            imageUrl,
            DisplayUtil.getDimensionPixelSize(R.dimen.dp_8).toFloat(),
            DisplayUtil.getDimensionPixelSize(R.dimen.dp_8).toFloat(),
            DisplayUtil.getDimensionPixelSize(R.dimen.dp_8).toFloat(),
            DisplayUtil.getDimensionPixelSize(R.dimen.dp_8).toFloat()
        )
    }
}
