/*
 * Shows each image string as an image whose height follows the picture's own aspect ratio, scaled
 * to the screen width. convert binds the row and hands the string to ImageLoaderUtils with a
 * DrawableImageViewTarget wrapping childImage. When the drawable arrives, the target first
 * displays it and then resizes the view's height. A failure while resizing is only logged, so the
 * image keeps whatever height the view already had.
 */
package com.melrevex.fxvip.ui.tour.adapter

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.ImageLoaderUtils
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.ItemTourProductFeatureChildBinding
import com.melrevex.fxvip.utils.extensions.convertWithBinding

class TourProductFeatureItemAdapter(
    data: List<String>
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tour_product_feature_child, data) {

    override fun convert(viewHolder: BaseViewHolder, item: String) {
        viewHolder.convertWithBinding(ItemTourProductFeatureChildBinding::bind) {
            val editText = childImage
            ImageLoaderUtils.loadDrawableIntoTarget(
                mContext,
                item,
                object : DrawableImageViewTarget(editText) {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable?>?
                    ) {
                        // The base target puts the drawable into the view before the height is
                        // changed.
                        super.onResourceReady(resource, transition)
                        // Height over width, e.g. a 600x400 drawable gives 0.667, so on a
                        // 1080px-wide screen the view becomes 720px tall; a zero width makes this
                        // infinite or NaN, which toInt turns into Int.MAX_VALUE or 0.
                        val ratio = resource.intrinsicHeight.toFloat() / resource.intrinsicWidth
                        try {
                            var layoutParams = editText.getLayoutParams()
                            // When the view already has layout params, only their height is
                            // replaced; the else branch builds params reflectively for a view that
                            // has none.
                            if (layoutParams != null) {
                                layoutParams.height = (DisplayUtil.getScreenWidth(mContext) * ratio).toInt()
                                editText.setLayoutParams(layoutParams)
                            } else {
                                val constructor = ViewGroup.LayoutParams::class.java.getDeclaredConstructor()
                                constructor.setAccessible(true)
                                layoutParams = constructor.newInstance()
                                layoutParams!!.height = (DisplayUtil.getScreenWidth(mContext) * ratio).toInt()
                                editText.setLayoutParams(layoutParams)
                            }
                        } catch (e: Exception) {
                            // Any exception is logged and swallowed, so a failed resize never
                            // interrupts the list.
                            LogUtils.logDebugMessage(e.message)
                        }
                    }
                },
            )
        }
    }
}
