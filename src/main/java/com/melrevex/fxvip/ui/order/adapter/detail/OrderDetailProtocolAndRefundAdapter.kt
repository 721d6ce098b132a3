/*
 * Binds each protocol-and-refund model to a full-width row holding up to two debounced text links,
 * one for refund details and one for a protocol, split by a center line. The model's showRefund
 * and showProtocol flags decide which links appear and how they are constrained. Each tap is
 * reported to the listener given to the constructor. Every branch sets the visibility of all three
 * views, so a recycled row never keeps the previous item's state.
 */
package com.melrevex.fxvip.ui.order.adapter.detail

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.local.order.OrderDetailProtocolAndRefundModel
import com.melrevex.fxvip.databinding.ItemOrderDetailProtocolAndRefundBinding
import com.melrevex.fxvip.utils.ViewTouchDelegateUtils
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.utils.extensions.setFullSpan

class OrderDetailProtocolAndRefundAdapter(private val listener: OrderDetailProtocolAndRefundClickListener) :
    BaseQuickAdapter<OrderDetailProtocolAndRefundModel, BaseViewHolder>(
        R.layout.item_order_detail_protocol_and_refund
    ) {

    /**
     * Base type 0 becomes 2006, and any other type from the base adapter passes through unchanged.
     */
    override fun getItemViewType(position: Int): Int {
        val type = super.getItemViewType(position)
        return when (type) {
            0 -> PROTOCOL_AND_REFUND_VIEW_TYPE
            else -> type
        }
    }

    override fun convert(helper: BaseViewHolder, item: OrderDetailProtocolAndRefundModel) {
        helper.convertWithBinding(ItemOrderDetailProtocolAndRefundBinding::bind) {
            root.setFullSpan()
            // Listeners are set again on every bind, so a protocol tap sends the URL and name of
            // the item shown now; a refund tap sends only true, leaving both protocol arguments
            // null.
            ClickUtils.applyGlobalDebouncing(refundDetailText) {
                listener.onclick(true)
            }
            ClickUtils.applyGlobalDebouncing(checkProtocolText) {
                listener.onclick(false, item.protocolUrl, item.protocolName)
            }
            // Both shown: the refund link's end and the protocol link's start are tied to the
            // center line, which places refund on its left and protocol on its right.
            if (item.showRefund && item.showProtocol) {
                refundDetailText.isVisible = true
                ViewTouchDelegateUtils.setViewDelegate(refundDetailText)
                val refundLayoutParams = refundDetailText.layoutParams as ConstraintLayout.LayoutParams
                refundLayoutParams.endToEnd = centerLineView.id
                refundDetailText.layoutParams = refundLayoutParams

                checkProtocolText.isVisible = true
                ViewTouchDelegateUtils.setViewDelegate(checkProtocolText)
                val protocolLayoutParams = checkProtocolText.layoutParams as ConstraintLayout.LayoutParams
                protocolLayoutParams.startToStart = centerLineView.id
                checkProtocolText.layoutParams = protocolLayoutParams

                centerLineView.isVisible = true
            } else if (item.showRefund) {
                refundDetailText.isVisible = true
                ViewTouchDelegateUtils.setViewDelegate(refundDetailText)
                val refundLayoutParams = refundDetailText.layoutParams as ConstraintLayout.LayoutParams
                refundLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                refundDetailText.layoutParams = refundLayoutParams

                checkProtocolText.isVisible = false
                centerLineView.isVisible = false
            } else if (item.showProtocol) {
                refundDetailText.isVisible = false
                checkProtocolText.isVisible = true
                ViewTouchDelegateUtils.setViewDelegate(checkProtocolText)
                val protocolLayoutParams = checkProtocolText.layoutParams as ConstraintLayout.LayoutParams
                protocolLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                checkProtocolText.layoutParams = protocolLayoutParams
                centerLineView.isVisible = false
            } else {
                refundDetailText.isVisible = false
                checkProtocolText.isVisible = false
                centerLineView.isVisible = false
            }
        }
    }

    companion object {
        // 协议及退款
        private const val PROTOCOL_AND_REFUND_VIEW_TYPE = 2006
    }

    /**
     * isRefund is true only for the refund link, and protocolUrl and protocolName are passed only
     * for protocol taps, taken from the bound item.
     */
    interface OrderDetailProtocolAndRefundClickListener {
        fun onclick(isRefund: Boolean, protocolUrl: String? = null, protocolName: String? = null)
    }
}
