/*
 * Shows an H5 page in a DWebView under a native title bar and turns calls from the page's
 * JavaScript bridge into native actions: screen launches, Alipay or WeChat payment, image upload,
 * consent handling and toolbar styling. onCreate registers the LiveData observers first, then
 * initView creates the upload launcher, inserts the web view, attaches the chrome client, view
 * client and JsInterfaceApi, reads the intent extras and loads the URL. A payment stores orderNo,
 * and the later order query through the view model ends in a result screen and finishes this one.
 * Back is handled in a fixed order: leave video fullscreen, hand control to the page's
 * onClickLeft, confirm in a dialog, or finish.
 */
package com.melrevex.fxvip.ui.main.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient.CustomViewCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.melrevex.common.baserx.RxSubscriber
import com.melrevex.common.commonutils.CollectionUtils
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.commonutils.SPUtils
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.common.commonwidget.YtLoadingDialog
import com.melrevex.common.utils.SystemUiUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.analytics.BannerClickContext
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.CheckPaymentBean
import com.melrevex.fxvip.bean.OrderSuccessBean
import com.melrevex.fxvip.bean.RedirectBean
import com.melrevex.fxvip.bean.SocialBean
import com.melrevex.fxvip.bean.body.GoConfirmBody
import com.melrevex.fxvip.bean.entity.PageName
import com.melrevex.fxvip.databinding.ActivityWebViewLayoutBinding
import com.melrevex.fxvip.event.PayResultEvent
import com.melrevex.fxvip.pay.AliPayReqest
import com.melrevex.fxvip.pay.WxPayRequest
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.ui.main.viewmodel.WebViewViewModel
import com.melrevex.fxvip.ui.mine.activity.EditStudentInfoActivity
import com.melrevex.fxvip.ui.order.activity.ConfirmOrderActivity
import com.melrevex.fxvip.ui.order.activity.OrderDetailActivity
import com.melrevex.fxvip.ui.order.activity.PayResultActivity
import com.melrevex.fxvip.ui.order.activity.PaymentResultCheckActivity
import com.melrevex.fxvip.utils.AndroidBug5497Workaround
import com.melrevex.fxvip.utils.BrowserUtils
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.SensorsDataUtil
import com.melrevex.fxvip.utils.UploadImageUtils
import com.melrevex.fxvip.utils.WebviewHelper
import com.melrevex.fxvip.utils.WebviewHelper.HWebChromeClient
import com.melrevex.fxvip.utils.WebviewHelper.HWebViewClient
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.utils.extensions.addDWebView
import com.melrevex.fxvip.utils.extensions.getColor as getResColor
import com.melrevex.fxvip.utils.extensions.releaseDWebView
import com.melrevex.fxvip.widget.JsInterfaceApi
import com.melrevex.fxvip.widget.NormalTitleBar
import com.melrevex.fxvip.widget.dialog.CommonDialog
import com.melrevex.fxvip.widget.dialog.SocialGroupPopup
import com.google.gson.JsonObject
import com.mob.MobSDK
import com.quick.qt.analytics.android.sdk.QtDataInstrumented
import com.quick.qt.analytics.autotrack.ClickTracker

import rx.subscriptions.CompositeSubscription

import wendu.dsbridge.CompletionHandler
import wendu.dsbridge.DWebView

/**
 * Open so subclasses can extend it; loadPage is the one member declared open, and all other
 * members are private or overrides.
 */
open class WebViewActivity : BaseAppVMActivity() {

    private val viewModelDelegate = BaseVMActivityViewModelDelegate(WebViewViewModel::class.java)
    private val bindingDelegate = activityViewBinding { ActivityWebViewLayoutBinding.inflate(it) }
    private val viewModel by viewModelDelegate
    private val binding by bindingDelegate
    // Declared for WebViewActivity_ViewBinding; the screen binds through binding and runs no ButterKnife.bind, so these stay null.
    @JvmField var mToolBarView: NormalTitleBar? = null
    @JvmField var webContainer: FrameLayout? = null
    @JvmField
    var pageName: PageName = PageName.EMPTY
    /**
     * Holds the image-upload subscriptions passed to UploadImageUtils.uploadImages; onDestroy
     * clears it so upload callbacks stop after the screen is gone.
     */
    private val subscriptions = CompositeSubscription()
    /**
     * Passed to ConfirmOrderActivity.start so that screen's request can show and hide this
     * activity's loading indicator.
     */
    private val loadingCallback = object : RxSubscriber.LoadingCallBack {
        override fun hideLoading() {
            stopLoading()
        }

        override fun showLoading() {
            this@WebViewActivity.showLoading("")
        }
    }
    /**
     * Both colours are resolved once when the activity object is built; the toolbar switches
     * between them for the transparent and normal styles.
     */
    private val whiteColor = getResColor(R.color.white)
    private val transparentColor = getResColor(R.color.transparent)

