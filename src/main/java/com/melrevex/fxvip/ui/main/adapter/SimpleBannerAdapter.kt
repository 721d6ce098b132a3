/*
 * Supplies banner pages for the home advertisement carousel. Every page inflates the same layout
 * and shows its BannerBean's img.
 */
package com.melrevex.fxvip.ui.main.adapter

import android.widget.ImageView
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.BannerBean
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class SimpleBannerAdapter : BaseBannerAdapter<BannerBean>() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_home_advertisement
    }

    override fun bindData(
        holder: BaseViewHolder<BannerBean>,
        data: BannerBean,
        position: Int,
        pageSize: Int
    ) {
        //获取 banner图片数据
        val imageView = holder.itemView as? ImageView
        // The image is center-cropped with no cross-fade. A root view that is not an ImageView is
        // skipped.
        imageView?.loadWithDefaults(data.img, centerCrop = true, crossFade = false)
    }
}
