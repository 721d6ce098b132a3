/*
 * Shows a tour product's detail screen. It reads the uuid, detail type, live id and sales link
 * from the launching intent and asks the view model for the detail. From each detail it builds the
 * header image and colours, the info chips, the feature pager with its tabs, and the SKU grid. A
 * buy button press or SKU tap first passes a login check, then goes to the view model; the SKU
 * pair or SKU list it emits opens one of two dialogs, and each dialog leads on to checkout or a
 * reservation. The app bar offset sets the toolbar look and a collapsed flag, and together with
 * whether coupons exist that flag picks the coupon layout. Page stay analytics and the customer
 * acquisition context are updated as the detail changes, and bus events reload the detail or pass
 * on the login state.
 */
package com.melrevex.fxvip.ui.tour.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.melrevex.common.base.BaseVMActivity
import com.melrevex.common.baserx.RxSubscriber
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.ImageLoaderUtils
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.common.ext.dismissDialog
import com.melrevex.common.ext.setItemDecoration
import com.melrevex.common.utils.SystemUiUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.analytics.AnalyticsProperties
import com.melrevex.fxvip.analytics.AppAnalytics
import com.melrevex.fxvip.analytics.PageStaySession
import com.melrevex.fxvip.api.SalesLinkHeaderTemp
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.CourseType
import com.melrevex.fxvip.app.DetailType
import com.melrevex.fxvip.bean.local.product.ReceivableCouponPolicy
import com.melrevex.fxvip.bean.local.product.ReceivableCouponUiModel
import com.melrevex.fxvip.bean.local.product.TourCouponLayoutState
import com.melrevex.fxvip.bean.local.product.sku.ProductSkuAttributeMapBean
import com.melrevex.fxvip.bean.product.CheckProductBody
import com.melrevex.fxvip.bean.tour.TourProductDetailBean
import com.melrevex.fxvip.bean.tour.TourProductSkuBean
import com.melrevex.fxvip.bean.tour.TourProductStatus
import com.melrevex.fxvip.bean.tour.isEnableStatus
import com.melrevex.fxvip.databinding.ActivityTourProductDetailBinding
import com.melrevex.fxvip.ui.course.activity.player.PlayTorlevoVideoSimpleActivity
import com.melrevex.fxvip.ui.course.dialog.ReservationSuccessDialog
import com.melrevex.fxvip.ui.course.dialog.SkuSelectDialog
import com.melrevex.fxvip.ui.course.share.ProductShareDialog
import com.melrevex.fxvip.ui.order.activity.ConfirmOrderActivity
import com.melrevex.fxvip.ui.order.activity.MyOrderActivity
import com.melrevex.fxvip.ui.tour.adapter.TourProductFeatureAdapter
import com.melrevex.fxvip.ui.tour.adapter.TourProductImportantInfoAdapter
import com.melrevex.fxvip.ui.tour.adapter.TourProductSkuAdapter
import com.melrevex.fxvip.ui.tour.dialog.TourProductSkuDialog
import com.melrevex.fxvip.ui.tour.repository.TourProductDetailRepository
import com.melrevex.fxvip.ui.tour.applyReceivableCouponLayoutState
import com.melrevex.fxvip.ui.tour.viewmodel.TourProductDetailViewModel
import com.melrevex.fxvip.ui.wechat.QwCustomerAcquisitionContext
import com.melrevex.fxvip.ui.wechat.QwCustomerAcquisitionViewModel
import com.melrevex.fxvip.ui.wechat.action.bindQwCustomerAcquisitionViewModel
import com.melrevex.fxvip.ui.wechat.action.handleEffect
import com.melrevex.fxvip.ui.wechat.action.observeVisibility
import com.melrevex.fxvip.ui.wechat.widget.QwCustomerAcquisitionFloatingEntry
import com.melrevex.fxvip.utils.LoginUtils
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.OSSImageScaleUtils
import com.melrevex.fxvip.utils.SocialShareUtils
import com.melrevex.fxvip.utils.UMUtils
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelWithLazyRepoDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.utils.extensions.attachViewPagerNormal
import com.melrevex.fxvip.utils.extensions.fixTabIndicator
import com.melrevex.fxvip.utils.extensions.getColor as getResColor
import com.melrevex.fxvip.utils.extensions.getDrawable as getResDrawable
import com.melrevex.fxvip.widget.NormalTitleBar
import com.melrevex.fxvip.widget.dialog.CommonDialog
import com.melrevex.fxvip.widget.dialog.TooHotDialog
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.JsonObject
import java.io.Serializable
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class TourProductDetailActivity :
    BaseVMActivity() {

    private val binding: ActivityTourProductDetailBinding by activityViewBinding(ActivityTourProductDetailBinding::inflate)

    /**
     * The factory lambda reads mDetailType when the view model is first built. Only PRODUCT
     * screens get a TourProductDetailRepository; for any other type it passes null to the view
     * model constructor.
     */
    private val viewModel: TourProductDetailViewModel by BaseVMActivityViewModelWithLazyRepoDelegate(
        {
            when (mDetailType) {
                DetailType.PRODUCT -> TourProductDetailRepository()
                else -> null
            }
        },
        ::TourProductDetailViewModel
    )

    private val qwAcquisitionViewModel: QwCustomerAcquisitionViewModel by bindQwCustomerAcquisitionViewModel(
        "android-tour-detail"
    )

    /**
     * True means the one-time report is still pending. reportUmengOnce clears it on the first
     * detail, so later refreshes do not report again.
     */
    private var umengReported: Boolean = true

    /**
     * The class loader is set before reading so the Serializable extra can be resolved, and API
     * 33+ uses the typed overload. A null intent, a missing extra, a value of another type or any
     * thrown error all fall back to COURSE.
     */
    private val mDetailType: DetailType by lazy {
        intent?.let {
            val typeSerializable: Serializable? = try {
                it.setExtrasClassLoader(DetailType::class.java.classLoader)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializableExtra(DETAIL_TYPE_EXTRA, DetailType::class.java)
                } else {
                    it.getSerializableExtra(DETAIL_TYPE_EXTRA) as? DetailType
                }
            } catch (e: Throwable) {
                null
            }
            (typeSerializable as? DetailType)
        } ?: DetailType.COURSE
    }

    /**
     * An empty string is treated the same as no live id.
     */
    private val mLivingId: String? by lazy {
        intent?.getStringExtra(LIVING_ID_EXTRA)?.takeIf { it.isNotEmpty() }
    }

    private val salesLinkHeader: String? by lazy {
        intent?.getStringExtra(SALES_LINK_EXTRA)
    }

    /**
     * Checkout is tagged LIVE whenever a live id came with the intent, otherwise DETAIL.
     */
    private val checoutSourcePage: ConfirmOrderActivity.SourcePage by lazy {
        if (mLivingId.isNullOrEmpty()) ConfirmOrderActivity.SourcePage.DETAIL else ConfirmOrderActivity.SourcePage.LIVE
    }

    private val isProduct by lazy { mDetailType == DetailType.PRODUCT }

    private val tooHotDialog by lazy { TooHotDialog(this) }

    /**
     * Starts as the gray resource colour and is replaced by the darkened palette colour once the
     * small header image loads. The non-product share click reads it when tapped, so it gets
     * whichever colour is current then.
     */
    private var backgroundColor = getResColor(R.color.tour_introduction_gray)

    private val mSkuSelectDialog by lazy {
        SkuSelectDialog(
            SkuSelectCallback(this),
            mDetailType
        )
    }

    private val loadingCallBack by lazy { TourLoadingCallBack(this) }

    private val offsetListenerForTab: AppBarLayout.OnOffsetChangedListener by lazy {
        // Example: with a totalScrollRange of 300, an offset of -300 gives reachThreshold true and
        // -150 gives false. A range of 0 always gives false, so a bar with nothing to scroll never
        // counts as collapsed. The coupon layout is only refreshed when the flag actually flips,
        // not on every offset tick.
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            setToolbarWithScrollY(appBarLayout.totalScrollRange, verticalOffset)
            val reachThreshold =
                appBarLayout.totalScrollRange > 0 && -verticalOffset >= appBarLayout.totalScrollRange
            if (appBarCollapsed != reachThreshold) {
                appBarCollapsed = reachThreshold
                refreshCouponLayout()
            }
        }
    }

    /**
     * This listener is removed before and added again after each tab rebuild in initProductInfo,
     * so repeated details keep a single registration.
     */
    private val mTabListener by lazy {
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        }
    }

    private var skuDialog: TourProductSkuDialog? = null

    private var floatingEntry: QwCustomerAcquisitionFloatingEntry? = null

    private var toolbarDark: Boolean = false

    private var hasCoupons: Boolean = false

    private var appBarCollapsed: Boolean = false

    private var couponLayoutState: TourCouponLayoutState? = null

    private var tabMediator: TabLayoutMediator? = null

    /**
     * Registered as a lifecycle observer in addPageStayObserver, with a 10 second interval. It
     * hands each measured duration, with the properties of the current page, to reportPageStay.
     */
    private val pageStaySession = PageStaySession<Map<String, Any?>>(
        PAGE_STAY_INTERVAL,
        { properties, durationMs ->
            reportPageStay(properties, durationMs)
        }
    )

    /**
     * Sent to the acquisition view model so it knows whether the page is in the foreground. A
     * finishing or destroyed activity never counts as resumed.
     */
    private val isActivityResumed: Boolean
        get() = !isFinishing && !isDestroyed && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each visibility change sends the context again, using the latest detail (possibly null)
        // and the visible flag as the SDK-ready value.
        observeVisibility(qwAcquisitionViewModel) { visible ->
            triggerQwAcquisition(viewModel.detail.value, visible)
        }

        addPageStayObserver()

        initView()

        // Login success reloads the detail as a refresh and sends the login state on. A user info
        // change only sends the login state. An order status change reloads without the refresh
        // flag.
        rxManager?.apply {
            subscribeEvent<Any>(AppConstant.eventLoginSuccess) {
                onRefreshRequested(it)
            }
            subscribeEvent<Any>(AppConstant.eventUserInfoOrExamInfoChanged) {
                onCouponStatusEvent(it)
            }
            subscribeEvent<Any>(AppConstant.eventOrderStatusChangedRefreshOrderList) {
                onDetailRefreshEvent(it)
            }
        }

        viewModel.detail.observe(this) { detail ->
            trackPageStay(detail)
            detail ?: return@observe
            triggerQwAcquisition(detail)
            initProductInfo(detail)
        }

        viewModel.receivableCoupons.observe(this) { coupons ->
            updateCoupons(coupons)
        }
        // The shared loading flag also serves as the coupon view's "receiving" state. Coupons are
        // only passed on for product screens.
        viewModel.loadingStateLive.observe(this) { receiving ->
            val coupons = if (isProduct) viewModel.receivableCoupons.value.orEmpty() else emptyList()
            binding.receivableCouponView.setItems(coupons, receiving)
        }

        qwAcquisitionViewModel
            .visible
            .observe(this) { state ->
                binding.ivQwCustomerFloat.isVisible = state == true
            }

        qwAcquisitionViewModel.effects.observe(this) { effect ->
            effect.handleEffect(this) { }
        }

        viewModel.share.observe(this) { share ->
            if (!isProduct) return@observe
            binding.toolbar.setRightVisibility(share != null)
            share?.let {
                binding.toolbar.setRightClick { ProductShareDialog.showProductShare(this, share) }
            }
            updateShareIcon()
        }

        // The debounced handler is applied again on each emission, so the status captured by the
        // click is always the latest one. Any status other than OWNED asks for SKUs with index -1,
        // which leaves no SKU preselected.
        viewModel.buttonState.observe(this) { (enabled, text, status) ->
            binding.buttonBuy.apply {
                setBackgroundResource(R.drawable.selector_sku_button_red)
                isEnabled = enabled
                setText(text)
            }
            ClickUtils.applySingleDebouncing(binding.buttonBuy) {
                when (status) {
                    TourProductDetailViewModel.TourProductBuyButtonStatus.OWNED.code ->
                        MyOrderActivity.start(this@TourProductDetailActivity, 0)
                    TourProductDetailViewModel.TourProductBuyButtonStatus.RESERVE.code -> trySelectSkuAt(-1)
                    else -> trySelectSkuAt(-1)
                }
            }
        }

        // Each pair holds the index to preselect and the tour SKUs to offer in the tour SKU
        // dialog.
        viewModel.getSkuPairs().observe(this) { (index, skus) ->
            showSkuDialog(skus, index)
        }

        viewModel.getSkuList().observe(this) { data ->
            mSkuSelectDialog.showWithData(supportFragmentManager, "selectSku", data, null)
        }

        viewModel.getReserveResult().observe(this) {
            // Confirming and cancelling this dialog both close the detail screen.
            val dialog = ReservationSuccessDialog(
                this,
                true
            ) {
                finish()
            }
            dialog.setOnCancelListener {
                finish()
            }
            dialog.showIfNotShowing()
        }

        viewModel.loadingStateLive.observe(this) {
            tooHotDialog.dismissDialog()
        }

        // Both listener callbacks are empty, so the dialog's own confirm handling is all that
        // happens.
        viewModel.getErrorEvent().observe(this) {
            CommonDialog.Builder(this)
                .setMessage(it.message)
                .setConfirmText("好的")
                .hideCancel()
                .setListener(object : CommonDialog.OnListener {
                    override fun onCancel(dialog: Dialog) {
                    }

                    override fun onConfirm(dialog: Dialog) {
                    }

                })
                .show()
        }

        viewModel.getCheckOrderResult().observe(this) {
            // The sales link is stored as pending before the order screen opens. The detail uuid
            // is asserted non-null; this result follows from SkuSelectCallback.onBuy, which
            // returns early when no detail is loaded.
            SalesLinkHeaderTemp.INSTANCE.setPendingLink(salesLinkHeader)
            ConfirmOrderActivity.startWithCheckOrder(
                this,
                viewModel.detail.value?.uuid!!,
                it,
                true,
                checoutSourcePage,
                salesLinkHeader
            )
        }

        // Runs after every observer is registered, so the first detail emission reaches all of
        // them.
        loadProductDetail()
    }

    override fun onDestroy() {
        // The mediator is detached before super.onDestroy(). The listeners and the floating entry
        // are released after it.
        tabMediator?.detach()
        tabMediator = null
        super.onDestroy()
        binding.tabLayout.removeOnTabSelectedListener(mTabListener)
        binding.appbar.removeOnOffsetChangedListener(offsetListenerForTab)
        floatingEntry?.detach()
        floatingEntry = null
    }

    override fun onResume() {
        super.onResume()
        // Only product screens check whether coupon entitlements need a fresh load when the user
        // returns.
        if (isProduct) {
            viewModel.refreshForCouponEntitlementChangeIfNeeded()
        }
    }

    /**
     * Called for every non-null detail, including refreshes. It rebuilds the whole body from that
     * detail.
     */
    private fun initProductInfo(detail: TourProductDetailBean) {
        // The current page is kept so that a rebuild does not jump back to the first tab. The old
        // mediator and tab listener are dropped so the new ones are not attached twice.
        val currentTab = binding.vpTourProductFeature.currentItem
        tabMediator?.detach()
        binding.tabLayout.removeOnTabSelectedListener(mTabListener)

        loadBackgroundImage(detail.backgroundImageURL.orEmpty())
        // Without a video the top gradient is shown and the header image does not respond to taps.
        // With a video it gets a play foreground and opens the player when tapped.
        if (detail.backgroundVideoURL.isNullOrBlank()) {
            binding.ivCityTopGradientBg.visibility = View.VISIBLE
            binding.ivCity.isEnabled = false
        } else {
            binding.ivCity.foreground = getResDrawable(R.drawable.icon_video_foreground)
            binding.ivCityTopGradientBg.visibility = View.GONE
            binding.ivCity.isEnabled = true
            ClickUtils.applySingleDebouncing(binding.ivCity) {
                PlayTorlevoVideoSimpleActivity.start(this, detail.backgroundVideoURL)
            }
        }

        val toolbar = binding.toolbar
        // Non-product screens share with SocialShareUtils; product screens set their share action
        // from the share LiveData instead.
        if (!isProduct) {
            toolbar.setRightClick {
                SocialShareUtils.shareTourProduct(this, detail, backgroundColor)
            }
        }

        binding.tvProductTitle.apply {
            text = detail.name
            visibility = if (text.isNotBlank()) View.VISIBLE else View.GONE
        }

        // A wrapping row layout that never scrolls vertically, so the chips flow onto as many
        // lines as they need.
        val manager = object : FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            override fun canScrollVertically(): Boolean = false
        }
        val importantInfo = detail.getImportantInfo()
        if (importantInfo.isEmpty()) {
            binding.rcvTourProductImportantInfo.visibility = View.GONE
        } else {
            binding.rcvTourProductImportantInfo.apply {
                visibility = View.VISIBLE
                layoutManager = manager
                adapter = TourProductImportantInfoAdapter(importantInfo)
            }
        }

        binding.tvTourProductIntroduction.apply {
            text = detail.introduction
            visibility = if (text.isNotBlank()) View.VISIBLE else View.GONE
        }

        // Only graphic themes that have images give pages; themes with null images are skipped.
        binding.vpTourProductFeature.adapter = TourProductFeatureAdapter(detail.graphicTheme?.mapNotNull { it.images }.orEmpty().toMutableList())

        val skuRecyclerView = binding.rcvTourProductSku
        skuRecyclerView.adapter = TourProductSkuAdapter(detail.tours ?: emptyList()).apply {
            // PRODUCT screens ignore SKU taps. Otherwise the SKU is looked up by position in the
            // latest detail, and a missing SKU or status ends the tap. Stop-sale and sold-out SKUs
            // only show a tip. Reserve-now SKUs are selectable only when the product is not owned,
            // and every other status is selectable.
            setOnItemClickListener { _, _, position ->
                if (mDetailType == DetailType.PRODUCT) return@setOnItemClickListener
                val sku = viewModel.detail.value?.tours.orEmpty().getOrNull(position) ?: return@setOnItemClickListener
                val status = sku.status ?: return@setOnItemClickListener
                when (status.tag) {
                    TourProductStatus.STOP_SALE.value -> showToast(getString(R.string.tour_product_sku_stop_sale_tip))
                    TourProductStatus.SOLD_OUT.value -> showToast(getString(R.string.tour_product_sku_sold_out_tip))
                    TourProductStatus.RESERVE_NOW.value -> {
                        if (viewModel.detail.value?.isOwned != true) {
                            trySelectSkuAt(position)
                        }
                    }
                    else -> trySelectSkuAt(position)
                }
            }
        }
        // Three columns; the decoration spaces them evenly.
        skuRecyclerView.layoutManager = GridLayoutManager(skuRecyclerView.context, SKU_SPAN_COUNT)
        skuRecyclerView.setItemDecoration(TourProductDetailItemDecoration())

        binding.tabLayout.apply {
            // The first layer of the indicator is mutated before it is tinted, so the theme colour
            // does not reach other drawables loaded from the same resource.
            val indicator = tabSelectedIndicator
            (indicator as? LayerDrawable)?.let { layerDrawable ->
                val gradientDrawable = (layerDrawable.getDrawable(0) as? GradientDrawable)
                gradientDrawable?.mutate()
                gradientDrawable?.setColor(getResColor(R.color.color_theme))
                setSelectedTabIndicator(layerDrawable)
            }
            fixTabIndicator(
                DisplayUtil.getDimensionPixelSize(R.dimen.dp_22).toFloat(),
                DisplayUtil.getDimensionPixelSize(R.dimen.dp_11)
            )
            addOnTabSelectedListener(mTabListener)
        }

        // Tab titles come from theme names, and themes without a name are skipped.
        val titles = detail.graphicTheme?.mapNotNull { it.name } ?: emptyList()
        // The returned mediator is kept so that the next rebuild or onDestroy can detach it.
        tabMediator = binding.tabLayout.attachViewPagerNormal(binding.vpTourProductFeature, titles)
        if (titles.isNotEmpty()) {
            // Example: if the user was on page 3 and the new detail has 2 titles, coerceIn(0, 1)
            // lands on page 1.
            binding.vpTourProductFeature.setCurrentItem(currentTab.coerceIn(0, titles.lastIndex), false)
        }

        reportUmengOnce(detail)
    }

    /**
     * Sets light status bar icons and a transparent toolbar drawn under the status bar. The spacer
     * height is set in post because the toolbar height is only known after layout.
     */
    private fun initView() {
        SystemUiUtils.getInstance().setStatusBarDarkFont(this, false)
        val toolbar = binding.toolbar
        toolbar.expandToStatusBar()
        toolbar.setToolbarBackgroundColor(getResColor(R.color.transparent))
        toolbar.post {
            adjustTitleBarHeight(toolbar)
        }
        // Product screens start without a share icon; the share observer shows it once share data
        // arrives.
        if (isProduct) {
            toolbar.setRightDrawable(null)
        }
        binding.appbar.addOnOffsetChangedListener(offsetListenerForTab)
        // Receiving coupons needs a logged-in user; checkLogin gates the request.
        binding.receivableCouponView.setOnReceiveClickListener {
            if (LoginUtils.checkLogin(this)) {
                viewModel.receiveCoupons()
            }
        }
        binding.ivQwCustomerFloat.isVisible = false
        // The floating entry starts hidden, and its visibility follows the acquisition view model.
        // It is detached in onDestroy.
        floatingEntry = QwCustomerAcquisitionFloatingEntry(
            binding.ivQwCustomerFloat,
            binding.root,
            binding.appbar
        ) {
            qwAcquisitionViewModel.onEntryClicked(MyUtils.isLoggedIn())
        }.also { it.attach() }
    }

    private fun adjustTitleBarHeight(titleBar: NormalTitleBar) {
        // Keeps the title text below the toolbar plus an 18dp gap.
        binding.spaceTextTop.minimumHeight = titleBar.height + DisplayUtil.getDimensionPixelSize(R.dimen.dp_18)
    }

    private fun showSkuDialog(
        data: List<TourProductSkuBean>,
        index: Int = -1
    ) {
        // The dialog is built once and reused. Its callback reads the latest detail at confirm
        // time, not the detail from when the dialog was made.
        if (skuDialog == null) {
            skuDialog = TourProductSkuDialog(this) { sku ->
                sku ?: return@TourProductSkuDialog
                // Disabled SKUs do nothing. BUY_NOW opens the order screen with the tour id and
                // any live id as parameters. Other enabled statuses reserve by SKU name, and only
                // when the detail is reservable.
                if (sku.status.isEnableStatus()) {
                    if (sku.status?.tag == TourProductStatus.BUY_NOW.value) {
                        val params = JsonObject().apply {
                            addProperty("yanxue_tour_id", sku.uuid)
                            mLivingId?.takeIf { it.isNotEmpty() }?.let {
                                addProperty("living_id", it)
                            }
                        }
                        ConfirmOrderActivity.start(
                            this,
                            viewModel.detail.value?.uuid.orEmpty(),
                            params,
                            0,
                            0,
                            true,
                            checoutSourcePage,
                            loadingCallBack = loadingCallBack
                        )
                        skuDialog?.cancel()
                        return@TourProductSkuDialog
                    }
                    if (viewModel.detail.value?.isReserve == true) {
                        sku.name?.let { name ->
                            viewModel.reservation(name, CourseType.Course.value)
                            skuDialog?.cancel()
                        } ?: showToast("预约失败，团期信息不存在")
                    }
                }
            }
        }
        // The empty check comes after the dialog is created, so the dialog exists even when there
        // is nothing to show.
        if (data.isEmpty()) {
            showToast("当前无可用团期，请刷新重试")
            return
        }
        // An index of -1, or one past the list, gives getOrNull a null, so nothing is preselected.
        skuDialog?.showWithSkus(viewModel.detail.value?.uuid.orEmpty(), data, data.getOrNull(index))
    }

    private fun loadBackgroundImage(url: String) {
        // A 10 percent copy of the image goes to an invisible view only to pick the colour; the
        // full URL loads into the visible header.
        val blurSource = OSSImageScaleUtils.resizePercent(url, 10)
        ImageLoaderUtils.loadBitmapIntoTarget(
            this,
            blurSource,
            object : BitmapImageViewTarget(binding.ivCityInvisible) {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    super.onResourceReady(resource, transition)
                    Palette.Builder(resource).generate { palette ->
                        palette?.let {
                            val baseColor =
                                it.getDominantColor(getResColor(R.color.transparent))

                            val hsl = FloatArray(3)
                            ColorUtils.RGBToHSL(
                                Color.red(baseColor),
                                Color.green(baseColor),
                                Color.blue(baseColor),
                                hsl
                            )

                            // Lightness is scaled to a fifth: for example, an L of 0.6 becomes
                            // 0.12. Hue and saturation stay the same.
                            val darker = hsl[2] * 0.2f
                            hsl[2] = darker
                            val toColor = ColorUtils.HSLToColor(hsl)

                            // The gradient fades from transparent at the top to the darkened
                            // colour, and it matches the solid background set below it.
                            GradientDrawable(
                                GradientDrawable.Orientation.TOP_BOTTOM,
                                intArrayOf(getResColor(R.color.transparent), toColor)
                            ).let {
                                binding.ivIntroductionGradientBg.background = it
                            }
                            backgroundColor = toColor
                            binding.ivIntroductionBg.setBackgroundColor(toColor)
                        }
                    }
                }
            }
        )
        binding.ivCity.loadWithDefaults(url)
    }

    /**
     * A missing or blank uuid shows a toast and closes the screen, because nothing can be loaded.
     */
    private fun loadProductDetail(isRefresh: Boolean = false) {
        (intent.getStringExtra(UUID_EXTRA)?.takeIf { it.isNotBlank() }?.let {
            viewModel.getDetail(it, isRefresh)
        } ?: run {
            showToast("课程数据异常请刷新后重试")
            finish()
        })
    }

    /**
     * A null or blank product number becomes an empty string. sdkReady defaults to the current
     * login state.
     */
    private fun triggerQwAcquisition(
        detail: TourProductDetailBean?,
        sdkReady: Boolean = MyUtils.isLoggedIn()
    ) {
        val productNumber = detail?.number?.trim().orEmpty()
        qwAcquisitionViewModel.updateContext(
            QwCustomerAcquisitionContext.Detail(productNumber),
            isActivityResumed,
            sdkReady
        )
    }

    /**
     * The policy maps the coupon flag and the collapsed flag to a layout state. Binding is skipped
     * when the state has not changed.
     */
    private fun refreshCouponLayout() {
        val state = ReceivableCouponPolicy.tourLayoutState(
            hasCoupons,
            appBarCollapsed
        )
        if (couponLayoutState == state) return
        couponLayoutState = state
        binding.applyReceivableCouponLayoutState(state)
    }

    /**
     * The session only tracks senior-brand product details that have both a number and a name.
     * Anything else, null included, moves it to no page. The properties are built with a duration
     * of 0, and the detail uuid is passed as the page key.
     */
    private fun trackPageStay(detail:TourProductDetailBean?) {
        if (!isProduct || detail?.isSeniorCourseBrand != true || detail.number.isNullOrBlank() || detail.name.isNullOrBlank()) {
            pageStaySession.switchPage(null)
            return
        }
        pageStaySession.switchPage(
            AnalyticsProperties.buildCourseDurationProperties(
                detail.number,
                detail.name,
                0L
            ),
            detail.uuid,
        )
    }

    /**
     * Reports the uuid and name only for the first detail this screen receives.
     */
    private fun reportUmengOnce(detail: TourProductDetailBean) {
        if (!umengReported) return
        umengReported = false
        UMUtils.reportUuidTitle(this, detail.uuid.orEmpty(), detail.name.orEmpty())
    }

    /**
     * The measured stay is added to the page properties as a string in milliseconds.
     */
    private fun reportPageStay(properties: Map<String, Any?>, durationMs: Long) {
        AppAnalytics.trackSeniorValueView(
            properties + mapOf(
                "single_duration" to durationMs.toString()
            )
        )
    }

    private fun addPageStayObserver() {
        lifecycle.addObserver(pageStaySession)
    }

    /**
     * The point where the two looks switch is 44dp before full collapse. The first lambda sets the
     * dark look (white bar, black icons) and the second the light look (transparent bar, white
     * icons). Both record toolbarDark for updateShareIcon. The share icon is set for non-product
     * screens, or for products once share data exists.
     */
    private fun setToolbarWithScrollY(totalScrollRange: Int, verticalOffset: Int) {
        binding.toolbar.setupWithAppbarLayoutOffset(
            totalScrollRange - DisplayUtil.getDimensionPixelSize(R.dimen.dp_44),
            totalScrollRange,
            verticalOffset,
            {
                toolbarDark = true
                setLeftDrawable(R.drawable.icon_toolbar_back_black)
                if (isProduct.not() or (viewModel.share.value != null)) {
                    setRightDrawable(R.drawable.icon_course_detail_share_black)
                }
                setToolbarBackgroundColorWithAnimation(getResColor(R.color.white)) {
                    setToolbarBackgroundColor(getResColor(R.color.white))
                }
            },
            {
                toolbarDark = false
                setLeftDrawable(R.drawable.icon_toolbar_back_white)
                if (isProduct.not() or (viewModel.share.value != null)) {
                    setRightDrawable(R.drawable.icon_course_detail_share_white)
                }
                setToolbarBackgroundTransparentWithAnimation {
                    setToolbarBackgroundColor(getResColor(R.color.transparent))
                }
            }
        )
    }

    /**
     * When share data arrives after the toolbar has already changed look, this picks the share
     * icon that matches that look.
     */
    private fun updateShareIcon() {
        if (!isProduct || viewModel.share.value == null) return
        binding.toolbar.setRightDrawable(
            if (toolbarDark) R.drawable.icon_course_detail_share_black
            else R.drawable.icon_course_detail_share_white
        )
    }

    private fun onRefreshRequested(it: Any?) {
        loadProductDetail(true)
        qwAcquisitionViewModel.onLoginStateChanged(MyUtils.isLoggedIn(), isActivityResumed)
    }

    private fun onCouponStatusEvent(it: Any?) {
        qwAcquisitionViewModel.onLoginStateChanged(MyUtils.isLoggedIn(), isActivityResumed)
    }

    private fun onDetailRefreshEvent(it: Any?) {
        loadProductDetail()
    }

    /**
     * Index -1 means no SKU is preselected. When the user is not logged in, no request is made.
     */
    private fun trySelectSkuAt(index: Int) {
        if (
            LoginUtils.checkLogin(this)
        ) {
            viewModel.getSku(index)
        }
    }

    /**
     * Non-product screens always show no coupons. hasCoupons feeds into the coupon layout choice.
     */
    private fun updateCoupons(coupons: List<ReceivableCouponUiModel>?) {
        val effectiveCoupons = if (isProduct) coupons.orEmpty() else emptyList()
        hasCoupons = effectiveCoupons.isNotEmpty()
        binding.receivableCouponView.setItems(
            effectiveCoupons,
            viewModel.loadingStateLive.value == true
        )
        refreshCouponLayout()
    }

    /**
     * Confirms the SKUs picked in the product SKU dialog: a reservable product is reserved by its
     * SKU codes, any other is checked for a waiting order before checkout. The dialog is opened
     * for buying only, so adding to a cart is never asked for here.
     */
    private class SkuSelectCallback(
        private val activity: TourProductDetailActivity
    ) : SkuSelectDialog.OnConfirmSkuListener {
        /**
         * Nothing happens without a loaded detail. A reservable detail reserves with the SKU codes
         * joined by commas, for example ["A1","B2"] gives "A1,B2". Otherwise the uuid must parse
         * as an Int, or checkout is not requested.
         */
        override fun onBuy(products: List<ProductSkuAttributeMapBean>, quantity: Int) {
            val detail = activity.viewModel.detail.value ?: return
            val skuCodes = products.map { it.code }
            if (detail.isReserve == true) {
                activity.viewModel.reservation(skuCodes.joinToString(","), CourseType.Commodity.value)
                return
            }
            val productId = detail.uuid?.toIntOrNull() ?: return
            activity.viewModel.checkoutProduct(
                CheckProductBody(productId, skuCodes, livingId = activity.mLivingId)
            )
        }

        override fun onAddToCart(products: List<ProductSkuAttributeMapBean>, quantity: Int) = Unit
    }

    /**
     * Shows and hides this screen's loading dialog while the order screen's checkout runs.
     */
    private class TourLoadingCallBack(
        private val activity: TourProductDetailActivity
    ) : RxSubscriber.LoadingCallBack {
        override fun showLoading() {
            activity.showLoading("")
        }

        override fun hideLoading() {
            activity.stopLoading()
        }
    }

    /**
     * Even gaps between the three SKU columns and below each row, none at the outer edges.
     */
    private class TourProductDetailItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Example with a spacing of 24px: column 0 gets left 0 and right 16, column 1 gets 8
            // and 8, and column 2 gets 16 and 0. Each gap between neighbours then adds up to 24px.
            val spacing = DisplayUtil.getDimensionPixelSize(R.dimen.dp_8)
            val column = parent.getChildAdapterPosition(view) % SKU_SPAN_COUNT
            outRect.left = column * spacing / SKU_SPAN_COUNT
            outRect.right = spacing - (column + 1) * spacing / SKU_SPAN_COUNT
            outRect.bottom = spacing
        }
    }

    /**
     * The keys shared by both launch helpers and by the lazy intent readers above.
     */
    companion object {
        private const val UUID_EXTRA = "uuid"
        private const val SKU_SPAN_COUNT = 3
        private const val DETAIL_TYPE_EXTRA = "detailType"
        private const val LIVING_ID_EXTRA = "living_id"
        private const val PAGE_STAY_INTERVAL = 10_000L
        private const val SALES_LINK_EXTRA = "salesLink"

        /**
         * The only launcher that passes a live id. createIntent omits it, so screens built from
         * that intent check out as DETAIL.
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context,
            uuid: String,
            detailType: DetailType = DetailType.COURSE,
            livingId: String? = null,
            salesLink: String? = null
        ) {
            context.startActivity(
                Intent(
                    context,
                    TourProductDetailActivity::class.java
                ).apply {
                    putExtra(UUID_EXTRA, uuid)
                    // Casting to Serializable selects the Serializable overload of putExtra, which
                    // matches how mDetailType reads it back.
                    putExtra(DETAIL_TYPE_EXTRA, detailType as Serializable)
                    putExtra(LIVING_ID_EXTRA, livingId)
                    putExtra(SALES_LINK_EXTRA, salesLink)
                }
            )
        }

        @JvmStatic
        fun createIntent(
            context: Context,
            uuid: String,
            detailType: DetailType = DetailType.COURSE,
            salesLink: String? = null,
        ) = Intent(
            context,
            TourProductDetailActivity::class.java
        ).apply {
            putExtra(UUID_EXTRA, uuid)
            putExtra(DETAIL_TYPE_EXTRA, detailType as Serializable)
            putExtra(SALES_LINK_EXTRA, salesLink)
        }
    }
}
