/*
 * Binds review rows on a product detail list, stretching each row across every column of a
 * staggered grid. For each row, it first forces full-span layout params. Then it styles the row by
 * adapter position: the last row gets a rounded bottom and larger bottom padding, and all other
 * rows get neither. Finally, it fills in the name, the text, an optional first image and the
 * avatar.
 */
package com.melrevex.fxvip.ui.course.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.common.ext.dimenPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.local.product.ProductDetailReviewUIBean
import com.melrevex.fxvip.databinding.ItemGoodsDetailReviewBinding
import com.melrevex.fxvip.utils.extensions.convertWithBinding

/**
 * 商品详情学习评论
 */
class GoodsDetailReviewAdapter(data: MutableList<ProductDetailReviewUIBean>) :
    BaseQuickAdapter<ProductDetailReviewUIBean, BaseViewHolder>(R.layout.item_goods_detail_review,data) {

    /**
     * Bottom padding for every row except the last; it is lazy, so the dimension is resolved on
     * first bind.
     */
    private val normalItemBottomPadding by lazy { dimenPx(R.dimen.dp_12) }
    /**
     * Serves as both the last row's bottom padding and its bottom corner radius.
     */
    private val bottomItemBottomPadding by lazy { dimenPx(R.dimen.dp_16) }

    override fun convert(holder: BaseViewHolder, item: ProductDetailReviewUIBean) {

        holder.convertWithBinding(ItemGoodsDetailReviewBinding::bind){

            // 设置 layout params
            try {
                // The safe cast gives null when params are absent or belong to another layout
                // manager, which sends the row to the reflective branch.
                val params = root.layoutParams as? StaggeredGridLayoutManager.LayoutParams
                if (params != null) {
                    params.isFullSpan = true
                    root.layoutParams = params
                } else {
                    // layoutParams 为空或不是 StaggeredGridLayoutManager.LayoutParams 时，通过反射创建新的 LayoutParams
                    val newParams = StaggeredGridLayoutManager.LayoutParams::class.java
                        .getDeclaredConstructor().apply { isAccessible = true }
                        .newInstance()
                    // Full span makes the row cover all spans instead of a single column.
                    newParams.isFullSpan = true
                    root.layoutParams = newParams
                }
            } catch (e: Exception) {
                // A failure here is only logged, and the row keeps whatever params it already had.
                LogUtils.logDebugMessage(e.message)
            }
            // 处理最后一项圆角
            val position = holder.bindingAdapterPosition
            // A detached or pending holder reports NO_POSITION; styling is then skipped, so a
            // recycled view keeps its previous corner and padding.
            if (position != RecyclerView.NO_POSITION) {
                // 最后一项设置底部圆角，其它项不设置底部圆角
                if (position == itemCount - 1) {
                    // 最后一项
                    root.bottomCornerSize = bottomItemBottomPadding.toFloat()
                    // Top padding is forced to 0 while left and right are kept. Example: with 5
                    // items, position 4 gets the dp_16 corner and padding, while positions 0–3 get
                    // dp_12 padding and flat corners.
                    root.setPadding(
                        root.paddingLeft,
                        0,
                        root.paddingRight,
                        bottomItemBottomPadding
                    )
                    root.requestLayout()
                } else {
                    // 普通项
                    root.bottomCornerSize = 0f
                    // Resetting the corner matters because views are recycled: a view that once
                    // showed the last row would otherwise keep its rounded bottom.
                    root.setPadding(
                        root.paddingLeft,
                        0,
                        root.paddingRight,
                        normalItemBottomPadding
                    )
                    root.requestLayout()
                }
            }
            // 设置数据
            tvUserName.text = item.name
            tvContent.text = item.title
            // Hidden first so a recycled view never shows the previous item's image when this item
            // has none.
            ivImage.isVisible = false
            // Only the first non-blank URL is shown; a null list, an empty list or all-blank
            // entries leave the image hidden.
            item.images?.firstOrNull { it.isNotBlank() }?.let { imgUrl ->
                ivImage.isVisible = true
                ivImage.loadWithDefaults(imgUrl)
            }
            // Loads the avatar with the default avatar drawable as placeholder.
            ivAvatar.loadWithDefaults(item.face, placeholderResId = R.drawable.icon_mine_default_avatar)
        }
    }
}
