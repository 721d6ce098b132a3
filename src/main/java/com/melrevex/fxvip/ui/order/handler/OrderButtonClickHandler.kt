/*
 * Routes a tapped order-list button to the matching callback given at construction, so the caller
 * owns all behaviour and this class only dispatches. handleClick switches on the OrderButtonType
 * and passes the order bean through unchanged, null included.
 */
package com.melrevex.fxvip.ui.order.handler

import com.melrevex.fxvip.bean.OrderBean
import com.melrevex.fxvip.ui.order.adapter.list.OrderButtonType

/**
 * 封装订单按钮的点击处理。
 */
class OrderButtonClickHandler(
    private val onPay: (OrderBean?) -> Unit,
    private val onModifyAddress: (OrderBean?) -> Unit,
    private val onCancelOrder: (OrderBean?) -> Unit,
    private val onRequestRefund: (OrderBean?) -> Unit,
    private val onCheckLogistic: (OrderBean?) -> Unit,
    private val onConfirmReceipt: (OrderBean?) -> Unit,
    private val onGoReview: (OrderBean?) -> Unit,
    private val onRequestRefundAndReturn: (OrderBean?) -> Unit,
    private val onCancelReturn: (OrderBean?) -> Unit,
    private val onFillReturnNumber: (OrderBean?) -> Unit,
    private val onContact: (OrderBean?) -> Unit,
    private val onViewRefundDetail: (OrderBean?) -> Unit
) {
    /**
     * Runs at most one callback per call, synchronously on the calling thread, and returns nothing
     * to the caller.
     */
    fun handleClick(bean: OrderBean?, action: OrderButtonType) {
        // Twelve types map one-to-one onto the twelve callbacks, for example GoPay to onPay and
        // RefundDetail to onViewRefundDetail. A new button type needs both a constructor callback
        // and a branch here, or it falls into else and does nothing.
        when (action) {
            OrderButtonType.GoPay -> onPay(bean)
            OrderButtonType.ModifyAddress -> onModifyAddress(bean)
            OrderButtonType.CancelOrder -> onCancelOrder(bean)
            OrderButtonType.RequestRefund -> onRequestRefund(bean)
            OrderButtonType.CheckLogistic -> onCheckLogistic(bean)
            OrderButtonType.ConfirmReceipt -> onConfirmReceipt(bean)
            OrderButtonType.GoReview -> onGoReview(bean)
            OrderButtonType.RequestRefundAndReturn -> onRequestRefundAndReturn(bean)
            OrderButtonType.CancelReturn -> onCancelReturn(bean)
            OrderButtonType.FillReturnNumber -> onFillReturnNumber(bean)
            OrderButtonType.Contact -> onContact(bean)
            OrderButtonType.RefundDetail -> onViewRefundDetail(bean)
            else -> Unit
        }
    }
}