    /**
     * Set by TRANSPARENT_TOOLBAR, which also removes the top padding; resetTitleBarPadding checks
     * it on the next navigation to restore the white toolbar and padding, then clears it.
     */
    private var statusBarHidden = false
    private var backToTopButton : TextView? = null

    private var webView: DWebView? = null
    /**
     * The start URL given to loadPage, not the page currently shown; banner tracking, the download
     * copy and SENSOR_CLICK all compare against this value.
     */
    private var url: String? = null
    /**
     * A non-empty title from the intent takes precedence, and onReceivedTitle then never replaces
     * it with the page title.
     */
    private var title: String? = null
    private var videoFullScreen: Boolean = false

    //当前页面是否是编辑上传页
    private var uploadForm: Boolean = false
    /**
     * Read from the isShowDialog extra set by startWithDialog; when true, back asks for
     * confirmation before finishing.
     */
    private var showDialog = false
    /**
     * Kept so a repeated back press while the dialog is open does nothing and onDestroy can
     * dismiss it.
     */
    private var exitDialogBuilder: CommonDialog.Builder? = null

    /**
     * A non-null customView means a video is in fullscreen; enterFullscreen sets it together with
     * fullscreenContainer and customViewCallback, and exitFullscreen clears them.
     */
    private var customView: View? = null
    private var fullscreenContainer: FrameLayout? = null
    private var customViewCallback: CustomViewCallback? = null
    private var chromeClient: HWebChromeClient? = null
    /**
     * Set only when a pay message carries non-empty params; requestOrderQuery needs it to look up
     * the order after payment.
     */
    private var orderNo: String? = null
    private var bannerContext: BannerClickContext? = null
    private var uploadLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Pending bridge reply for SELECT_IMAGE; every path through the upload launcher completes it
     * with a URL or an empty string and then sets it to null.
     */
    private var jsCallback: CompletionHandler<String>? = null

    /**
     * Sends the toolbar back button through the same onBackPressed rules as the hardware key, then
     * reports the click to ClickTracker.
     */
    @QtDataInstrumented
    private fun onBackClick(view: View) {
        onBackPressed()
        ClickTracker.trackViewOnClick(view)
    }

    private val onTitleLongClick =
        View.OnLongClickListener { _ ->
            ClipboardUtils.copyText(url)
            true
        }

