/*
 * Binds each TourAlbumBean to a row showing its month, its city and a nested grid of its images.
 * Every bind attaches a new TourAlbumImageAdapter, FirstBigSpanLayoutManager and
 * NormalLinearItemDecoration to rcvAlbum. Tapping an image opens ImageDetailActivity with all the
 * album's images and the tapped index.
 */
package com.melrevex.fxvip.ui.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.ext.setItemDecoration
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.tour.TourAlbumBean
import com.melrevex.fxvip.databinding.ItemTourAlbumListBinding
import com.melrevex.fxvip.ui.base.activity.ImageDetailActivity
import com.melrevex.fxvip.ui.main.layoutmanager.FirstBigSpanLayoutManager
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.widget.itemdecoration.NormalLinearItemDecoration

class TourAlbumListAdapter(
    data: MutableList<TourAlbumBean>
) : BaseQuickAdapter<TourAlbumBean, BaseViewHolder>(R.layout.item_tour_album_list, data) {
    /**
     * One dp_1 gap in pixels, applied to all four sides of each grid cell.
     */
    private val divide by lazy {
        DisplayUtil.getDimensionPixelSize(R.dimen.dp_1)
    }

    override fun convert(viewholder: BaseViewHolder, bean: TourAlbumBean) {
        viewholder.convertWithBinding(ItemTourAlbumListBinding::bind) {
            tvMonthNumber.text = bean.month.toString()
            tvLocation.text = bean.city.toString()
            // 九宫格
            rcvAlbum.adapter =
                TourAlbumImageAdapter(bean.images ?: emptyList()).apply {
                    // position is the index within the nested adapter, which lines up with the
                    // same images list passed below.
                    setOnItemClickListener { _, _, position ->
                        // 打开图片详情
                        ImageDetailActivity.start(
                            rcvAlbum.context,
                            ArrayList(bean.images ?: emptyList()),
                            position
                        )
                    }
                }
            rcvAlbum.layoutManager = FirstBigSpanLayoutManager()
            rcvAlbum.setItemDecoration(
                NormalLinearItemDecoration(
                    left = divide,
                    top = divide,
                    right = divide,
                    bottom = divide,
                )
            )
        }
    }


}
