/*
 * Lists the chosen CustomBean entries by name, and removes an entry from the adapter's data as
 * soon as it is tapped.
 */
package com.melrevex.fxvip.ui.mine.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.CustomBean

class MultiChoiceAdapter : BaseQuickAdapter<CustomBean, BaseViewHolder>(
    R.layout.item_multi_choice
) {

    init {
        setOnItemClickListener { adapter, _, position ->
            adapter.data.removeAt(position)
            // Notifying only the removed position keeps later rows' positions in step with the
            // shortened data.
            adapter.notifyItemRemoved(position)
        }
    }

    override fun convert(helper: BaseViewHolder, item: CustomBean) {
        helper.setText(R.id.tv_content, item.name)
    }

}
