/*
 * Shows a single tour section from a list of responses: its name as a tip line and its products as
 * a nested list of TourProductAdapter cards. Item count and item lookup are pinned to the first
 * response. When a row is rebound, the nested adapter is reused and given new products. On the
 * first bind it is created with a click handler that opens the course detail.
 */
package com.melrevex.fxvip.ui.main.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.ext.setItemDecoration
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.product.ProductDetailBean
import com.melrevex.fxvip.bean.tour.TourProductListResponse
import com.melrevex.fxvip.databinding.ItemTourProductListBinding
import com.melrevex.fxvip.ui.course.adapter.openCourseDetail
import com.melrevex.fxvip.ui.course.adapter.resolveDetailType
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.widget.itemdecoration.NormalLinearItemDecoration

class TourProductListAdapter : BaseQuickAdapter<TourProductListResponse, BaseViewHolder>(
    R.layout.item_tour_product_list
) {

    /**
     * With an empty list this returns 0; with three responses it returns 1, so only one row is
     * ever bound.
     */
    override fun getItemCount(): Int {
        // 最多只显示 1 个
        return minOf(1, mData.size)
    }

    /**
     * The position is ignored. Because getItemCount caps rows at one, the bound row maps to the
     * first response.
     */
    override fun getItem(position: Int): TourProductListResponse {
        // 固定返回第一个数据
        return mData[0]
    }

    /**
     * Resolved to pixels once per adapter and used as the top gap above each nested product card.
     */
    private val itemSpacing = DisplayUtil.getDimensionPixelSize(R.dimen.dp_12)

    override fun convert(viewHolder: BaseViewHolder, bean: TourProductListResponse) {
        viewHolder.convertWithBinding(ItemTourProductListBinding::bind) {
            tipText.text = bean.name
            productListRecycler.run {
                layoutManager = LinearLayoutManager(context)
                val decoration = NormalLinearItemDecoration(
                    top = itemSpacing
                )
                setItemDecoration(decoration)

                (this.adapter as? TourProductAdapter)?.let {
                    // The reused adapter keeps the click listener it got when it was created and
                    // only swaps its data.
                    it.setNewData(bean.products)
                } ?: TourProductAdapter(bean.products ?: emptyList()).apply {
                    // Clicks at positions outside the current data are ignored. A tap opens the
                    // detail only when the status tag is nonzero and the uuid is non-blank.
                    // courseType is passed to resolveDetailType along with the Sku type int.
                    this.setOnItemClickListener { quickAdapter, _, position ->
                        val item = (quickAdapter as? TourProductAdapter)?.data?.getOrNull(position)
                            ?: return@setOnItemClickListener
                        item.status?.tag?.takeIf { it != 0 }?.let {
                            item.uuid?.takeIf { it.isNotBlank() }?.let { uuid ->
                                openCourseDetail(
                                    this@TourProductListAdapter.mContext,
                                    false,
                                    true,
                                    resolveDetailType(item.courseType, ProductDetailBean.ProductType.Sku.typeInt),
                                    uuid,
                                )
                            }
                        }
                    }
                    // The adapter is attached only when none of this type was present; later binds
                    // take the setNewData branch.
                    this@run.adapter = this
                }
            }
        }
    }
}
