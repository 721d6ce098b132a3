/*
 * Banner adapter that uses one layout for every page. Each page's root view shows the
 * advertisement's cover URL, center-cropped and with no cross-fade.
 */
package com.melrevex.fxvip.ui.main.adapter

import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.HomeAdvertisementBean
import com.google.android.material.imageview.ShapeableImageView
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class FywjAdvertisementAdapter : BaseBannerAdapter<HomeAdvertisementBean>() {
    /**
     * viewType is ignored, so every banner page inflates the same layout.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_fywj_advertisement
    }

    override fun bindData(holder: BaseViewHolder<HomeAdvertisementBean>, data: HomeAdvertisementBean, position: Int, pageSize: Int) {
        // The layout's root must be a ShapeableImageView. Any other root type makes this cast
        // throw a ClassCastException.
        val img = holder.itemView as ShapeableImageView
        img.loadWithDefaults(data.coverUrl, centerCrop = true, crossFade = false)
    }
}
