/*
 * Renders the section title rows of a goods detail list that may be laid out by a staggered grid:
 * reviews, details, recommendations, and recommendations shown in an order context. Each row is a
 * GoodsDetailHeaderMultipleType, and its enum type supplies the view-type code that the base
 * adapter uses to pick the layout registered in init. convert then dispatches on that enum to one
 * of four binders. Each binder asks for a full-span row, adjusts margins, sets the background and
 * the visibility of tvAll, and then sets the title text. Only the review header shows tvAll and
 * reports clicks to the optional clickListener, while the companion factories build ready-made
 * one-row lists.
 */
package com.melrevex.fxvip.ui.course.adapter

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.ext.getDimenPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.ItemGoodsDetailHeaderBinding
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.utils.extensions.getColor
import com.quick.qt.analytics.autotrack.ClickTracker

/**
 * 商品（产品）详情界面
 * 类型标题头列表Adapter
 */
class GoodsDetailHeaderAdapter(
    data: MutableList<GoodsDetailHeaderAdapter.GoodsDetailHeaderMultipleType>,
    private val clickListener: ((GoodsDetailTypeAdapterViewType) -> Unit)? = null
) : BaseMultiItemQuickAdapter<GoodsDetailHeaderAdapter.GoodsDetailHeaderMultipleType, BaseViewHolder>(data) {

    /**
     * All four codes share one layout, so they differ only in how the matching binder in convert
     * styles the bound views. A new enum constant needs both a registration here and a branch in
     * convert.
     */
    init {
        addItemType(GoodsDetailTypeAdapterViewType.TYPE_REVIEW_HEADER.code, R.layout.item_goods_detail_header)
        addItemType(GoodsDetailTypeAdapterViewType.TYPE_DETAIL_HEADER.code, R.layout.item_goods_detail_header)
        addItemType(GoodsDetailTypeAdapterViewType.TYPE_RECOMMEND_HEADER.code, R.layout.item_goods_detail_header)
        addItemType(GoodsDetailTypeAdapterViewType.TYPE_RECOMMEND_HEADER_IN_ORDER.code, R.layout.item_goods_detail_header)
    }
    /**
     * 详情 item 标题
     */
    private fun convertDetailHeader(
        holder: BaseViewHolder,
        item: GoodsDetailHeaderMultipleType
    ) {
        // The block runs with the binding as receiver, so root, tvTitle, tvAll and spaceBottom
        // below are views of that binding.
        holder.convertWithBinding(ItemGoodsDetailHeaderBinding::bind) {
            //设置全局Item
            try {
                // Under StaggeredGridLayoutManager the existing params are reused and marked
                // isFullSpan, so the title stretches across every column instead of filling one
                // cell. Reassigning layoutParams makes the view apply the change.
                root.layoutParams.let { layoutParamsItem ->
                    if (layoutParamsItem is StaggeredGridLayoutManager.LayoutParams) {
                        //设置 Item 占满容器
                        layoutParamsItem.isFullSpan = true
                        root.layoutParams = layoutParamsItem
                    } else {
                        // In the fallback branch a new params object is made through the declared
                        // no-argument constructor, with accessibility forced. It replaces the
                        // current params outright, so no width, height or margins carry over from
                        // them.
                        val layoutParams= StaggeredGridLayoutManager.LayoutParams::class.java.getDeclaredConstructor().run {
                            isAccessible=true
                            newInstance()
                        } as StaggeredGridLayoutManager.LayoutParams
                        layoutParams.isFullSpan=true
                        root.layoutParams = layoutParams
                    }
                }
            } catch (e: Exception) {
                // Any exception in this step is only logged by its message. Binding then
                // continues, so the title margin, background and text are still applied.
                LogUtils.logDebugMessage(e.message)
            }

            // The detail header gets an opaque white background, unlike the transparent
            // recommendation headers.
            root.setBackgroundColor(getColor(R.color.color_white))
            try {
                // The top margin becomes dp_16 and the right and bottom margins are zeroed. The
                // left margin is read back from tvTitle's current params, or is 0 if they are not
                // margin params. For example, with a left margin of 12 px and dp_16 resolving to
                // 48 px, the result is (12, 48, 0, 0).
                tvTitle.layoutParams.let { layoutParamsItem ->
                    if (layoutParamsItem is ConstraintLayout.LayoutParams) {
                        //顶部外边距
                        layoutParamsItem.setMargins(
                            (tvTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0, getDimenPx(R.dimen.dp_16), 0, 0
                        )
                        tvTitle.layoutParams = layoutParamsItem
                    } else {
                        // The left margin passed below is read from tvTitle's params before they
                        // are replaced, so the inset survives the swap whenever the old params
                        // were MarginLayoutParams.
                        val layoutParams= ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor().run {
                            isAccessible=true
                            newInstance()
                        } as ConstraintLayout.LayoutParams
                        //顶部外边距
                        layoutParams.setMargins(
                            (tvTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0, getDimenPx(R.dimen.dp_16), 0, 0
                        )
                        tvTitle.layoutParams = layoutParams
                    }
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }

            // tvAll stays hidden for this type, so only the title text shows.
            tvAll.visibility = View.GONE
            tvTitle.text = item.title
        }
    }

    /**
     * 推荐 标题
     */
    private fun convertRecommendHeader(
        holder: BaseViewHolder,
        item: GoodsDetailHeaderMultipleType
    ) {
        // Binds the recommendation header. It takes the same full-span step as the other binders
        // but uses a smaller dp_6 top margin and a transparent background.
        holder.convertWithBinding(ItemGoodsDetailHeaderBinding::bind) {
            //设置全局Item
            try {
                root.layoutParams.let { layoutParamsItem ->
                    if (layoutParamsItem is StaggeredGridLayoutManager.LayoutParams) {
                        //设置 Item 占满容器
                        layoutParamsItem.isFullSpan = true
                        root.layoutParams = layoutParamsItem
                    } else {
                        val layoutParams=StaggeredGridLayoutManager.LayoutParams::class.java.getDeclaredConstructor().run {
                            isAccessible=true
                            newInstance()
                        } as StaggeredGridLayoutManager.LayoutParams
                        layoutParams.isFullSpan=true
                        root.layoutParams = layoutParams
                    }
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }

            // Same margin rule as the detail header, with dp_6 as the top margin. For example,
            // with a left margin of 12 px and dp_6 resolving to 18 px, the result is (12, 18, 0,
            // 0).
            try {
                tvTitle.layoutParams.let { layoutParamsItem ->
                    if (layoutParamsItem is ConstraintLayout.LayoutParams) {
                        //顶部外边距
                        layoutParamsItem.setMargins(
                            (tvTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0, getDimenPx(R.dimen.dp_6), 0, 0
                        )
                        tvTitle.layoutParams = layoutParamsItem
                    } else {
                        val layoutParams= ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor().run {
                            isAccessible=true
                            newInstance()
                        } as ConstraintLayout.LayoutParams
                        //顶部外边距
                        layoutParams.setMargins(
                            (tvTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0, getDimenPx(R.dimen.dp_6), 0, 0
                        )
                        tvTitle.layoutParams = layoutParams
                    }
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }

            // A transparent background lets whatever is behind the list show around the title.
            root.setBackgroundColor(getColor(R.color.transparent))
            tvAll.visibility = View.GONE
            tvTitle.text = item.title
        }
    }

    /**
     * 推荐(订单) 标题
     */
    private fun convertRecommendHeaderInOrder(
        holder: BaseViewHolder,
        item: GoodsDetailHeaderMultipleType
    ) {
        // Binds the recommendation header used in an order context. The title loses its left inset
        // and gets a dp_14 top margin, and the bottom spacer loses its margins.
        holder.convertWithBinding(ItemGoodsDetailHeaderBinding::bind) {
            //设置全局Item
            try {
                root.layoutParams.let { layoutParamsItem ->
                    if (layoutParamsItem is StaggeredGridLayoutManager.LayoutParams) {
                        //设置 Item 占满容器
                        layoutParamsItem.isFullSpan = true
                        root.layoutParams = layoutParamsItem
                    } else {
                        val layoutParams=StaggeredGridLayoutManager.LayoutParams::class.java.getDeclaredConstructor().run {
                            isAccessible = true
                            newInstance()
                        } as StaggeredGridLayoutManager.LayoutParams
                        layoutParams.isFullSpan = true
                        root.layoutParams = layoutParams
                    }
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }

            try {
                // marginStart is cleared before setMargins. For MarginLayoutParams, a start margin
                // that is set is resolved ahead of the left margin, so zeroing only the left value
                // would keep the inset. Both branches apply the same (0, dp_14, 0, 0) margins.
                tvTitle.layoutParams.let { layoutParamsItem ->
                    if (layoutParamsItem is ConstraintLayout.LayoutParams) {
                        //顶部外边距
                        layoutParamsItem.marginStart = 0
                        layoutParamsItem.setMargins(
                            0, getDimenPx(R.dimen.dp_14), 0, 0
                        )
                        tvTitle.layoutParams = layoutParamsItem
                    } else {
                        val layoutParams= ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor().run {
                            isAccessible=true
                            newInstance()
                        } as ConstraintLayout.LayoutParams
                        //顶部外边距
                        layoutParams.marginStart = 0
                        layoutParams.setMargins(
                            0, getDimenPx(R.dimen.dp_14), 0, 0
                        )
                        tvTitle.layoutParams = layoutParams
                    }
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }

            try {
                // Clearing spaceBottom's margins removes any extra gap that the shared layout puts
                // below the title, in this variant only. A failure is logged just like the other
                // steps.
                spaceBottom.layoutParams.let { layoutParamsItem ->
                    if (layoutParamsItem is ConstraintLayout.LayoutParams) {
                        //清除外边距
                        layoutParamsItem.setMargins(
                            0, 0, 0, 0
                        )
                        spaceBottom.layoutParams = layoutParamsItem
                    } else {
                        val layoutParams= ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor().run {
                            isAccessible=true
                            newInstance()
                        } as ConstraintLayout.LayoutParams
                        //清除外边距
                        layoutParams.setMargins(
                            0, 0, 0, 0
                        )
                        spaceBottom.layoutParams = layoutParams
                    }
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }

            // Also transparent, matching the other recommendation header.
            root.setBackgroundColor(getColor(R.color.transparent))
            tvAll.visibility = View.GONE
            tvTitle.text = item.title
        }
    }

    /**
     * 评价 title
     */
    private fun convertReviewHeader(
        holder: BaseViewHolder,
        item: GoodsDetailHeaderMultipleType
    ) {
        // Binds the review header, the only type that shows tvAll and makes the whole row
        // clickable. It uses the same dp_16 title margin as the detail header.
        holder.convertWithBinding(ItemGoodsDetailHeaderBinding::bind) {
            //设置全局Item
            try {
                root.layoutParams.let { layoutParamsItem ->
                    if (layoutParamsItem is StaggeredGridLayoutManager.LayoutParams) {
                        //设置 Item 占满容器
                        layoutParamsItem.isFullSpan = true
                        root.layoutParams = layoutParamsItem
                    } else {
                        val layoutParams= StaggeredGridLayoutManager.LayoutParams::class.java.getDeclaredConstructor().run {
                            isAccessible=true
                            newInstance()
                        } as StaggeredGridLayoutManager.LayoutParams
                        layoutParams.isFullSpan=true
                        root.layoutParams = layoutParams
                    }
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }

            try {
                tvTitle.layoutParams.let { layoutParamsItem ->
                    if (layoutParamsItem is ConstraintLayout.LayoutParams) {
                        //顶部外边距
                        layoutParamsItem.setMargins(
                            (tvTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0, getDimenPx(R.dimen.dp_16), 0, 0
                        )
                        tvTitle.layoutParams = layoutParamsItem
                    } else {
                        val layoutParams= ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor().run {
                            isAccessible=true
                            newInstance()
                        } as ConstraintLayout.LayoutParams
                        //顶部外边距
                        layoutParams.setMargins(
                            (tvTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0, getDimenPx(R.dimen.dp_16), 0, 0
                        )
                        tvTitle.layoutParams = layoutParams
                    }
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }

            root.setBackgroundColor(getColor(R.color.color_white))
            // tvAll is visible only for this type, and the row click set below is what it leads
            // to.
            tvAll.visibility = View.VISIBLE
            tvTitle.text = item.title

            // The listener sits on root, so a tap anywhere on the row counts, and ClickUtils drops
            // repeat taps inside its debounce window. clickListener may be null. In that case
            // nothing is invoked, but ClickTracker still records the click. The type passed on is
            // always TYPE_REVIEW_HEADER here.
            ClickUtils.applySingleDebouncing(root) { view ->
                clickListener?.invoke(item.type)
                ClickTracker.trackViewOnClick(view)
            }
        }
    }

    /**
     * Routes each row to its binder by enum type. The type also decided the view-type code through
     * getItemType, so the layout and the styling stay in step.
     */
    override fun convert(holder: BaseViewHolder, item: GoodsDetailHeaderMultipleType) {
        when (item.type) {

            GoodsDetailTypeAdapterViewType.TYPE_REVIEW_HEADER -> {
                convertReviewHeader(holder, item)
            }

            GoodsDetailTypeAdapterViewType.TYPE_DETAIL_HEADER -> {
                convertDetailHeader(holder, item)
            }

            GoodsDetailTypeAdapterViewType.TYPE_RECOMMEND_HEADER -> {
                convertRecommendHeader(holder, item)
            }

            GoodsDetailTypeAdapterViewType.TYPE_RECOMMEND_HEADER_IN_ORDER -> {
                convertRecommendHeaderInOrder(holder, item)
            }


        }
    }

    /**
     * 商品（产品）详情界面
     * 类型标题头列表 Item 类型
     */
    enum class GoodsDetailTypeAdapterViewType(val code: Int) {
        /**
         * The codes are the view-type ints handed to addItemType. They must stay distinct, or two
         * types would share a layout entry.
         */
        TYPE_REVIEW_HEADER(1008),                     //评价 标题
        TYPE_DETAIL_HEADER(1009),                     //详情 标题
        TYPE_RECOMMEND_HEADER(1010),                  //推荐 标题
        TYPE_RECOMMEND_HEADER_IN_ORDER(1011),          //推荐(订单) 标题
    }

    /**
     * 商品（产品）详情界面
     * 类型标题头列表 Item 实体类
     */
    class GoodsDetailHeaderMultipleType(
        var type: GoodsDetailTypeAdapterViewType, var title: String
    ) : MultiItemEntity {
        /**
         * Reading type at call time means the reported view type always follows the current value
         * of the mutable type field.
         */
        override fun getItemType(): Int = type.code
    }

    /**
     * Each factory returns a new mutable list holding a single row, so callers can append it to or
     * splice it into the adapter's data.
     */
    companion object {

        /**
         * 构建评价 title
         */
        fun createReviewHeaders(count: Int): MutableList<GoodsDetailHeaderMultipleType> {
            // The count is inserted between full-width parentheses. For example, count 25 gives
            // the title 商品评价（25）, and the value is not checked, so 0 or a negative number is shown
            // as given.
            return mutableListOf(
                GoodsDetailHeaderMultipleType(
                    GoodsDetailTypeAdapterViewType.TYPE_REVIEW_HEADER, "商品评价（${count}）"
                ),
            )
        }

        /**
         * 构建详情 title
         */
        fun createDetailHeaders(): MutableList<GoodsDetailHeaderMultipleType> {
            // The title is fixed text, and the row is styled by the TYPE_DETAIL_HEADER branch.
            return mutableListOf(
                GoodsDetailHeaderMultipleType(
                    GoodsDetailTypeAdapterViewType.TYPE_DETAIL_HEADER, "商品详情"
                ),
            )
        }

        /**
         * 构建推荐 title
         */
        fun createRecommendHeaders(): MutableList<GoodsDetailHeaderMultipleType> {
            // The title text is the same as the in-order variant. Only the type differs, and that
            // picks a dp_6 margin instead of dp_14 with cleared spacing.
            return mutableListOf(
                GoodsDetailHeaderMultipleType(
                    GoodsDetailTypeAdapterViewType.TYPE_RECOMMEND_HEADER, "您可能还喜欢"
                ),
            )
        }

        /**
         * 构建推荐(订单) title
         */
        fun createRecommendHeadersInOrder(): MutableList<GoodsDetailHeaderMultipleType> {
            // Rows from this factory go through convertRecommendHeaderInOrder, which removes the
            // left inset and the bottom spacer margins.
            return mutableListOf(
                GoodsDetailHeaderMultipleType(
                    GoodsDetailTypeAdapterViewType.TYPE_RECOMMEND_HEADER_IN_ORDER, "您可能还喜欢"
                ),
            )
        }
    }
}
