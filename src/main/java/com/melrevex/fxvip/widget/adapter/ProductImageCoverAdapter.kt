/*
 * Shows product cover images from a list of URLs, one per row, each scaled to fit whole inside its
 * view.
 */
package com.melrevex.fxvip.widget.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.ItemProductImageCoverBinding
import com.melrevex.fxvip.utils.extensions.convertWithBinding

/**
 * Description: 封面图列表
 *
 */
class ProductImageCoverAdapter(imageUrls: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_product_image_cover, imageUrls) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.convertWithBinding(ItemProductImageCoverBinding::bind) {
            // Set on every bind before loading, with centerCrop = false passed to the loader, so
            // recycled views keep showing the full image uncropped.
            coverImage.scaleType = ImageView.ScaleType.FIT_CENTER
            coverImage.loadWithDefaults(item, centerCrop = false)
        }
    }
}