    /**
     * Must run after initView assigns webView and uploadLauncher, because both are dereferenced
     * with !! here and in the bridge handler.
     */
    private fun setupWebView() {
        // Turns off remote debugging of web contents; this is a process-wide WebView setting, not
        // per view.
        DWebView.setWebContentsDebuggingEnabled(false)
        chromeClient = object : HWebChromeClient(this@WebViewActivity) {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                return super.onConsoleMessage(consoleMessage)
            }

            // Pairs with onShowCustomView: the page leaving fullscreen restores the web view
            // through exitFullscreen.
            override fun onHideCustomView() {
                exitFullscreen()
            }

            override fun onReceivedTitle(webView: WebView, title: String) {
                super.onReceivedTitle(webView, title)
                // A null or empty page URL becomes "", so the contains checks below never see
                // null.
                val url = if (TextUtils.isEmpty(webView.url)) "" else webView.url ?: ""
                if (TextUtils.isEmpty(this@WebViewActivity.title)) {
                    if (url.contains(title)) {
                        binding.toolbar.setTitleTxt("")
                    } else {
                        binding.toolbar.setTitleTxt(title)
                    }
                }
                // For contract-view pages under that prefix, long-pressing the title opens the URL
                // in an external browser chooser and closes this screen; other pages clear the
                // listener so it does not survive navigation.
                if (url.contains("https://pre.asign.cn/m/#/mobile/viewApiContract/")) {
                    binding.toolbar.setTitleLongClick(View.OnLongClickListener { _ ->
                        BrowserUtils.openUrlWithChooser(this@WebViewActivity, url)
                        finish()
                        true
                    })
                } else {
                    binding.toolbar.setTitleLongClick(null)
                }
            }

            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                enterFullscreen(view, callback)
            }
        }
        val client = createWebViewClient()
        WebviewHelper.setupWebView(this, webView!!, client, chromeClient!!)
        // The bridge posts each call as a Message whose what selects the action and whose obj
        // holds the payload; each branch checks the payload type with is, so a payload of another
        // type is ignored. The Handler is created in onCreate on the main thread, so handleMessage
        // may touch views.
        val api = JsInterfaceApi(this, object : Handler() {
            override fun handleMessage(msg: Message) {
                val what = msg.what
                val data = msg.obj
                when (what) {
                    // 设置标题栏显示
                    JsInterfaceApi.TOGGLE_TITLE_BAR -> {
                        // Top padding is removed for either value, so the page then starts at the
                        // top edge; true shows the toolbar, false removes it from layout.
                        if (data is Boolean) {
                            binding.webContainer.setPadding(0, 0, 0, 0)
                            binding.toolbar.visibility = if (data) View.VISIBLE else View.GONE
                        }
                    }

                    // h5收到隐私协议弹窗
                    JsInterfaceApi.AGREE_PRIVACY_PROTOCOL -> {
                        if (data is Boolean) {
                            // The consent value is stored; a refusal also reports the refusal to
                            // MobSDK, clears local login data and relaunches the app.
                            SPUtils.getInstance().put("protocol_user_privacy", data)
                            if (!data) {
                                MobSDK.submitPolicyGrantResult(false, null)
                                MyUtils.clearLocalLoginInfo()
                                AppUtils.relaunchApp()
                            }
                        }
                    }

                    // h5触发拉取社群信息
                    JsInterfaceApi.ENGLISH_SOCIAL_GROUP -> viewModel.fetchEngAnalyzeSocialInfo()

                    // 设置沉浸式标题栏
                    JsInterfaceApi.TRANSPARENT_TOOLBAR -> {
                        // The flag is set even for non-Boolean data so the next navigation
                        // restores the toolbar. true gives a transparent bar without title, false
                        // a white bar with title, and any other payload is treated as transparent.
                        statusBarHidden = true
                        if (data is Boolean){
                            binding.toolbar.setToolbarBackgroundColor(if (data) transparentColor else whiteColor)
                            binding.toolbar.setTitleVisibility(!data)
                        } else {
                            binding.toolbar.setTitleVisibility(false)
                            binding.toolbar.setToolbarBackgroundColor(transparentColor)
                        }

                        binding.webContainer.setPadding(0, 0, 0, 0)
                    }

                    JsInterfaceApi.GO_CONFIRM -> {
                        // Requires a non-empty courseId; realName is requested only when
                        // needRealName is exactly true, so null counts as false.
                        if (data is GoConfirmBody && !TextUtils.isEmpty(data.courseId)) {
                            ConfirmOrderActivity.start(
                                this@WebViewActivity,
                                data.courseId!!,
                                JsonObject(),
                                0,
                                0,
                                data.needRealName == true,
                                ConfirmOrderActivity.SourcePage.WEB,
                                pageName.pageName,
                                loadingCallback
                            )
                        }
                    }

                    JsInterfaceApi.GO_MEMBER -> UserNCEEInfoInputActivity.start(this@WebViewActivity, false)

                    JsInterfaceApi.GO_STUDENT -> EditStudentInfoActivity.start(this@WebViewActivity)

                    JsInterfaceApi.PAY_ALIPAY -> {
                        if (data is CheckPaymentBean) {
                            // Empty params skips the payment SDK and queries the order using
                            // whatever orderNo an earlier pay message stored; with none,
                            // requestOrderQuery only shows a toast.
                            if (TextUtils.isEmpty(data.params)) {
                                requestOrderQuery()
                            } else {
                                // orderNo is saved before the SDK starts so a later order query
                                // can find this order.
                                orderNo = data.order_no
                                AliPayReqest.pay(this@WebViewActivity, data.params)
                            }
                        }
                    }

                    JsInterfaceApi.PAY_WECHAT -> {
                        if (data is CheckPaymentBean) {
                            // Same rules as the Alipay branch, with the WeChat payment request.
                            if (TextUtils.isEmpty(data.params)) {
                                requestOrderQuery()
                            } else {
                                orderNo = data.order_no
                                WxPayRequest.pay(this@WebViewActivity, data.params)
                            }
                        }
                    }

                    JsInterfaceApi.SENSOR_CLICK -> {
                        // Copied to a local val so the null check smart-casts; the click is
                        // tracked only when this screen was opened on the banner's target URL.
                        val bannerClickContext = bannerContext
                        if (data is String && bannerClickContext != null
                            && TextUtils.equals(url, bannerClickContext.bannerClickTargetUrl)
                        ) {
                            SensorsDataUtil.trackBannerClickTarget(bannerClickContext, data as String?)
                        }
                    }

                    JsInterfaceApi.NATIVE_REDIRECT -> {
                        if (data is RedirectBean)
                            MyUtils.dispatchRedirect(this@WebViewActivity, data)
                    }
                    JsInterfaceApi.STATUS_BAR_FONT_COLOR -> {
                        if (data is Boolean)
                            SystemUiUtils.getInstance().applyTransparentStatusBar(this@WebViewActivity, data)
                    }
                    JsInterfaceApi.SELECT_IMAGE -> {
                        // A picker request that arrives while another activity is on top is
                        // ignored.
                        if (ActivityUtils.getTopActivity() == this@WebViewActivity){
                            if (data is CompletionHandler<*>) {
                                // Unchecked cast: the reply the page receives is the uploaded
                                // image URL or an empty string.
                                jsCallback = data as CompletionHandler<String>
                                UploadImageUtils.openPickerFromActivity(this@WebViewActivity,uploadLauncher!!,1)
                            }
                        }

                    }

                    JsInterfaceApi.STOP_LOADING -> {
                        stopLoading()
                    }
                }
                // The base Handler still receives every message after the branch above has acted
                // on it.
                super.handleMessage(msg)
            }
        })
        // Registers the API without a namespace, so the page calls its methods by their plain
        // names.
        webView!!.addJavascriptObject(api, null)
        AndroidBug5497Workaround.assist(this)
    }

    /**
     * Undoes TRANSPARENT_TOOLBAR with the same padding initView applies: dp_44 plus the status bar
     * height, e.g. 132px plus 72px gives 204px, so the page starts below the toolbar.
     */
    private fun resetTitleBarPadding() {
        if (statusBarHidden){
            statusBarHidden = false
            binding.toolbar.setBackgroundColor(whiteColor)
            binding.webContainer.setPadding(0, DisplayUtil.getDimensionPixelSize(R.dimen.dp_44) + BarUtils.getStatusBarHeight(), 0, 0)
        }

    }

    /**
     * Passing false sets FLAG_FULLSCREEN and true clears it; the mask limits the change to that
     * one flag.
     */
    private fun setFullscreenFlags(enable: Boolean) {
        window.setFlags(
            if (enable) 0 else WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    /**
     * Only one custom view at a time: a second show request is refused by telling its own callback
     * the view is hidden.
     */
    private fun enterFullscreen(view: View, callback: CustomViewCallback) {
        if (customView != null) {
            callback.onCustomViewHidden()
            return
        }
        // The video is wrapped in a black holder and added over everything in the decor view, both
        // using MATCH_PARENT params.
        val decor = window.decorView as FrameLayout
        fullscreenContainer = FullscreenHolder(this)
        fullscreenContainer!!.addView(view, fullscreenParams)
        decor.addView(fullscreenContainer, fullscreenParams)
        customView = view
        setFullscreenFlags(false)
        customViewCallback = callback
        // The web view is hidden while the video is up, and exitFullscreen makes it visible again.
        webView!!.visibility = View.GONE
    }

    /**
     * Black full-screen backdrop for the page's video view; it consumes every touch so none reach
     * the views beneath it.
     */
    class FullscreenHolder(ctx: Context) : FrameLayout(
        ctx
    ) {
        init {
            setBackgroundColor(ctx.resources.getColor(android.R.color.black))
        }

        override fun onTouchEvent(evt: MotionEvent): Boolean {
            return true
        }
    }

    private fun addBackToTopButton(){
        if (backToTopButton != null)
            return
        val button = TextView(this)
        button.text = "这是动态创建的TextView"
        button.textSize = 18f
        button.setTextColor(getResColor(R.color.color_theme))
        button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_news_return_top_arrow, 0)

        button.elevation = 10f
        button.setText("回顶部")
        button.setBackgroundResource(R.drawable.shape_solid_white_r22)

        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.bottomMargin = DisplayUtil.getDimensionPixelSize(
            R.dimen.dp_110
        )
        layoutParams.marginEnd = DisplayUtil.getDimensionPixelSize(R.dimen.dp_12)
        layoutParams.gravity = Gravity.BOTTOM or Gravity.END

        binding.webContainer.addView(button, layoutParams)

    }

    //处理返回键的场景
    private fun onBackPressedInWeb() {
        // The expression evaluates to a boolean, which arrives as the JSON string "true" or
        // "false"; onJsLeftResult branches on it.
        webView!!.evaluateJavascript("typeof onClickLeft === 'function'") { s: String? ->
            onJsLeftResult(
                s
            )
        }
    }

    /**
     * The launcher is created first because setupWebView's SELECT_IMAGE branch uses it with !!.
     */
    private fun initView() {
        uploadLauncher = UploadImageUtils.createActivityLauncher(this) { selectedUris: List<Uri> ->
                if (CollectionUtils.isEmpty(selectedUris) || TextUtils.isEmpty(selectedUris[0].toString())) {
                    // An empty selection or an empty first URI still answers the page, with an
                    // empty string, so the JavaScript caller is not left waiting.
                    jsCallback!!.complete("")
                    jsCallback = null
                } else {
                    val imageUris = selectedUris.toMutableList()
                    // 上传图片
                    try {
                        // A failure to show the loading dialog is only printed and the upload
                        // still goes ahead.
                        YtLoadingDialog.showLoading(this@WebViewActivity, "图片上传中", false)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    // 处理选中的图片
                    UploadImageUtils.uploadImages(
                        this@WebViewActivity,
                        imageUris,
                        this@WebViewActivity.subscriptions, { _: Int, _: Int -> },
                        { urls: List<String> ->
                            jsCallback!!.complete(
                                urls[0]
                            )
                            // Only the first uploaded URL is returned to the page; any further
                            // URLs are dropped.
                            jsCallback = null
                            try {
                                // The loading dialog stays up after the reply: a background thread
                                // waits 10 seconds, then hides it on the UI thread.
                                val thread = Thread({
                                    try {
                                        Thread.sleep((10 * 1000).toLong())
                                        this@WebViewActivity.runOnUiThread(Runnable {
                                            this@WebViewActivity.stopLoading()
                                        })
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }
                                }, "stopLoadingThread")
                                thread.start()
                            } catch (e: java.lang.Exception) {
                                LogUtils.logDebugFormat(e.message)
                            }
                        },
                        { s: String? ->
                            this@WebViewActivity.stopLoading()
                            // On failure the loading is hidden, the error text is shown, and the
                            // page receives an empty string.
                            showToast(s ?: "")
                            jsCallback!!.complete("")
                            jsCallback = null
                        }
                    )
                }

            }
        // Read once at creation; onPageFinished and SENSOR_CLICK use this snapshot.
        bannerContext = SensorsDataUtil.getBannerClickContext()
        SystemUiUtils.getInstance().applyTransparentStatusBar(this, true)
        binding.toolbar.expandToStatusBar()
        binding.toolbar.setToolbarBackgroundColor(whiteColor)

        // clipToPadding false lets page content draw into the container's top padding under the
        // toolbar.
        webView = binding.webContainer.addDWebView().apply {
            clipToPadding = false
        }
        // Content starts below the toolbar, which was expanded into the status bar: padding is
        // dp_44 plus the status bar height.
        binding.webContainer.setPadding(0, DisplayUtil.getDimensionPixelSize(R.dimen.dp_44) + BarUtils.getStatusBarHeight(), 0, 0)


        // After a login-success event the current page reloads; the event payload is ignored.
        rxManager?.subscribeEvent<Any?>(AppConstant.eventLoginSuccess) { reloadWebView(it) }
        binding.toolbar.setBackClickListener(View.OnClickListener { view: View ->
            this.onBackClick(
                view
            )
        })
        // Runs after webView exists and before loadPage, so the clients and bridge are attached
        // before the first request.
        setupWebView()
        uploadForm = intent.getBooleanExtra("uploadForm", false)
        title = intent.getStringExtra("title")
        // A null or blank title falls back to the name extra.
        if (title.isNullOrBlank()) {
            title = intent.getStringExtra("name")
        }
        videoFullScreen = intent.getBooleanExtra("videoFullScreen", false)
        binding.toolbar.setTitleTxt(title)
        showDialog = intent.getBooleanExtra("isShowDialog", false)
        // Loaded last, once title, flags and the bridge are all in place.
        loadPage(intent.getStringExtra("url"))
        setupDownloadButton()
    }

    /**
     * The page's onClickLeft takes over back handling when it exists; any other answer, including
     * null, finishes the screen.
     */
    private fun onJsLeftResult(value: String?) {
        // 2. 验证结果并调用JS方法
        if (TextUtils.equals("true", value)) {
            // 3. 如果存在，调用JS方法
            webView!!.loadUrl("javascript:onClickLeft();")
        } else {
            // 4. 如果不存在，执行降级方案
            finish()
        }
    }

    private fun createWebViewClient(): HWebViewClient {
        return object : HWebViewClient() {
            /**
             * One flag per client, and one client per activity, so the fullscreen and play scripts
             * are injected at most once per screen.
             */
            private var fullscreenScriptRan = false
            override fun onLoadResource(webView: WebView, url: String) {
                // For video resources on a videoFullScreen screen the base handler is skipped;
                // every other resource goes to super.
                if (videoFullScreen && MyUtils.isVideoUrl(url)) {
                    if (!fullscreenScriptRan) {
                        fullscreenScriptRan = true
                        // Both scripts act on the first video element of the document.
                        this@WebViewActivity.webView!!.loadUrl("javascript:(function() {   var videos = document.getElementsByTagName('video');   videos[0].requestFullscreen()})();")
                        this@WebViewActivity.webView!!.loadUrl("javascript:(function() {   var videos = document.getElementsByTagName('video');   videos[0].play()})();")
                    }
                } else super.onLoadResource(webView, url)
            }

            override fun onPageFinished(webView: WebView, url: String) {
                super.onPageFinished(webView, url)
                val bannerClickContext = bannerContext
                // Compares the start URL, not the finished URL, so redirects within the page do
                // not change which branch applies.
                if (bannerClickContext != null && TextUtils.equals(this@WebViewActivity.url, bannerClickContext.bannerClickTargetUrl)){
                    SensorsDataUtil.trackBannerItem(bannerClickContext)
                    pageName = PageName.WEBVIEW_EVENT
                }else if (ActivityUtils.isActivityExistsInStack(AnnouncementListActivity::class.java)){
                    pageName = PageName.WEBVIEW_ANNOUNCEMENT
                }
            }


            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Each navigation the client handles restores the normal toolbar and padding; the
                // decision to override is left to the base client.
                resetTitleBarPadding()
                return super.shouldOverrideUrlLoading(view, request)
            }

        }
    }

    /**
     * The result arrives through viewModel.orderSuccess, which observeLiveData turns into the next
     * screen.
     */
    private fun requestOrderQuery() {
        if (TextUtils.isEmpty(orderNo)) {
            showToast("订单号异常，请至订单列表查看")
            return
        }

        viewModel.loadOrderDetail(orderNo!!)
    }

    /**
     * 处理支付结果
     */
    private fun onPayResult(event: PayResultEvent) {
        if (event.resultCode == 0) {
            requestOrderQuery()
        } else if (!TextUtils.isEmpty(orderNo)) {
            OrderDetailActivity.start(this, orderNo)
            showToast("支付失败，请不要轻言放弃哦")
            finish()
        }
        rxManager?.postEvent(AppConstant.eventPayFinished, null)
    }

    /**
     * 退出全屏
     */
    private fun exitFullscreen() {
        // A no-op when no video is in fullscreen; otherwise it reverses enterFullscreen and tells
        // the page the custom view is gone.
        if (customView == null) {
            return
        }
        setFullscreenFlags(true)
        val decor = window.decorView as FrameLayout
        decor.removeView(fullscreenContainer)
        fullscreenContainer = null
        customView = null
        customViewCallback!!.onCustomViewHidden()
        webView!!.visibility = View.VISIBLE
    }

    private fun observeLiveData() {
        // Either outcome finishes this screen: a non-null bean opens the payment result with the
        // order, and null opens the payment check screen; a missing orderNo becomes "".
        viewModel.orderSuccess.observe(this) { bean: OrderSuccessBean? ->
            val orderId = orderNo ?: ""
            if (bean != null) {
                PayResultActivity.launchWithOrder(this, orderId, bean)
            } else {
                PaymentResultCheckActivity.start(this, orderId, "")
            }
            finish()
        }
        viewModel.social.observe(this) { bean: SocialBean? ->
            val disposable = rxManager ?: return@observe
            SocialGroupPopup(
                this,
                bean,
                disposable
            ).showPopupWindow()
        }
    }

    /**
     * 根据设置显示下载按钮
     */
    private fun setupDownloadButton() {
        // Set only by start and startWithDownload; the right toolbar icon copies the start URL
        // instead of downloading.
        val needDownload = intent.getBooleanExtra("enableDownload", false)
        if (needDownload) {
            binding.toolbar.setRightVisibility(true)
            binding.toolbar.setRightDrawable(R.drawable.ic_download_pdf)
            binding.toolbar.setRightClick { view: View ->
                onDownloadClick(view)
            }
        }
    }

    /**
     * 复制下载链接
     */
    @QtDataInstrumented
    private fun onDownloadClick(view: View) {
        // Copies the start URL kept in url, not the page's current address.
        MyUtils.copyToClipboard(this@WebViewActivity, url)
        ToastUtils.showShort("已复制下载链接，请去网页中粘贴地址进行下载哦")
        ClickTracker.trackViewOnClick(view)
    }

    /**
     * 登录成功重新加载webview
     */
    private fun reloadWebView(data: Any?) {
        // Reloads the current page so it picks up the new login state; data is not used.
        webView!!.reload()
    }

    /**
     * The URL is recorded even when null or empty; in that case nothing is loaded.
     */
    protected open fun loadPage(loadUrl: String?) {
        url = loadUrl
        if (!TextUtils.isEmpty(url)) {
            webView!!.loadUrl(url!!)
        }
    }

    /**
     * Returns false so the base activity's clipboard check is off for this screen.
     */
    override fun isClipboardCheckEnabled(): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is also forwarded to the chrome client after the base handling.
        chromeClient!!.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * Priority order: leave video fullscreen, ask the page on upload forms, confirm on dialog
     * screens, otherwise finish.
     */
    override fun onBackPressed() {
        if (customView != null) {
            exitFullscreen()
        } else if (uploadForm) {
            onBackPressedInWeb()
        } else if (showDialog) {
            // A second back press while the confirm dialog is open is ignored instead of stacking
            // another dialog.
            if (exitDialogBuilder != null && exitDialogBuilder!!.isShowing) {
                return
            }
            exitDialogBuilder =
                CommonDialog.Builder(this).setMessage("支付未完成，确认退出？")
                    .setListener(object : CommonDialog.OnListener {
                        override fun onConfirm(dialog: Dialog) {
                            dialog.dismiss()
                            finish()
                        }

                        override fun onCancel(dialog: Dialog) {
                            dialog.dismiss()
                        }
                    })
            exitDialogBuilder!!.show()
        } else {
            finish()
        }
    }

    /**
     * Observers are registered before initView loads the page, so no order or social result can
     * arrive unobserved.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeLiveData()
        initView()
    }

    /**
     * Subscriptions are cleared first so pending uploads stop calling back, then the dialog is
     * dismissed and the web view is released and dropped.
     */
    override fun onDestroy() {
        subscriptions.clear()
        if (exitDialogBuilder != null) {
            if (exitDialogBuilder!!.isShowing) {
                exitDialogBuilder!!.dismiss()
            }
        }
        if (webView != null) {
            webView!!.setOnScrollChangeListener(null)
            webView!!.releaseDWebView()
            webView = null
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Must match the "uploadForm" literal read in initView.
         */
        private const val uploadFormKey = "uploadForm"
        @JvmField
        val fullscreenParams = FrameLayout.LayoutParams(-1, -1)

        /**
         * Opens the page in the caller's task; a caller that is no activity starts a new task.
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context?, url: String?, title: String?, enableDownload: Boolean = false) {
            val intent = Intent(context!!, WebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            intent.putExtra("enableDownload", enableDownload)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * @param activity 当前页面
         * @param url      需加载的h5页面
         */
        @JvmStatic
        fun startForResult(activity: Activity?, url: String?, title: String?, resultCode: Int) {
            // The resultCode argument is used as the request code of startActivityForResult.
            val aty = Intent(activity, WebViewActivity::class.java)
            aty.putExtra("url", url)
            aty.putExtra("title", title)
            activity!!.startActivityForResult(aty, resultCode)
        }

        /**
         * 使用ActivityResultLauncher启动WebViewActivity
         *
         * @param context  上下文
         * @param launcher 启动器
         * @param url      需加载的h5页面
         */
        @JvmStatic
        fun startWithLauncher(context: Context?, launcher: ActivityResultLauncher<Intent>, url: String?) {
            // Only the url extra is set, so the screen opens with no intent title and the default
            // back behaviour.
            val intent = Intent(context!!, WebViewActivity::class.java)
            intent.putExtra("url", url)
            launcher.launch(intent)
        }

        @JvmStatic
        fun startNewTask(context: Context?, url: String?, title: String?) {
            // setFlags replaces all flags with FLAG_ACTIVITY_NEW_TASK, even when the context is an
            // activity.
            val newTask = Intent(context, WebViewActivity::class.java)
            newTask.putExtra("url", url)
            newTask.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            newTask.putExtra("title", title)
            context!!.startActivity(newTask)
        }

        @JvmStatic
        fun startWithDialog(context: Context?, url: String?, title: String?, isShowDialog: Boolean) {
            // Same as startNewTask, plus isShowDialog, which turns on the exit confirmation on
            // back.
            val newTask = Intent(context, WebViewActivity::class.java)
            newTask.putExtra("url", url)
            newTask.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            newTask.putExtra("title", title)
            newTask.putExtra("isShowDialog", isShowDialog)
            context!!.startActivity(newTask)
        }

        @JvmStatic
        fun startWithDownload(context: Context?, url: String?, title: String?, enableDownload: Boolean) {
            // Same as startNewTask, plus enableDownload for the toolbar copy-link icon.
            val newTask = Intent(context, WebViewActivity::class.java)
            newTask.putExtra("url", url)
            newTask.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            newTask.putExtra("title", title)
            newTask.putExtra("enableDownload", enableDownload)
            context!!.startActivity(newTask)
        }

        @JvmStatic
        fun startUpload(context: Context?, url: String?) {
            // Sets the uploadForm flag, so back is handed to the page's onClickLeft when it
            // exists.
            val newTask = Intent(context, WebViewActivity::class.java)
            newTask.putExtra("url", url)
            newTask.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            newTask.putExtra(uploadFormKey, true)
            context!!.startActivity(newTask)
        }

        @JvmStatic
        fun startVideoFullScreen(context: Context?, url: String?) {
            // Sets videoFullScreen, so the first video resource triggers the fullscreen and play
            // scripts; the title comes only from the page.
            val newTask = Intent(context, WebViewActivity::class.java)
            newTask.putExtra("url", url)
            newTask.putExtra("videoFullScreen", true)
            newTask.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context!!.startActivity(newTask)
        }
    }
}
