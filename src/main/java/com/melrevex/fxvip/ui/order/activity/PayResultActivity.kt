/*
 * Shows the outcome of a paid or free order. The order arrives either as a bean in the launching
 * intent or is fetched by order number through the view model, and both paths end in showOrder.
 * showOrder fills in the amount, the coupon, the social-group block and the two bottom buttons.
 * The order last passed to showOrder is kept in shownOrder, so the QQ, WeChat and QR-code click
 * handlers act on it later. initView also arms the retry page, subscribes to bus events through
 * rxManager and routes five views' clicks to onViewClicked.
 */
package com.melrevex.fxvip.ui.order.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.fxvip.R
import com.melrevex.fxvip.analytics.AppAnalytics
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.OrderSuccessBean
import com.melrevex.fxvip.databinding.ActivityPayResultLayoutBinding
import com.melrevex.fxvip.ui.order.viewmodel.PayResultViewModel
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.ValidateUtil
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.utils.extensions.getPageNameText
import com.melrevex.fxvip.widget.DiscountGetView
import com.melrevex.fxvip.widget.PayResultItem
import com.melrevex.fxvip.widget.dialog.SocialGroupPopup2
import com.mobile.auth.gatewayauth.utils.ReflectionUtils
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage

import dagger.hilt.android.AndroidEntryPoint

/**
 * 支付结果页
 */
@AndroidEntryPoint
class PayResultActivity : Hilt_PayResultActivity() {

    /**
     * Picked per bottom button by setButtonByType: tour products pair TOUR_SERVICE with ORDER, and
     * every other order pairs ORDER with HOME.
     */
    enum class ButtonType {
        TOUR_SERVICE, ORDER, HOME
    }

    private val binding: ActivityPayResultLayoutBinding by activityViewBinding(ActivityPayResultLayoutBinding::inflate)
    // Declared for PayResultActivity_ViewBinding; nothing runs that binder, so they stay null.
    @JvmField var mTvNum: TextView? = null
    @JvmField var mTvPayNum: TextView? = null
    @JvmField var mTvResult: TextView? = null
    @JvmField var mTvComplete: TextView? = null
    @JvmField var mItemQQ: PayResultItem? = null
    @JvmField var mIvQrCode: ImageView? = null
    @JvmField var mTvWechatTip: TextView? = null
    @JvmField var mTvWechatCode: TextView? = null
    @JvmField var mConstWechat: ConstraintLayout? = null
    @JvmField var mTvDiscountViewTitle: TextView? = null
    @JvmField var mDiscountGetView: DiscountGetView? = null
    @JvmField var mButtonHuituoke: View? = null
    @JvmField var mItemHuituoke: View? = null
    @JvmField var mIvQrCodeHuituoke: ImageView? = null
    @JvmField var mTvTipsHuiTuoKe: TextView? = null
    @JvmField var mTvTipsHuiTuoKeSub: TextView? = null
    @JvmField var mLlBottom: LinearLayout? = null
    @JvmField var mSvResultRoot: ScrollView? = null
    @JvmField var mTvStudy: TextView? = null
    @JvmField var mTvBackMainPage: TextView? = null
    private val viewModel: PayResultViewModel by BaseVMActivityViewModelDelegate(PayResultViewModel::class.java)
    /**
     * Holds the last payload of the subscribeGetQrCode event, cast to String in that handler.
     */
    private var pendingCode: String = ""
    /**
     * Stays null until showOrder first runs, and every click branch in onViewClicked does nothing
     * while it is null.
     */
    private var shownOrder: OrderSuccessBean? = null

    private fun observeViewModel() {
        // Any error event switches to the network view; a later result hides it again, because
        // showOrder calls networkView.hide().
        viewModel.errorEvent.observe(this) { binding.networkView.show() }
        // A null result is ignored, so whatever was on screen stays as it is.
        viewModel.result.observe(this) { bean ->
            if (bean != null) {
                showOrder(bean)
            }
        }
    }

