/*
 * Binds each image URL to a ShapeableImageView cell: rounded corners, a translucent background, a
 * forced square size, then the image load. The three lazy fields are computed once per adapter and
 * shared by all cells. Position 0 loads the full URL only when the list holds at least nine items.
 * Every other case loads a 50-percent resized URL from OSSImageScaleUtils.
 */
package com.melrevex.fxvip.ui.main.adapter

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.fxvip.R
import com.melrevex.fxvip.utils.OSSImageScaleUtils
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel

class TourAlbumImageAdapter(
    urls: List<String>,
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_view, urls) {
    /**
     * The radius is kept as a Float because setAllCornerSizes takes a float size.
     */
    private val redius by lazy { DisplayUtil.getDimensionPixelSize(R.dimen.dp_2).toFloat() }
    /**
     * #14FFFFFF is white with alpha 0x14, which is about 8% opacity.
     */
    private val bgColor by lazy { Color.parseColor("#14FFFFFF") }
    /**
     * Width and height of every cell, in pixels.
     */
    private val bigSize by lazy { DisplayUtil.getDimensionPixelSize(R.dimen.dp_232) }

    /**
     * If the item view is not a ShapeableImageView, the safe cast yields null and the cell is left
     * untouched.
     */
    override fun convert(viewHolder: BaseViewHolder, url: String) {
        (viewHolder.itemView as? ShapeableImageView)?.apply {
            // 圆角
            val builder = ShapeAppearanceModel.builder()
            builder.setAllCornerSizes(redius)
            shapeAppearanceModel = builder.build()
            // 背景色
            setBackgroundColor(bgColor)
            try {
                val layoutParams = this.layoutParams
                if (layoutParams is RecyclerView.LayoutParams) {
                    layoutParams.height = bigSize
                    layoutParams.width = bigSize
                    this.layoutParams = layoutParams
                } else {
                    // Without RecyclerView params, new ones are made by reflection. Failures are
                    // only logged, and the cell keeps its old size.
                    val constructor = RecyclerView.LayoutParams::class.java.getDeclaredConstructor()
                    constructor.isAccessible = true
                    val params = constructor.newInstance() as RecyclerView.LayoutParams
                    params.height = bigSize
                    params.width = bigSize
                    this.layoutParams = params
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }
            // Position 0 in a list of nine or more loads the original URL. Position 0 in a list of
            // eight, or any later position, loads the resized URL.
            if (viewHolder.adapterPosition == 0 && itemCount >= 9) {
                loadWithDefaults(
                    url,
                )
            } else {
                loadWithDefaults(
                    OSSImageScaleUtils.resizePercent(url, 50),
                )
            }
        }
    }
}
