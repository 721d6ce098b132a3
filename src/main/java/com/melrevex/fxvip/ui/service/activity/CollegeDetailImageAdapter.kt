/*
 * Binds a list of image strings into plain ImageViews with rounded corners. Each holder wraps a
 * bare ImageView, and convert sizes it by whether the adapter reports one item or several before
 * loading the image. A lone image spans the screen width minus dp_32 with a height scaled from
 * that width, while several images get a fixed dp_205 by dp_133 size.
 */
package com.melrevex.fxvip.ui.service.activity

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonutils.displayRoundCorners
import com.melrevex.common.ext.getDimenPx
import com.melrevex.fxvip.R

class CollegeDetailImageAdapter(images: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(
        images
    ) {

    override fun createBaseViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val imageView = ImageView(parent.context)
        return BaseViewHolder(imageView)
    }

    override fun convert(holder: BaseViewHolder, bean: String) {
        val image = holder.itemView as ImageView
        if (itemCount == 1) {
            // 单张图片按可用宽度显示，高度按固定宽高比计算
            val imageWidth = DisplayUtil.getScreenWidth(image.context) - getDimenPx(R.dimen.dp_32)
            // The height is truncated by toInt, e.g. a 1080px screen with dp_32 at 96px gives
            // width 984 and height 638.
            fun rvLayoutParams(): RecyclerView.LayoutParams {
                return RecyclerView.LayoutParams(
                        imageWidth,
                        (imageWidth * 0.648688f).toInt()
                )
            }
            try {
                val lp = image.layoutParams
                fun getLp(): RecyclerView.LayoutParams? {
                    return lp as? RecyclerView.LayoutParams
                }
                // Params that are already RecyclerView params stay as they are, so the new size is
                // applied only when the view has no params, as a fresh ImageView does, or has
                // params of another type.
                if (getLp() != null) {
                    image.layoutParams = getLp()
                } else {
                    image.layoutParams = rvLayoutParams()
                }
            } catch (e: Exception) {
                // Any exception while setting params is only logged, and binding still goes on to
                // load the image.
                LogUtils.logDebugMessage(e.message)
            }
        } else {
            fun rvLayoutParams(): RecyclerView.LayoutParams {
                return RecyclerView.LayoutParams(
                        getDimenPx(R.dimen.dp_205),
                        getDimenPx(R.dimen.dp_133)
                )
            }
            try {
                val lp = image.layoutParams
                fun getLp(): RecyclerView.LayoutParams? {
                    return lp as? RecyclerView.LayoutParams
                }
                if (getLp() != null) {
                    image.layoutParams = getLp()
                } else {
                    image.layoutParams = rvLayoutParams()
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }
        }
        // Every bound string goes to displayRoundCorners with a dp_8 corner radius, whichever size
        // branch ran.
        image.displayRoundCorners(bean, getDimenPx(R.dimen.dp_8))
    }
}
