/*
 * Binds each quick-filter bean into a grid cell that shows its image and name. A debounced click
 * on the cell logs a navigation analytics event and opens FywjSearchActivity with that bean. The
 * title auto-sizes so that long names shrink to fit.
 */
package com.melrevex.fxvip.ui.main.adapter

import android.util.TypedValue
import androidx.core.widget.TextViewCompat
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.fxvip.R
import com.melrevex.fxvip.analytics.AnalyticsProperties
import com.melrevex.fxvip.analytics.AppAnalytics
import com.melrevex.fxvip.bean.fywj.FywjQuickFilterBean
import com.melrevex.fxvip.databinding.ItemFywjQuickFilterChildBinding
import com.melrevex.fxvip.ui.main.activity.FywjSearchActivity
import com.melrevex.fxvip.utils.extensions.convertWithBinding

class FywjQuickFilterChildAdapter : BaseQuickAdapter<FywjQuickFilterBean, BaseViewHolder> {

	constructor(data: List<FywjQuickFilterBean>) : super(
		R.layout.item_fywj_quick_filter_child,
		data
	)

	override fun convert(helper: BaseViewHolder, item: FywjQuickFilterBean) {
		helper.convertWithBinding(ItemFywjQuickFilterChildBinding::bind) {
			icon.loadWithDefaults(item.image, 0, 0F, null, null, false, true, false, false)
			title.text = item.name
			// Auto-sizing is cleared first and then set to uniform 1 sp steps from 6 sp to 12 sp,
			// so a long name shrinks step by step, down to 6 sp at the smallest.
			TextViewCompat.setAutoSizeTextTypeWithDefaults(title, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
			TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(title, 6, 12, 1, TypedValue.COMPLEX_UNIT_SP)
			title.textSize = 12F
			title.requestLayout()
			// The click listener is set again on every bind, so a recycled cell always acts on the
			// bean it was last bound to.
			ClickUtils.applySingleDebouncing(root) {
				// The layout position is read when the click happens, so the third cell reports
				// "channel_2".
				AppAnalytics.trackNavEntryClick(AnalyticsProperties.bookCategoryName(item.name), "channel_${helper.layoutPosition}", "BookStore")
				FywjSearchActivity.start(mContext, true, null, item)
			}
		}
	}
}
