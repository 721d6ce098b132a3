/*
 * Banner adapter for home ads. Each page's item view, inflated from item_home_advertisement, shows
 * the ad's coverUrl with crossfade turned off.
 */
package com.melrevex.fxvip.ui.main.adapter

import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.HomeAdvertisementBean
import com.google.android.material.imageview.ShapeableImageView
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * 首页广告位轮播适配器
 */
class HomeAdvertisementAdapter : BaseBannerAdapter<HomeAdvertisementBean>() {

    /**
     * The cast assumes the layout root is a ShapeableImageView; any other root would throw.
     * position and pageSize are not used.
     */
    override fun bindData(
        holder: BaseViewHolder<HomeAdvertisementBean>,
        data: HomeAdvertisementBean,
        position: Int,
        pageSize: Int,
    ) {
        (holder.itemView as ShapeableImageView)
            .loadWithDefaults(data.coverUrl, crossFade = false)
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_home_advertisement
}
