/*
 * Binds one welfare bean per row through view binding and hides each part whose data is missing:
 * the background image, the tip with its spacer, and the amount with its caption.
 */
package com.melrevex.fxvip.ui.main.adapter

import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.home.HomeWelfareBean
import com.melrevex.fxvip.databinding.ItemHomeWelfareBinding
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import java.math.BigDecimal

/**
 * Description: 福利 Adapter，一行展示一条福利：背景图、标题、说明与金额。
 */
class HomeWelfareAdapter :
    BaseQuickAdapter<HomeWelfareBean, BaseViewHolder>(R.layout.item_home_welfare) {

    override fun convert(holder: BaseViewHolder, item: HomeWelfareBean) {
        holder.convertWithBinding(ItemHomeWelfareBinding::bind) {
            // The image loads only when its string is non-empty, so no load starts for a hidden
            // view.
            ivWelfareBg.isVisible = !item.image.isNullOrEmpty()
            if (!item.image.isNullOrEmpty()) {
                ivWelfareBg.loadWithDefaults(item.image)
            }
            tvHotTitle.text = item.title.orEmpty()
            tvTip.text = item.content.orEmpty()
            tvTip.isVisible = !item.content.isNullOrEmpty()
            // The spacer below the tip follows the tip's visibility.
            viewTipBottomSpace.isVisible = tvTip.isVisible
            // 金额去掉末尾的 0，如 99.00 显示为 99
            val price = item.price
            tvAmount.isVisible = price != null
            tvAmountBottomTip.isVisible = price != null
            // toPlainString keeps scientific notation away after stripping: 100.0 strips to 1E+2
            // but shows as 100, and 12.50 shows as 12.5.
            tvAmount.text = price?.let { BigDecimal.valueOf(it).stripTrailingZeros().toPlainString() }.orEmpty()
        }
    }
}