    /**
     * Makes the result content and bottom bar visible and hides the network view, then fills every
     * block from the bean; it can run twice, from the intent and again after a retry fetch.
     */
    private fun showOrder(bean: OrderSuccessBean) {
        shownOrder = bean
        binding.svResultRoot.visibility = View.VISIBLE
        binding.llBottom.visibility = View.VISIBLE
        binding.networkView.hide()
        // realPay is turned into a string, formatted by MyUtils.formatFenAsYuanFloat, and prefixed
        // with the yuan sign.
        binding.tvPayNum.text = "¥${MyUtils.formatFenAsYuanFloat("${bean.realPay}")}"
        // Both social views are hidden first, so only the social branch below can make one of them
        // visible.
        binding.itemQq.visibility = View.GONE
        binding.constWechat.visibility = View.GONE

        // The coupon title and view are shown together only when the bean carries a coupon;
        // otherwise both are gone.
        if (bean.coupon != null) {
            binding.tvDiscountViewTitle.visibility = View.VISIBLE
            binding.discountView.visibility = View.VISIBLE
            binding.tvDiscountViewTitle.text = bean.pay_result_coupon_title
            binding.discountView.bindData(bean.coupon)
        } else {
            binding.tvDiscountViewTitle.visibility = View.GONE
            binding.discountView.visibility = View.GONE
        }

        if (bean.social != null && bean.social.isSuccess_page) {
            // social_tp 5 shows the 回头客 block, 1 shows the QQ group row, and any other value falls
            // back to the WeChat block. Each branch hides the other two, because itemHuituoke is
            // not reset above.
            when (bean.social.social_tp) {
                5 -> {
                    // 回头客：标题、引导文案和二维码
                    binding.constWechat.visibility = View.GONE
                    binding.itemQq.visibility = View.GONE
                    binding.itemHuituoke.visibility = View.VISIBLE
                    binding.tipsHuituoke.text = bean.social.title
                    binding.tipsSubHuituoke.text = bean.social.guide
                    binding.ivQrCodeHuituoke.loadWithDefaults(bean.social.tech_edux_qrcode)
                }

                1 -> {
                    binding.constWechat.visibility = View.GONE
                    binding.itemHuituoke.visibility = View.GONE
                    binding.itemQq.visibility = View.VISIBLE
                    binding.itemQq.setImageLogo(R.mipmap.ic_join_qq)
                    binding.itemQq.setTitle(bean.social.guide)
                    binding.itemQq.setSubTitle(String.format("QQ群号码:%s", bean.social.social_source))
                    binding.itemQq.setRightTxt("去加群")
                }

                else -> {
                    binding.itemQq.visibility = View.GONE
                    binding.itemHuituoke.visibility = View.GONE
                    // 微信：二维码、引导文案和微信号
                    binding.constWechat.visibility = View.VISIBLE
                    binding.ivQrCode.loadWithDefaults(bean.social.social_source)
                    binding.tvWechatTip.text = bean.social.guide
                    binding.tvWechatCode.text = String.format("微信:%s", bean.social.service_source)
                }
            }
            // The popup opens on every showOrder call with success-page social info, so a second
            // render opens a second popup.
            SocialGroupPopup2(this, bean.social, "").showPopupWindow()
        } else {
            binding.constWechat.visibility = View.GONE
            binding.itemQq.visibility = View.GONE
            binding.itemHuituoke.visibility = View.GONE
        }
        // The headline is chosen from realPay: 1990 shows pay_success, while 0 or any negative
        // amount shows get_success.
        val asInt: Int = bean.realPay
        if (asInt > 0) {
            binding.tvResult.text = resources.getString(R.string.pay_success)
        } else {
            binding.tvResult.text = resources.getString(R.string.get_success)
        }
        // These texts are set again by setButtonByType below, which also attaches the click
        // handlers.
        binding.tvStudy.text = getString(R.string.see_order)
        binding.tvBackMainPage.text = getString(R.string.back_to_home)
        // Each render posts eventRefreshCourseDetail with an empty payload.
        rxManager?.postEvent(AppConstant.eventRefreshCourseDetail, "")
        // For a tour product the left button opens the tour service and the right one shows the
        // order; otherwise they show the order and go home.
        if (bean.isTourProduct()) {
            setButtonByType(binding.tvStudy, ButtonType.TOUR_SERVICE)
            setButtonByType(binding.tvBackMainPage, ButtonType.ORDER)
        } else {
            setButtonByType(binding.tvStudy, ButtonType.ORDER)
            setButtonByType(binding.tvBackMainPage, ButtonType.HOME)
        }
    }

    /**
     * Defaults to false when the extra is absent, which is always the case for launch and
     * launchWithOrder.
     */
    private fun readMultiCartFlag(): Boolean = intent.getBooleanExtra(EXTRA_MULTI_CART, false)

