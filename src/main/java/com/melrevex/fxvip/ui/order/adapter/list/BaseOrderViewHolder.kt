/*
 * Binds one order row of a list: bind stores the order, makes the row span the full width in a
 * staggered grid, fills product info and price, then runs updateStatus, updateCountdown and
 * updateTypeLabel in that order. updateStatus picks status colours and texts through
 * setOrderStatus and, for unpaid orders, records expiryTime, which updateCountdown then reads. For
 * unpaid orders a coroutine, stored as a Job tag on titleView, refreshes the remaining time every
 * second and tells the listener when time runs out.
 */
package com.melrevex.fxvip.ui.order.adapter.list

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.OrderProductType
import com.melrevex.fxvip.bean.OrderBean
import com.melrevex.fxvip.ui.order.utils.OrderSkuUtils
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.extensions.formatMillisCountdown
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.extensions.getOrCreateCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base holder for order rows; subclasses supply the views from IOrderItemViews, and listener
 * receives the countdown-finished event.
 */
abstract class BaseOrderViewHolder constructor(
    view: View, private val listener: OnOrderInteractionListener
) : BaseViewHolder(view), IOrderItemViews {

    /**
     * Set at the start of bind; setOrderStatus reads its statusText.
     */
    protected var order: OrderBean? = null
    /**
     * Expiry in epoch seconds, written by updateStatus only for unpaid statuses and read right
     * after by updateCountdown; it is not reset for other statuses.
     */
    protected var expiryTime = 0L
    protected val colorPriceRed by lazy { getColor(R.color.color_price_red) }
    protected val colorText by lazy { getColor(R.color.color_text) }
    /**
     * The %s slot receives the formatted remaining time.
     */
    private val countdownFormat = "%s后订单将自动取消"


    open fun bind(bean: OrderBean) {
        order = bean
        try {
            // Existing staggered params are changed and reassigned so the view picks them up;
            // otherwise new no-argument params are built by reflection. Any exception here is only
            // logged, and the rest of bind still runs.
            val layoutParams = root.layoutParams
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                //处理item在瀑布流布局独占一行
                layoutParams.isFullSpan = true
                root.layoutParams = layoutParams
            } else {
                val c =
                    StaggeredGridLayoutManager.LayoutParams::class.java.getDeclaredConstructor()
                c.isAccessible = true
                val newLayoutParams = c.newInstance()
                newLayoutParams.isFullSpan = true
                root.layoutParams = newLayoutParams
            }
        } catch (e: Exception) {
            LogUtils.logDebugMessage(e.message)
        }

        // The second argument is true only when productType equals the combination product code.
        getItemView().bindProductInfo(
            OrderSkuUtils.buildFromOrder(bean),
            bean.productType == OrderProductType.PRODUCT_COMBINATION.code
        )

        priceView.text = MyUtils.formatFenAsYuanFloat("${bean.price_need_pay}")

        // Order matters: updateCountdown relies on the expiryTime that updateStatus has just set.
        updateStatus(bean)
        updateCountdown(bean)
        updateTypeLabel(bean)
    }

    /**
     * time is in seconds and is scaled to milliseconds before the clock comparison. Example: time
     * 1_000 counts as expired once currentTimeMillis passes 1_000_000.
     */
    protected fun isExpired(time: Long): Boolean =
        time * 1000 - System.currentTimeMillis() < 0

    /**
     * 设置状态文字的颜色、状态文字和价格前面的字
     */
    protected fun setOrderStatus(
        textColor: Int,
        operateText: CharSequence,
        priceText: CharSequence,
        hiddenState: Boolean = false,
        getValueFromOrder: Boolean = true
    ) {
        timeView.setTextColor(textColor)
        // With getValueFromOrder, the order's statusText wins unless it is blank or hiddenState is
        // set, and operateText is the fallback. Otherwise operateText wins and statusText is the
        // fallback. If both choices are blank the result is null, which clears the text.
        timeView.text = if (getValueFromOrder) {
            order?.statusText?.takeIf { it.isNotBlank() && !hiddenState } ?: operateText.ifBlank { null }
        } else {
            operateText.ifBlank { null } ?: order?.statusText?.takeIf { it.isNotBlank() && !hiddenState }
        }
        // priceText is the label before the price, such as "实付" or "待付".
        statusView.text = priceText
    }

    open fun updateStatus(bean: OrderBean) {
        // Hidden first so a recycled row shows titleView only when the chosen branch turns it back
        // on.
        titleView.visibility = View.GONE
        val status = bean.status
        // Branches are tested in order, so a status that appears in several lists takes the first
        // match.
        if (AppConstant.ORDER_STATUS.unpaidStatuses().contains(status)) {
            setOrderStatus(colorPriceRed, "待付款", "待付")
            expiryTime = bean.expiry
        } else if (AppConstant.ORDER_STATUS.paidOnlyStatuses().contains(status)) {
            setOrderStatus(colorPriceRed, "待发货", "实付")
            val latestShipText = bean.latestShipText
            if (!latestShipText.isNullOrEmpty()) {
                titleView.visibility = View.VISIBLE
                titleView.text = latestShipText
            }
        } else if (AppConstant.ORDER_STATUS.postingStatuses().contains(status)) {
            setOrderStatus(colorPriceRed, "待收货", "实付")
        } else if (AppConstant.ORDER_STATUS.closedStatuses().contains(status)) {
            setOrderStatus(colorText, "已取消", "应付")
        } else if (AppConstant.ORDER_STATUS.refundStatuses().contains(status)) {
            setOrderStatus(colorText, "退款完成", "实付")
        } else if (listOf(AppConstant.ORDER_STATUS.UPGRADE_COURSE_CLOSE.code).contains(status)) {
            setOrderStatus(colorText, "已抵扣关闭", "实付", getValueFromOrder = false)
        } else if (listOf(AppConstant.ORDER_STATUS.CHANGE_COURSE_SUCCESS.code).contains(status)) {
            if (bean.isTourProduct) setOrderStatus(colorText, "已换团期", "实付", getValueFromOrder = false)
            else setOrderStatus(colorText, "已换课", "实付", getValueFromOrder = false)
        } else {
            // For any other status, course-exchange orders show an exchange message chosen by
            // isTourProduct and ignore statusText. Other orders prefer statusText over "已完成".
            val (operateText, getValueFromOrder) = if (bean.order_type == AppConstant.OrderType.ORDER_TYPE_COURSE_EXCHANGE.code) {
                if (bean.isTourProduct) "换团期成功" to false else "换课成功" to false
            } else "已完成" to true
            setOrderStatus(colorText, operateText, "实付", getValueFromOrder = getValueFromOrder)
        }
    }


    protected open fun updateCountdown(bean: OrderBean) {
        // binarySearch only answers correctly if unpaidStatuses is sorted ascending; an index
        // above -1 means the status was found.
        if (AppConstant.ORDER_STATUS.unpaidStatuses()
                .binarySearch(bean.status) > -1
        ) {
            titleView.visibility = View.VISIBLE
            (titleView.getTag(R.id.view_job_id) as? Job)?.cancel()
            if (isExpired(expiryTime)) {
                titleView.setText("系统超时 自动关闭了订单")
            } else if (expiryTime * 1000 - System.currentTimeMillis() > 0L) {
                // Whole seconds left, minus one. Example: expiryTime 1_000_061 with the clock at
                // 1_000_000_000 ms gives 61 - 1 = 60, so the target is 60_000 ms ahead.
                val countdown =
                    (expiryTime - System.currentTimeMillis() / 1000).toInt() - 1
                val coroutineScope = titleView.getOrCreateCoroutineScope()
                val cancel: () -> Unit = {
                    titleView.setText("系统超时 自动关闭了订单")
                    listener.onOrderInteraction(bean, OrderInteraction.OrderCountDown)
                }
                // With zero or fewer seconds, for example when 1 second was left, the timeout text
                // and listener call happen at once, with no coroutine.
                if (countdown <= 0) {
                    cancel()
                    return
                }
                val countdownDuration = countdown.toLong() * 1000
                val countDownTarget = System.currentTimeMillis() + countdownDuration
                val time = countDownTarget
                // 保存倒计时任务，订单不再待付款时取消
                titleView.setTag(
                    R.id.view_job_id,
                    coroutineScope.launch {
                        try {
                            withContext(Dispatchers.IO) {
                                // Emits about once per second while the target is still ahead. The
                                // emitted value is unused, because the text is rebuilt from
                                // expiryTime.
                                flow {
                                    var remaining = time - System.currentTimeMillis()
                                    while (remaining > 0L) {
                                        emit((remaining / 1000 + 1).toInt())
                                        delay(1000L)
                                        remaining = time - System.currentTimeMillis()
                                    }
                                }.onEach { remaining ->
                                    withContext(Dispatchers.Main) {
                                        // Only the leading time part of the message is coloured,
                                        // from index 0 for text.length characters.
                                        val text =
                                            (expiryTime * 1000 - System.currentTimeMillis()).formatMillisCountdown()
                                        val btnText = String.format(countdownFormat, text)
                                        titleView.text =
                                            SpannableStringBuilder(btnText).apply {
                                                setSpan(
                                                    ForegroundColorSpan(getColor(R.color.color_forbidden)),
                                                    0,
                                                    text.length,
                                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                                )
                                            }
                                    }
                                }.onCompletion { cause ->
                                    withContext(Dispatchers.Main) {
                                        // A null cause means the loop ran to the end. Cancellation
                                        // by a rebind or a status change gives a
                                        // CancellationException cause, so the listener is not
                                        // called then.
                                        if (cause == null) {
                                            cancel()
                                        }
                                    }
                                }.onStart {
                                    withContext(Dispatchers.Main) {
                                    }
                                }.collect { }
                            }
                        } catch (e: Exception) {
                            // Any exception, including the CancellationException raised when the
                            // Job is cancelled, is logged here and ends the coroutine.
                            Log.e("CourouError", e.message ?: "")
                            e.printStackTrace()
                        }
                    }
                )
            }
        } else {
            (titleView.getTag(R.id.view_job_id) as? Job)?.cancel()
        }
    }

    /**
     * Only three order types get a label; any other type leaves actionView empty and hidden.
     */
    private fun updateTypeLabel(bean: OrderBean) {
        val typeText = when (bean.order_type) {
            AppConstant.OrderType.ORDER_TYPE_QUICK_COURSE.code -> {
                "自动开课"
            }
            AppConstant.OrderType.ORDER_TYPE_REDEMPTION_CODE.code -> {
                "课程码"
            }
            AppConstant.OrderType.ORDER_TYPE_COURSE_EXCHANGE.code -> {
                if (bean.isTourProduct) "换团期" else "换课"
            }
            else -> null
        }
        // A null typeText leaves the TextView with empty text, so the length check below hides the
        // view.
        actionView.text = typeText
        actionView.visibility = if (actionView.text.length > 0) View.VISIBLE else View.GONE
    }
}
