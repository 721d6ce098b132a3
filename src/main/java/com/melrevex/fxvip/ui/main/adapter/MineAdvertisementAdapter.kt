/*
 * Binds banner pages for advertisements, loading each ad's image into its page, center-cropped and
 * without cross-fade.
 */
package com.melrevex.fxvip.ui.main.adapter

import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.AdsBean
import com.google.android.material.imageview.ShapeableImageView
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class MineAdvertisementAdapter : BaseBannerAdapter<AdsBean>() {

    override fun bindData(holder: BaseViewHolder<AdsBean>, data: AdsBean, position: Int, pageSize: Int) {
        // The root view of item_home_advertisement is the image view itself, so no child lookup is
        // needed.
        val imageView = holder.itemView as ShapeableImageView
        imageView.loadWithDefaults(data.image, centerCrop = true, crossFade = false)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_home_advertisement
    }
}
