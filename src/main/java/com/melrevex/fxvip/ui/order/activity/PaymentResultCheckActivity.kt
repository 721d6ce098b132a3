/*
 * Shows a waiting screen after a payment while its outcome is still unknown. It reads the order
 * number, paid price and multi-cart flag from the launching Intent, asks the presenter for the
 * payment result, and runs a countdown tip in the meantime. If the presenter reports success
 * through showOrderSuccess, the screen hands off to PayResultActivity and closes. If the countdown
 * ends first, it switches to a "still confirming" state that warns against paying again. The
 * companion launchers write the same extra keys that initView and isMultiCartCheckout read back.
 */
package com.melrevex.fxvip.ui.order.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.airbnb.lottie.LottieAnimationView
import com.melrevex.common.commonwidget.YtLoadingDialog
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.BaseAppActivity
import com.melrevex.fxvip.bean.OrderSuccessBean
import com.melrevex.fxvip.ui.order.contract.PaymentResultCheckContract
import com.melrevex.fxvip.ui.order.model.PaymentResultCheckModel
import com.melrevex.fxvip.ui.order.presenter.PaymentResultCheckPresenter
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.ViewTouchDelegateUtils
import com.melrevex.fxvip.widget.dialog.CustomerServiceWechatDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaymentResultCheckActivity :
    BaseAppActivity<PaymentResultCheckPresenter, PaymentResultCheckModel>(),
    PaymentResultCheckContract.View {

    /**
     * Each view is looked up on first access, so it must not be touched before the layout from
     * getLayoutId is set. The !! turns a missing id into a NullPointerException at that first
     * access.
     */
    private val lottieResult: LottieAnimationView by lazy { findViewById<LottieAnimationView>(R.id.lottie_result)!! }

    private val ivResult: ImageView by lazy { findViewById<ImageView>(R.id.iv_result)!! }

    private val ivSubmitOrder: ImageView by lazy { findViewById<ImageView>(R.id.iv_submit_order)!! }
    private val tvSubmitOrder: TextView by lazy { findViewById<TextView>(R.id.tv_submit_order)!! }
    private val ivPayOrder: ImageView by lazy { findViewById<ImageView>(R.id.iv_pay_order)!! }
    private val tvPayOrder: TextView by lazy { findViewById<TextView>(R.id.tv_pay_order)!! }
    private val ivPaymentResult: ImageView by lazy { findViewById<ImageView>(R.id.iv_payment_result)!! }
    private val tvPaymentResult: TextView by lazy { findViewById<TextView>(R.id.tv_payment_result)!! }
    private val tvTitleOrderNum: TextView by lazy { findViewById<TextView>(R.id.tv_title_order_num)!! }
    private val tvTitlePayPrice: TextView by lazy { findViewById<TextView>(R.id.tv_title_pay_price)!! }
    private val tvOrderNum: TextView by lazy { findViewById<TextView>(R.id.tv_order_num)!! }
    private val tvPayPrice: TextView by lazy { findViewById<TextView>(R.id.tv_pay_price)!! }
    private val buttonBack: Button by lazy { findViewById<Button>(R.id.button_back)!! }
    private val tvResultTip: TextView by lazy { findViewById<TextView>(R.id.tv_result_tip)!! }
    private val tvConsultTip: TextView by lazy { findViewById<TextView>(R.id.tv_consult_tip)!! }
    private val tvStatusTitle: TextView by lazy { findViewById<TextView>(R.id.tv_status_title)!! }

    /**
     * Built once on the first tap of the consult tip and reused on later taps.
     */
    private val consultDialog by lazy { CustomerServiceWechatDialog(this) }

    override fun getLayoutId(): Int {
        return R.layout.activity_payment_result_check
    }

    override fun initData() {
        // Binds the presenter to this view and its model, so results come back through showLoading
        // and showOrderSuccess.
        presenter.attach(this, model)
    }

    override fun showLoading(loadMsg: String?) {
        try {
            // The loadMsg argument is ignored and a fixed text is shown. A failure to show the
            // dialog is printed and swallowed, so the screen keeps running.
            YtLoadingDialog.showLoading(this, "加载中", false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showOrderSuccess(bean: OrderSuccessBean) {
        // Success path: it dismisses the loading dialog and forwards the original order number,
        // the bean and the same multi-cart flag. finish then removes this screen so Back does not
        // return to it.
        stopLoading()
        PayResultActivity.launchWithMultiCartFlag(this, intent.getStringExtra(ORDER_NUM_KEY), bean, isMultiCartCheckout())
        finish()
    }

    override fun initView() {
        //定单号
        val oderNum = intent.getStringExtra(ORDER_NUM_KEY)
        // Without an order number, no result is requested and the screen finishes. The rest of
        // initView still runs.
        if (oderNum != null) {
            tvOrderNum.text = oderNum
            presenter.loadPaymentResult(oderNum, isMultiCartCheckout())
        } else {
            finish()
        }
        //实付
        val payPrice = intent.getStringExtra(PAID_PRICE_KEY)
        // An absent or empty price leaves the price view as the layout defines it.
        if (payPrice != null && payPrice.isNotEmpty()) {
            tvPayPrice.text = "¥ ${MyUtils.formatFenAsYuan(payPrice)}"
        }
        // One policy decision drives both the label and the value, so they are always shown or
        // hidden together.
        val showOrderNumber = OrderResultNavigationPolicy.shouldShowOrderNum(isMultiCartCheckout())
        tvTitleOrderNum.visibility = if (showOrderNumber) View.VISIBLE else View.GONE
        tvOrderNum.visibility = if (showOrderNumber) View.VISIBLE else View.GONE

        val colorSecondary = ContextCompat.getColor(context, R.color.color_title)
        // Builds the tip with the seconds number coloured and bold. The span starts at the length
        // before the append, so it covers the number and its padding spaces, e.g. 3 becomes " 3 ".
        val refreshTip: (Int) -> Unit = {
            tvResultTip.text = SpannedString(SpannableStringBuilder().apply {
                append("由于网络原因，支付结果预计在")
                val start = length
                append(" ${it} ")
                setSpan(
                    ForegroundColorSpan(colorSecondary),
                    start,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                append("秒后确认")
            })
        }

        // Runs only when the countdown completes normally. It dismisses the loading dialog and
        // rewrites the title and tip as a warning. It also swaps the static result image for the
        // Lottie animation.
        val finishCheck = {
            tvStatusTitle.text = "支付结果确认中，请耐心等待"
            stopLoading()
            tvResultTip.text = SpannedString(SpannableStringBuilder().apply {
                append("请先检查账户是否扣款成功，")
                var start = length
                append("切勿返回")
                setSpan(
                    ForegroundColorSpan(com.melrevex.fxvip.utils.extensions.getColor(R.color.color_price_red)),
                    start,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // The newline is added outside both red spans, and start is reset after it, so the
                // second red run covers only its own words.
                append("\n")
                start = length
                append("重复提交支付")
                setSpan(
                    ForegroundColorSpan(com.melrevex.fxvip.utils.extensions.getColor(R.color.color_price_red)),
                    start,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                append("，造成财产损失")
            })

            ivPaymentResult.setImageResource(R.drawable.process_checking_icon)
            ivResult.visibility = View.GONE
            lottieResult.visibility = View.VISIBLE
            tvPaymentResult.text = "支付结果确认中"

        }


        //联系客服提示
        ViewTouchDelegateUtils.setViewDelegate(tvConsultTip)
        // The touch delegate set above widens the tappable area, and any tap opens the same dialog
        // instance.
        tvConsultTip.setOnClickListener {
            consultDialog.show()
        }
        tvConsultTip.visibility = View.VISIBLE
        // Only the "咨询客服" part is underlined and theme-coloured, because the span range is
        // measured around that single append.
        tvConsultTip.text = SpannedString(SpannableStringBuilder().apply {
            append("如有问题，请")
            val start = length
            append("咨询客服")
            setSpan(
                UnderlineSpan(),
                start,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(com.melrevex.fxvip.utils.extensions.getColor(R.color.color_theme)),
                start,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            append("解决")
        })

        // This loading dialog is dismissed by showOrderSuccess, by finishCheck, or when the
        // countdown ends abnormally.
        showLoading("")
        // The deadline is an absolute time fixed once. Slow delays therefore shorten the remaining
        // count instead of stretching the total wait.
        val endTime = COUNTDOWN_SECONDS * 1000L + System.currentTimeMillis()
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.Default) {
                    flow {
                        var curTime = endTime - System.currentTimeMillis()
                        while (curTime > 0) {
                            // Rounds up to whole seconds, so 0 is never emitted. For example, 2999
                            // ms left gives 2+1=3, 1000 ms gives 1+1=2, and 1 ms gives 0+1=1.
                            val leftSecond = curTime / 1000 + 1L
                            emit(leftSecond.toInt())
                            delay(1000)
                            curTime = endTime - System.currentTimeMillis()
                        }
                    }.onEach {
                        // The flow runs on Dispatchers.Default, so each tip update is switched to
                        // the main thread.
                        withContext(Dispatchers.Main) {
                            refreshTip.invoke(it)
                        }
                    }.onCompletion { cause ->
                        withContext(Dispatchers.Main) {
                            // A null cause means the loop ran out normally. Cancellation, such as
                            // lifecycleScope being cancelled when the activity is destroyed, only
                            // dismisses the loading dialog.
                            if (cause == null) {
                                finishCheck.invoke()
                            } else {
                                //销毁dialog
                                stopLoading()
                            }
                        }
                    }.onStart {
                        withContext(Dispatchers.Main) {
                            // Shows the full count before the loop's first emission, which is
                            // usually the same number.
                            refreshTip.invoke(COUNTDOWN_SECONDS)
                        }
                    }.collect { }
                }
            } catch (e: Exception) {
                // CancellationException is an Exception, so cancellation can also land here. In
                // that case it is logged and the loading dialog is dismissed.
                Log.e("CourouError", e.message ?: "")
                e.printStackTrace()
                //销毁dialog
                stopLoading()
            }
        }


        buttonBack.setOnClickListener {
            // Only posts the back event with 0. This handler neither finishes the screen nor
            // navigates itself.
            rxManager?.postEvent(AppConstant.PAYMENT_RESULT_BACK, 0)
        }
    }

    companion object {

        /**
         * Sets both the countdown deadline and the first number shown in the tip.
         */
        private const val COUNTDOWN_SECONDS = 3

        /**
         * The extra keys are private, so callers must use start or launchWithCartFlag to fill
         * them.
         */
        private const val ORDER_NUM_KEY = "orderNum"

        private const val PAID_PRICE_KEY = "paidPrice"

        private const val MULTI_CART_CHECKOUT_KEY = "isMultiCartCheckout"

        @JvmStatic
        fun start(context: Context, orderNum: String, paidPrice: String) {
            // Plain starts are treated as single-cart checkouts.
            launchWithCartFlag(context, orderNum, paidPrice, isMultiCartCheckout = false)
        }

        @JvmStatic
        fun launchWithCartFlag(
            context: Context,
            orderNum: String,
            paidPrice: String,
            isMultiCartCheckout: Boolean
        ) {
            context.startActivity(
                Intent(context, PaymentResultCheckActivity::class.java)
                    .putExtra(ORDER_NUM_KEY, orderNum)
                    .putExtra(PAID_PRICE_KEY, paidPrice)
                    .putExtra(MULTI_CART_CHECKOUT_KEY, isMultiCartCheckout)
            )
        }
    }

    private fun isMultiCartCheckout(): Boolean {
        // A missing extra reads as false, the same value start passes.
        return intent.getBooleanExtra(MULTI_CART_CHECKOUT_KEY, false)
    }

}
