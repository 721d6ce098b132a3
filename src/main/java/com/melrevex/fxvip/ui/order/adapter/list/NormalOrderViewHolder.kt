/*
 * Renders one order row and reports taps to mCallBack as integer codes paired with the order: 1
 * for the row, 0 for pay, 2 for refund detail, 3 for evaluation. bind first lets the base holder
 * do its part, then uses the order's button type to decide which of the two buttons appear and
 * what they say, and attaches debounced click handlers. The handlers read the holder's order when
 * the tap happens, not the bean passed to bind.
 */
package com.melrevex.fxvip.ui.order.adapter.list

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.OrderBean
import com.melrevex.fxvip.bean.OrderBean.OrderListButtonType.Evaluate
import com.melrevex.fxvip.bean.OrderBean.OrderListButtonType.EvaluateAndRefund
import com.melrevex.fxvip.bean.OrderBean.OrderListButtonType.Refund
import com.melrevex.fxvip.bean.OrderBean.OrderListButtonType.WaitPay
import com.melrevex.fxvip.databinding.ItemMyOrderBinding
import com.melrevex.fxvip.utils.ICallBack2
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.utils.extensions.getString
import com.melrevex.fxvip.widget.OrderItemView

class NormalOrderViewHolder(
    view: View,
    private val mCallBack: ICallBack2<Int, OrderBean>,
    private val listener: OnOrderInteractionListener
) : BaseOrderViewHolder(view, listener) {

    private val binding = ItemMyOrderBinding.bind(view)

    override fun getTitleView(): TextView {
        return binding.tvActionDes
    }

    override fun getPriceView(): TextView {
        return binding.tvOrderPrice
    }

    override fun getStatusView(): TextView {
        return binding.tvBeforePrice
    }

    override fun getTimeView(): TextView {
        return binding.tvStatus
    }

    override fun getItemView(): OrderItemView {
        return binding.itemOrder
    }

    override fun getActionView(): TextView {
        return binding.tvSignOrderType
    }

    override fun getRoot(): View {
        return binding.root
    }

    /**
     * Rows are recycled, so every branch below sets visibility on both buttons; a branch that
     * skipped one would leave it as the previous order's row had it.
     */
    override fun bind(bean: OrderBean) {
        super.bind(bean)

        // 设置item点击事件
        ClickUtils.applyGlobalDebouncing(getRoot()) { view ->
            handleItemClick()
        }

        convertWithBinding(ItemMyOrderBinding::bind) {
            // Example: an EvaluateAndRefund order shows both buttons, with the sub button leading
            // to refund detail and the main button to evaluation, while any unlisted type hides
            // both.
            when (bean.orderListButtonType) {
                WaitPay -> {
                    tvSubAction.visibility = View.GONE
                    tvAction.visibility = View.VISIBLE
                    tvAction.setBackgroundResource(R.drawable.icon_fywj_hot_product_list_buy_background)
                    tvAction.text = "去支付"
                }

                EvaluateAndRefund -> {
                    tvSubAction.visibility = View.VISIBLE
                    tvSubAction.text = getString(R.string.go_refund_detail)
                    tvAction.visibility = View.VISIBLE
                    tvAction.setBackgroundResource(R.drawable.shape_solid_theme_r_14_5)
                    tvAction.text = getString(R.string.go_evaluation)
                }

                Refund -> {
                    tvSubAction.visibility = View.VISIBLE
                    tvSubAction.text = getString(R.string.go_refund_detail)
                    tvAction.visibility = View.GONE
                }

                Evaluate -> {
                    tvSubAction.visibility = View.GONE
                    tvAction.visibility = View.VISIBLE
                    tvAction.setBackgroundResource(R.drawable.shape_solid_theme_r_14_5)
                    tvAction.text = getString(R.string.go_evaluation)
                }

                else -> {
                    tvSubAction.visibility = View.GONE
                    tvAction.visibility = View.GONE
                }
            }

            // These handlers are attached again on every bind, and each tap is routed through the
            // current button type in onActionClick.
            ClickUtils.applyGlobalDebouncing(tvAction) { view ->
                onActionClick()
            }

            ClickUtils.applyGlobalDebouncing(tvSubAction) { view ->
                onSubActionClick()
            }
        }
    }

    /**
     * 处理item点击事件
     */
    private fun handleItemClick() {
        mCallBack.onResult(1, order)
    }

    /**
     * 处理操作按钮点击事件
     */
    private fun onActionClick() {
        // The code depends on the type, so pay sends 0 and both evaluation states send 3; an
        // unlisted or null type sends nothing.
        when (order?.orderListButtonType) {
            WaitPay -> mCallBack.onResult(0, order)
            EvaluateAndRefund -> mCallBack.onResult(3, order)
            Refund -> mCallBack.onResult(2, order)
            Evaluate -> mCallBack.onResult(3, order)
            else -> {

            }
        }
    }

    /**
     * 处理副操作按钮点击事件
     */
    private fun onSubActionClick() {
        // This always sends 2, because bind shows the sub button only for the EvaluateAndRefund
        // and Refund types, and it is labelled refund detail in both.
        mCallBack.onResult(2, order)
    }
}
