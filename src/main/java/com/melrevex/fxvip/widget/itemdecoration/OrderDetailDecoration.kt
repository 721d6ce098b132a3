/*
 * Sizes the order-detail list's items and paints a theme gradient behind the top of the list.
 * getItemOffsets walks the ConcatAdapter's child adapters to find where the recommendation section
 * starts and whether the item opens a goods-detail header. It then picks either full-span margins
 * or two-column grid spacing. onDraw runs before the items are drawn, so the gradient sits under
 * them and is shifted up by the scroll offset so it scrolls away with the content.
 */
package com.melrevex.fxvip.widget.itemdecoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.melrevex.common.ext.getDimen
import com.melrevex.fxvip.R
import com.melrevex.fxvip.ui.course.adapter.GoodsDetailHeaderAdapter
import com.melrevex.fxvip.ui.main.adapter.FywjHomeRecommendAdapter
import com.melrevex.fxvip.ui.order.adapter.detail.OrderDetailTypeHeadAdapter
import com.melrevex.fxvip.ui.order.adapter.detail.OrderStatusDescAdapter
import com.melrevex.fxvip.utils.extensions.getDrawable

class OrderDetailDecoration : RecyclerView.ItemDecoration() {

    /**
     * 顶部背景图
     */
    private val parallaxDrawableLazy = lazy {
        // Resolved on first draw and then reused; because onDraw uses safe calls, a null drawable
        // just means nothing is painted.
        getDrawable(R.drawable.gradient_theme_top_to_bottom)
    }

    /**
     * Height of the painted gradient band, fetched once and reused on every draw.
     */
    private val backgroundHeightLazy = lazy {
        getDimen(R.dimen.dp_137)
    }

    private fun getBackgroundHeight() = backgroundHeightLazy.value
    private fun getParallaxDrawable() = parallaxDrawableLazy.value

    // 视差因子：1.0 表示背景与内容滚动速率一致；调小可实现“慢速上滑”的效果
    private val parallaxFactor = 1f

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val childPosition = parent.getChildAdapterPosition(view)
        if (childPosition == RecyclerView.NO_POSITION) {
            // 无效的ItemView
            return
        }
        val staggerLayoutParams = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams
        // Expects the RecyclerView's adapter to be a ConcatAdapter, and treats positions as global
        // across its child adapters in list order.
        val adapter = (parent.adapter as ConcatAdapter).adapters

        val hasState = (adapter.find { it is OrderStatusDescAdapter }?.itemCount ?: 0) > 0
        val iHasType = (adapter.find { it is OrderDetailTypeHeadAdapter }?.itemCount ?: 0) > 0

        var posCount = 0
        var reCommondPos = -1 // 推荐课程itemPos
        var posCountForGoodsDetailHead = 0 // 第一条商品：课程名称+价格简介
        // posCount is the running start position of each child adapter. For example, child
        // adapters with 1 and 3 items ahead of the recommend adapter give reCommondPos 4. If a
        // GoodsDetailHeaderAdapter starts at position 1, only position 1 gets the header flag, not
        // the adapter's later items.
        adapter.forEach {
            if (it is FywjHomeRecommendAdapter) {
                reCommondPos = posCount
            }
            if (childPosition == posCount && it is GoodsDetailHeaderAdapter) {
                posCountForGoodsDetailHead = 1
            }
            posCount += it.itemCount
        }


        if (staggerLayoutParams?.isFullSpan == true) {
            // Only position 0 loses its top gap, and only while the status adapter has items.
            if (hasState && childPosition == 0) {
                outRect.set(getDimen(R.dimen.dp_16), 0, getDimen(R.dimen.dp_16), 0)
            } else if (posCountForGoodsDetailHead != 0) {
                //商品详情页面 的间距
                outRect.set(getDimen(R.dimen.dp_16), getDimen(R.dimen.dp_4), getDimen(R.dimen.dp_16), 0)
            } else {
                outRect.set(getDimen(R.dimen.dp_16), getDimen(R.dimen.dp_12), getDimen(R.dimen.dp_16), 0)
            }
        } else {
            // 推荐课程的左右间距：这里仅对推荐列表的 Item 生效
            if (reCommondPos != -1 && childPosition >= reCommondPos) {
                val relativePos = childPosition - reCommondPos
                // 根据列号设置 left/right
                val spanIndex = staggerLayoutParams?.spanIndex ?: 0
                val hMargin16 = getDimen(R.dimen.dp_16)
                val hMargin16right = getDimen(R.dimen.dp_16)
                val gap8 = getDimen(R.dimen.dp_8)
                val gap8up = getDimen(R.dimen.dp_8)
                val topTwo = getDimen(R.dimen.dp_12)

                // 列间距：首列左侧取 16dp，第二列右侧取 16dp，其余取列间距的一半（4dp）
                outRect.left = when (spanIndex) {
                    0 -> hMargin16
                    else -> gap8 / 2
                }
                outRect.right = when (spanIndex) {
                    1 -> hMargin16right
                    else -> gap8 / 2
                }

                // 行间距：第一行（relativePos 0..1）顶部 12dp，其余 8dp
                if (relativePos < 2) {
                    outRect.top = topTwo
                } else {
                    outRect.top = gap8up
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)


        // With factor 1 and a scroll offset of 200, the gradient is drawn 200 px higher, so once
        // the list scrolls past the band's height it is entirely off screen.
        val bgParentOffset = parent.computeVerticalScrollOffset() * parallaxFactor

        // save/restore keeps the translation from shifting anything drawn later on this canvas.
        canvas.save()
        canvas.translate(0f, -bgParentOffset)

        getParallaxDrawable()?.setBounds(0, 0, parent.width, getBackgroundHeight())
        getParallaxDrawable()?.draw(canvas)

        canvas.restore()

    }

}