    private fun initView() {
        // The cast is nullable, so a missing extra yields null and the order is fetched by number
        // instead.
        val orderInfo = intent.getSerializableExtra(EXTRA_ORDER_INFO) as OrderSuccessBean?
        val orderNum = intent.getStringExtra("a") ?: intent.getStringExtra(EXTRA_ORDER_NUM)
        // Retry always re-fetches by order number, even when the first render came from the bean
        // in the intent. Arming it shows the retry page, which the order's showing hides.
        binding.networkView.tryAgain { viewModel.getOrderSuccessInfo(orderNum, readMultiCartFlag()) }
        // The screen either renders the intent's bean at once or waits for the view model's result
        // observed in observeViewModel.
        if (orderInfo == null) {
            viewModel.getOrderSuccessInfo(orderNum, readMultiCartFlag())
        } else {
            showOrder(orderInfo)
        }
        // The ORDER button reads tvNum when clicked, so the number set here is what opens the
        // order detail.
        binding.tvNum.text = orderNum
        // Only the order-number label and value are switched by the policy; the rest of the page
        // is unaffected.
        updateNavigationVisibility()
        // A network error posted anywhere re-arms the retry page only when this activity is the
        // top one, so background instances keep their content.
        rxManager?.subscribeEvent<Any?>(AppConstant.eventNetworkError) {
            if (ActivityUtils.getTopActivity() == this@PayResultActivity) {
                binding.networkView.tryAgain { viewModel.getOrderSuccessInfo(orderNum, readMultiCartFlag()) }
            }
        }
        // Any WeChat message event brings the app to the front, but the completion toast appears
        // only for a SubscribeMessage.Resp.
        rxManager?.subscribeEvent(AppConstant.eventWechatMessage) { any: Any? ->
            MyUtils.bringAppToFront(this)
            if (any == null) {
                return@subscribeEvent
            }
            if (any !is SubscribeMessage.Resp) {
                return@subscribeEvent
            }
            ToastUtils.showToast(resources.getString(R.string.complete_subscription))
        }
        rxManager?.subscribeEvent<Any?>(AppConstant.subscribeGetQrCode) { o -> pendingCode = o as String }
        // All five views share one handler that branches on the view id.
        binding.itemQq.setOnClickListener(this::onViewClicked)
        binding.tvWechatCopy.setOnClickListener(this::onViewClicked)
        binding.ivQrCode.setOnClickListener(this::onViewClicked)
        binding.ivQrCodeHuituoke.setOnClickListener(this::onViewClicked)
        binding.buttonHuituoke.setOnClickListener(this::onViewClicked)
    }

    /**
     * Sends the page name, a fixed module name and the tapped button's current text to analytics.
     */
    private fun trackButtonClick(buttonName: String?) {
        AppAnalytics.trackButtonClick(
            mapOf(
                "belong_page" to getPageNameText(),
                "module_name" to "底部按钮",
                "btn_name" to buttonName,
            ),
        )
    }

    /**
     * Both views get the same visibility, decided from the multi-cart flag by
     * OrderResultNavigationPolicy.
     */
    private fun updateNavigationVisibility() {
        val visibility = if (OrderResultNavigationPolicy.shouldShowOrderNum(readMultiCartFlag())) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.tvNumTip.visibility = visibility
        binding.tvNum.visibility = visibility
    }

