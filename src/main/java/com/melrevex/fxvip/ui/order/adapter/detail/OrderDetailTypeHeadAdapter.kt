/*
 * Renders one header row per OrderDetailTypeHeadModel in the order detail list. The adapter passes
 * layout id 0 to its base and inflates item_order_product_upgrade_head itself in
 * onCreateViewHolder. convert hands each model to the holder, which makes the row full span with a
 * fixed height and then fills an image and a text from the model's typeHeaderInfo.
 */
package com.melrevex.fxvip.ui.order.adapter.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.ext.dimenPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.local.order.OrderDetailTypeHeadModel
import com.melrevex.fxvip.databinding.ItemOrderProductUpgradeHeadBinding
import com.melrevex.fxvip.utils.extensions.convertWithBinding

class OrderDetailTypeHeadAdapter :
    BaseQuickAdapter<OrderDetailTypeHeadModel, OrderDetailTypeHeadAdapter.OrderDetailTypeHeadViewHolder>(0) {

    companion object {
        private const val headItemViewType = 2008
    }

    /**
     * A base type of 0 is reported as 2008 and other values are left unchanged, so these rows keep
     * a type of their own.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position).let {
            if (it == 0) headItemViewType else it
        }
    }

    override fun convert(
        helper: OrderDetailTypeHeadViewHolder,
        item: OrderDetailTypeHeadModel
    ) {
        helper.bindModel(item)
    }

    /**
     * Builds the same holder whatever the viewType, because this adapter inflates only this one
     * row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderDetailTypeHeadViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_order_product_upgrade_head, parent, false)
        return OrderDetailTypeHeadViewHolder(view)
    }

    class OrderDetailTypeHeadViewHolder(itemView: View) : BaseViewHolder(itemView) {
        fun bindModel(item: OrderDetailTypeHeadModel) {
            convertWithBinding(ItemOrderProductUpgradeHeadBinding::bind) {
                applyBinding(this, item)
            }
        }

        private fun ItemOrderProductUpgradeHeadBinding.applyBinding(
            binding: ItemOrderProductUpgradeHeadBinding,
            model: OrderDetailTypeHeadModel
        ) {
            // 安全地设置LayoutParams
            val rootLayout = binding.root
            // Any exception while setting the layout params, including one from the reflective
            // construction below, is only logged, and binding still goes on to the image and text.
            try {
                val layoutParams = rootLayout.layoutParams
                // When the parent has already assigned staggered-grid params, those are reused:
                // the full span and the dp_32_5 height are set on them and they are assigned back
                // to the view.
                if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                    layoutParams.isFullSpan = true
                    layoutParams.height = dimenPx(R.dimen.dp_32_5)
                    rootLayout.layoutParams = layoutParams
                } else {
                    // 如果类型不匹配，尝试创建新的LayoutParams
                    val newLayoutParams = StaggeredGridLayoutManager.LayoutParams::class.java.let { clazz ->
                        val constructor = clazz.getDeclaredConstructor()
                        constructor.isAccessible = true
                        constructor.newInstance()
                    }
                    newLayoutParams.isFullSpan = true
                    newLayoutParams.height = dimenPx(R.dimen.dp_32_5)
                    rootLayout.layoutParams = newLayoutParams
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }

            // When typeHeaderInfo is null, the image and text are cleared.
            model.typeHeaderInfo?.apply {
                binding.upgradeInfoImage.setImageResource(infoBg)
                binding.upgradeInfoText.setText(content)
            } ?: run {
                // Clearing matters because holders are recycled; without it, a row whose model has
                // no header info would keep the previous row's image and text.
                binding.upgradeInfoImage.setImageDrawable(null)
                binding.upgradeInfoText.text = ""
            }
        }
    }
}
