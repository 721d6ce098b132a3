/*
 * Renders one goods order card in a RecyclerView list: a horizontal row of action buttons, a live
 * countdown in the title view and, for records with a non-empty uuid, an after-sale status and
 * refund line. bind lets the base holder fill the shared views first, then reports card and button
 * clicks to the interaction listener. updateCountdown and updateStatus pass to the base class when
 * uuid is null or empty. The countdown's coroutine Job is stored as a tag on the title view, so
 * each new countdown or an expired one cancels the job left from an earlier bind. Card clicks,
 * button clicks and countdown expiry all go through OnOrderInteractionListener.
 */
package com.melrevex.fxvip.ui.order.adapter.list

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.text.buildSpannedString
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.ext.dimenPx
import com.melrevex.common.ext.setItemDecoration
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.GoodsRefundType
import com.melrevex.fxvip.app.sealed.AfterSaleStatus
import com.melrevex.fxvip.bean.OrderBean
import com.melrevex.fxvip.databinding.ItemOrderGoodsBinding
import com.melrevex.fxvip.ui.order.utils.OrderUiMapper
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.extensions.formatMillisCountdown
import com.melrevex.fxvip.utils.extensions.appendDivider
import com.melrevex.fxvip.utils.extensions.bindingOf
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.extensions.getOrCreateCoroutineScope
import com.melrevex.fxvip.widget.OrderItemView
import com.melrevex.fxvip.widget.itemdecoration.NormalLinearItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GoodsOrderViewHolder(
    private val context: Context,
    view: View,
    private val buttonViewPool: RecyclerView.RecycledViewPool,
    private val interactionListener: OnOrderInteractionListener
) : BaseOrderViewHolder(view, interactionListener) {
    /**
     * Created once per holder and refilled on every bind, so button views are reused across
     * rebinds instead of making a new adapter.
     */
    private val buttonAdapter = OrderButtonAdapter(ArrayList(), false)
    private val binding = bindingOf(ItemOrderGoodsBinding::bind)

    init {
        with(binding.rcvButtonRoot) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Right-to-left layout direction makes the horizontal list start from the right edge,
            // so the buttons line up against the card's trailing side.
            layoutDirection = View.LAYOUT_DIRECTION_RTL
            this@with.adapter = buttonAdapter
            setItemDecoration(NormalLinearItemDecoration(R.dimen.dp_6.dimenPx))
            // The pool is passed in from outside, so button views can be shared with other holders
            // built with the same pool.
            setRecycledViewPool(buttonViewPool)
        }
    }

    override fun getTitleView(): TextView = binding.tvActionDes

    override fun getPriceView(): TextView = binding.tvOrderPrice

    override fun getStatusView(): TextView = binding.tvBeforePrice

    override fun getTimeView(): TextView = binding.tvStatus

    override fun getItemView(): OrderItemView = binding.itemOrder

    override fun getActionView(): TextView = binding.tvSignOrderType

    override fun getRoot(): View = binding.root

    override fun bind(bean: OrderBean) {
        super.bind(bean)
        // The card click sends the bean captured in this bind, while button clicks below read the
        // holder's current order at click time.
        convertWithBinding(ItemOrderGoodsBinding::bind) {
            ClickUtils.applyGlobalDebouncing(root) {
                interactionListener.onOrderInteraction(bean, OrderInteraction.OrderCardClick)
            }
            val mappedList = OrderUiMapper.instance.mapOrderToButtons(bean.goodsActions, false)
            // With no mapped actions the whole button row is removed from layout rather than left
            // as empty space.
            rcvButtonRoot.visibility = if (mappedList.isEmpty()) View.GONE else View.VISIBLE
            buttonAdapter.setNewData(mappedList)
            buttonAdapter.clickListener = {
                this@GoodsOrderViewHolder.order?.run {
                    interactionListener.onOrderInteraction(this, OrderInteraction.ButtonClick(it))
                }
            }
        }
    }

    override fun updateCountdown(bean: OrderBean) {
        // Records without a uuid keep the base class's countdown.
        if (bean.uuid.isNullOrEmpty()) {
            super.updateCountdown(bean)
            return
        }

        // A missing countdown, or one that isExpired reports as past, hides the title and stops
        // any running job from an earlier bind.
        val countDown = bean.countDown?.takeUnless { isExpired(it) }
        if (countDown == null) {
            (getTitleView().getTag(R.id.view_job_id) as? Job)?.cancel()
            getTitleView().visibility = View.GONE
            return
        }

        // expiryTime is in seconds, because the next line multiplies it by 1000 to compare it with
        // millisecond time.
        expiryTime = countDown.toLong()

        if (expiryTime * 1000 - System.currentTimeMillis() > 0) {
            // Whole seconds left minus one; for example, 90.4 s left gives 90 - 1 = 89, so the
            // timer ends about a second early.
            val start = (expiryTime - System.currentTimeMillis() / 1000).toInt() - 1
            val scope = getTitleView().getOrCreateCoroutineScope()

            fun show() {
                getTitleView().visibility = View.VISIBLE
            }

            fun hide() {
                getTitleView().visibility = View.GONE
                // hide also tells the listener that the countdown ended, so it runs only when the
                // countdown really finishes or has too little time left.
                interactionListener.onOrderInteraction(bean, OrderInteraction.OrderCountDown)
            }

            fun showRemaining() {
                val timeString = (expiryTime * 1000 - System.currentTimeMillis()).formatMillisCountdown()
                val format = "还剩%s".format(timeString)
                getTitleView().text = SpannableStringBuilder(format).apply {
                    // The span starts at index 2 because the fixed prefix in the format string has
                    // two characters, and it covers just the time text.
                    setSpan(
                        ForegroundColorSpan(getColor(R.color.color_forbidden)),
                        2,
                        2 + timeString.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            (getTitleView().getTag(R.id.view_job_id) as? Job)?.cancel()
            // With one second or less left, the countdown is ended at once without starting a
            // coroutine.
            if (start <= 0) {
                hide()
                return
            }
            // The end time is fixed once, so each tick computes the remaining time from the clock
            // instead of adding up delays, which would drift.
            val endMillis = System.currentTimeMillis() + start * 1000L
            scope.launch {
                try {
                    withContext(Dispatchers.Default) {
                        // Emits the remaining seconds once per second until the end time is reached
                        flow {
                            while (true) {
                                val remaining = endMillis - System.currentTimeMillis()
                                if (remaining <= 0) break
                                emit((remaining / 1000 + 1).toInt())
                                delay(1000)
                            }
                        }.onEach {
                            // The flow runs on Dispatchers.Default, so view updates switch to
                            // Main; each tick rereads the clock in showRemaining.
                            withContext(Dispatchers.Main) {
                                showRemaining()
                            }
                        }.onCompletion { e ->
                            withContext(Dispatchers.Main) {
                                // Only a normal finish hides the countdown and notifies the listener
                                if (e == null) {
                                    hide()
                                }
                            }
                        }.onStart {
                            withContext(Dispatchers.Main) {
                                show()
                            }
                        }.collect {}
                    }
                } catch (e: Exception) {
                    Log.e("CourouError", e.message.orEmpty())
                    e.printStackTrace()
                }
            }.let { getTitleView().setTag(R.id.view_job_id, it) }
        }
    }

    /**
     * Records without a uuid keep the base status display; the others show the after-sale state.
     */
    override fun updateStatus(bean: OrderBean) {
        if (bean.uuid.isNullOrEmpty()) {
            super.updateStatus(bean)
            return
        }
        // The second argument is true only when the refund type is RefundAndReturn, which lets the
        // same code map to a different status.
        val status = AfterSaleStatus.findByCode(bean.status, bean.type == GoodsRefundType.RefundAndReturn.value)
        // Pending, processing and return-in-progress states use colorPriceRed; closed, rejected,
        // cancelled, failed and any unknown state use colorText.
        val statusColor = when (status) {
            AfterSaleStatus.PENDING -> colorPriceRed
            AfterSaleStatus.Processing.RefundingOnly,
            AfterSaleStatus.Processing.AwaitingReturnLogistics -> colorPriceRed
            AfterSaleStatus.RETURN_PROCESS -> colorPriceRed
            AfterSaleStatus.COMPLETED,
            AfterSaleStatus.REJECTED,
            AfterSaleStatus.CANCELLED,
            AfterSaleStatus.FAILED,
            AfterSaleStatus.SYSTEM_CANCELLED,
            AfterSaleStatus.RETURN_REJECTED_CLOSE,
            AfterSaleStatus.RETURN_REJECTED -> colorText

            else -> colorText
        }

        val statusText = bean.statusShow.orEmpty()
        // Builds the line "实付 ¥ <amount>" and then "退款", with a divider of dp_12 width between
        // them.
        val priceSpanned = buildSpannedString {
            append("实付 ¥ " + MyUtils.formatFenAsYuanFloat(bean.price_need_pay.toString()))
            appendDivider(R.dimen.dp_12.dimenPx)
            append("退款")
        }
        setOrderStatus(statusColor, statusText, priceSpanned, true)
        // The price view shows the refund amount instead of the order price, formatted the same
        // way as the paid amount above.
        getPriceView().text = MyUtils.formatFenAsYuanFloat(bean.refundPrice.toString())
    }
}
