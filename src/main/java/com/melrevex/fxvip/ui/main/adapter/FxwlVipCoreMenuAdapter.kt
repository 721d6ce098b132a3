/*
 * Binds each core-menu entry's icon and title into a list row. A tap on the row passes that
 * entry's route string to the onClick lambda. The adapter never acts on the route itself. What
 * happens on a tap is decided entirely by the caller's lambda.
 */
package com.melrevex.fxvip.ui.main.adapter

import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.ItemFxwlVipCoreMenuBinding
import com.melrevex.fxvip.ui.main.fragment.FxwlFragment
import com.melrevex.fxvip.utils.extensions.convertWithBinding

class FxwlVipCoreMenuAdapter(
    menu: List<FxwlFragment.CoreMenuItem>,
    private val onClick: (String) -> Unit,
) : BaseQuickAdapter<FxwlFragment.CoreMenuItem, BaseViewHolder>(
        R.layout.item_fxwl_vip_core_menu,
        menu,
    ) {
    override fun convert(
        helper: BaseViewHolder,
        item: FxwlFragment.CoreMenuItem,
    ) {
        helper.convertWithBinding(ItemFxwlVipCoreMenuBinding::bind) {
            ivIcon.setImageResource(item.iconRes)
            tvTitle.setText(item.title)
            // applySingleDebouncing drops rapid repeat taps on the row, so a quick double tap
            // gives one onClick call instead of two.
            ClickUtils.applySingleDebouncing(root) {
                onClick(item.route)
            }
        }
    }
}