    /**
     * 根据按钮类型设置文字和点击处理
     *
     * @param button 按钮 TextView
     * @param type   按钮类型
     */
    private fun setButtonByType(button: TextView, type: ButtonType) {
        // Each type sets the button text and a debounced click handler, so rapid repeat taps run
        // the handler once; each handler first tracks the tap.
        when (type) {
            ButtonType.TOUR_SERVICE -> {
                button.text = getString(R.string.start_tour_service)
                ClickUtils.applySingleDebouncing(button) { _ ->
                    trackButtonClick(button.text.toString())
                    // My-course refresh is posted before the service-page event, the same order
                    // the ORDER branch uses before it navigates.
                    rxManager?.postEvent(AppConstant.eventRefreshMyCourse, 1)
                    rxManager?.postEvent(AppConstant.eventBackServicePage, "")
                }
            }

            ButtonType.ORDER -> {
                button.text = getString(R.string.see_order)
                ClickUtils.applySingleDebouncing(button) { _ ->
                    trackButtonClick(button.text.toString())
                    rxManager?.postEvent(AppConstant.eventRefreshMyCourse, 1)
                    // When the policy asks for the order list, it opens at index 0; otherwise the
                    // detail page opens only if tvNum has text. With an empty number the tap only
                    // tracks and posts the refresh, and the activity stays open.
                    if (OrderResultNavigationPolicy.shouldOpenOrderList(readMultiCartFlag())) {
                        MyOrderActivity.start(this@PayResultActivity, 0)
                        finish()
                    } else if (!TextUtils.isEmpty(binding.tvNum.text)) {
                        OrderDetailActivity.start(
                            this@PayResultActivity,
                            binding.tvNum.text.toString()
                        )
                        finish()
                    }
                }
            }

            ButtonType.HOME -> {
                button.text = getString(R.string.back_to_home)
                ClickUtils.applySingleDebouncing(button) { _ ->
                    trackButtonClick(button.text.toString())
                    // Going home only posts eventBackMainPage with 0; this branch never calls
                    // finish itself.
                    rxManager?.postEvent(AppConstant.eventBackMainPage, 0)
                }
            }
        }
    }

    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.button_huituoke -> {
                // The WeChat check comes first, so the toast appears even when no order has been
                // shown yet.
                if (!ValidateUtil.isWechatInstalled(this)) {
                    Toast.makeText(this, getString(R.string.please_install_wechat), Toast.LENGTH_SHORT)
                        .show()
                } else {
                    // Nothing happens when no order or no social info has been shown.
                    shownOrder?.let {
                        it.social?.let { social ->
                            MyUtils.openWechatCustomerService(
                                ReflectionUtils.getActivity(),
                                social.social_source
                            )
                        }
                    }
                }
            }

            R.id.item_qq -> {
                shownOrder?.social?.let {
                    // The QQ check runs only when the shown order has social info, so without it a
                    // tap shows no toast.
                    if (!ValidateUtil.isQqInstalled(this)) {
                        Toast.makeText(this, "请先安装QQ", Toast.LENGTH_SHORT).show()
                    } else {
                        MyUtils.joinQqGroup(this, it.android_key)
                    }
                }
            }

            // Both QR images reopen the same popup that showOrder opened for the shown social
            // info.
            R.id.iv_qr_code, R.id.iv_qr_code_huituoke -> {
                shownOrder?.social?.let {
                    SocialGroupPopup2(this, it, "").showPopupWindow()
                }
            }

            R.id.tv_wechat_copy -> {
                shownOrder?.social?.let {
                    // Copies service_source, the value shown after 微信: in the WeChat block, then
                    // confirms with a toast.
                    MyUtils.copyToClipboard(this, it.service_source)
                    ToastUtils.showInfoToast("复制成功")
                }
            }
        }
    }

    private fun resetTryAgain() {
        binding.networkView.show()
    }

    /**
     * initView runs before the observers are attached, so an intent bean is rendered before any
     * fetched result can arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeViewModel()
    }

    companion object {
        /**
         * Keys shared by the launchers and initView; launch writes its number under "a" instead,
         * which initView reads first.
         */
        private const val EXTRA_ORDER_INFO = "OrderInfo"
        private const val EXTRA_ORDER_NUM = "OrderNum"
        private const val EXTRA_MULTI_CART = "isMultiCartCheckout"

        @JvmStatic
        fun launch(activity: Activity, orderNum: String?) {
            val intent = Intent(activity, PayResultActivity::class.java)
            intent.putExtra("a", orderNum)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun launchWithOrder(activity: Activity, orderNum: String?, orderInfo: OrderSuccessBean?) {
            // Delegates with the multi-cart flag fixed to false.
            launchWithMultiCartFlag(activity, orderNum, orderInfo, false)
        }

        @JvmStatic
        fun launchWithMultiCartFlag(
            activity: Activity,
            orderNum: String?,
            orderInfo: OrderSuccessBean?,
            isMultiCartCheckout: Boolean,
        ) {
            // Writes all three extras; a null orderInfo makes initView fetch by orderNum instead.
            val intent = Intent(activity, PayResultActivity::class.java)
            intent.putExtra(EXTRA_ORDER_NUM, orderNum)
            intent.putExtra(EXTRA_ORDER_INFO, orderInfo)
            intent.putExtra(EXTRA_MULTI_CART, isMultiCartCheckout)
            activity.startActivity(intent)
        }
    }
}
