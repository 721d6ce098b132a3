/*
 * Binds a course row in a ranked hot product list: image, title, an optional rank badge, a quoted
 * evaluation or a row of tag chips, a recent-buyers line and the price. A debounced tap opens the
 * course with the full bean. The rankTag given at construction decides whether rank badges appear,
 * and each item's evaluation decides whether tags are built. Rows are recycled, so every optional
 * view is shown or hidden and also reset on each bind.
 */
package com.melrevex.fxvip.ui.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.common.ext.dimenToPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.databinding.ItemCourseFeatureTextViewBinding
import com.melrevex.fxvip.databinding.ItemFywjHotProductListBinding
import com.melrevex.fxvip.ui.course.adapter.NormalCourseAdapter
import com.melrevex.fxvip.utils.CoursePriceHelper
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.widget.FyyxSortBadgeView

class FywjHotProductListAdapter(private val rankTag:String,data: List<CourseBean>) :
    BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_fywj_hot_product_list, data) {


    private val iconConfig = FyyxSortBadgeView.IconConfig(
        iconWidth = dimenToPx(R.dimen.dp_24),
        iconHeight = dimenToPx(R.dimen.dp_29),
        textSize = dimenToPx(R.dimen.dp_14)
    )

    private val clickCallback by lazy { NormalCourseAdapter.Callback(mContext) }

    override fun convert(viewHolder: BaseViewHolder, item: CourseBean) {
        viewHolder.convertWithBinding(ItemFywjHotProductListBinding::bind) {
            ClickUtils.applySingleDebouncing(root) {
                clickCallback.onResult("前往课程详情", item)
            }
            ivAvatar.loadWithDefaults(item.app_img)
            tvTitle.text = item.name
            // For the "new_book" ranking no rank numbers are shown. Any other tag shows the
            // one-based position, so index 0 becomes 1.
            val isNewBook = rankTag == "new_book"
            viewSortBadge.isVisible = !isNewBook
            if (!isNewBook) {
                val position = viewHolder.bindingAdapterPosition + 1
                viewSortBadge.bindSort(position, iconConfig)
            }
            // A null or blank evaluation counts as absent, so it neither shows text nor blocks the
            // tags.
            val evaluationText = item.evaluation?.takeIf { it.isNotBlank() }
            // Uses tagNames when it has entries and otherwise falls back to features, which may
            // itself be null or empty.
            val tagSource = item.tagNames?.takeIf { it.isNotEmpty() } ?: item.features

            // isInvisible keeps the evaluation's space in the layout when it is hidden, while the
            // tag row below uses isVisible and collapses.
            tvEvaluate.isInvisible = evaluationText == null
            if (evaluationText != null) {
                // Here item.evaluation is the same non-blank text as evaluationText, shown inside
                // curly quotes.
                tvEvaluate.text = "“${item.evaluation}”"
            } else {
                tvEvaluate.text = ""
            }

            // Tags are shown only when there is no evaluation text
            val showTags = evaluationText == null &&
                    !tagSource.isNullOrEmpty()
            tagContainer.isVisible = showTags
            if (showTags) {
                // Clears chips left from a previously bound item before adding this item's chips,
                // since the row view is reused.
                tagContainer.removeAllViews()
                tagSource?.forEach { tag ->
                    val tagView = ItemCourseFeatureTextViewBinding.inflate(
                        LayoutInflater.from(mContext)
                    ).root
                    tagView.text = tag
                    // Each chip wraps its text and gets a dp_4 end margin that separates it from
                    // the next chip.
                    tagView.layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        marginEnd = dimenToPx(R.dimen.dp_4)
                    }
                    tagContainer.addView(tagView)
                }
            } else {
                // Hidden rows are still emptied, so no stale chips stay in the recycled view.
                tagContainer.removeAllViews()
            }
            tvPeopleBuying.text = item.lastPaid
            // A null or blank lastPaid hides the line but keeps its space.
            val showPeopleBuying = !item.lastPaid.isNullOrBlank()
            tvPeopleBuying.isInvisible = !showPeopleBuying
            val priceDisplay = CoursePriceHelper.courseDisplay(item)
            // Same price binding as the compact list, but with larger text sizes for this wider
            // row.
            priceView.bindPrice(
                priceDisplay.bean,
                dimenToPx(R.dimen.dp_16),
                dimenToPx(R.dimen.dp_23),
                dimenToPx(R.dimen.dp_12),
                showBadge = item.hasReceivableCoupon == true
            )
        }
    }
}
