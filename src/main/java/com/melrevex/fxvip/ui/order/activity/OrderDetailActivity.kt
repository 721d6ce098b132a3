/*
 * Shows one order and lets the user act on it. onCreate reads the order id and flags from the
 * intent into the view model, then builds one RecyclerView out of section adapters, and each
 * uiModel emission refills them. Clicks on sections and buttons either open other pages or ask the
 * view model for something. The answers come back as LiveData events handled in observeViewModel,
 * or as bus events handled in observeEvents. Payment runs from pay types to the dialog, then
 * payOrder, then the SDK, then PayResultEvent, then the result page; payingOrderNo is the state
 * that links the SDK's answer to the order being paid.
 */
package com.melrevex.fxvip.ui.order.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.base.BaseVMActivity
import com.melrevex.common.baserx.RxSubscriber
import com.melrevex.common.ext.showPopup
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.CheckPaymentBean
import com.melrevex.fxvip.bean.OrderBean
import com.melrevex.fxvip.bean.PayTypeBean
import com.melrevex.fxvip.bean.local.order.OrderDetailInfoListType
import com.melrevex.fxvip.bean.local.order.OrderDetailUIModel
import com.melrevex.fxvip.bean.local.order.OrderDetailUserRightsModel
import com.melrevex.fxvip.bean.local.order.SubOrderProductInfoUIBean
import com.melrevex.fxvip.databinding.ActOrderDetailBinding
import com.melrevex.fxvip.event.PayResultEvent
import com.melrevex.fxvip.flutter.FlutterNavigationUtils
import com.melrevex.fxvip.pay.AliPayReqest
import com.melrevex.fxvip.pay.WxPayRequest
import com.melrevex.fxvip.ui.course.activity.CourseDetailActivityNew
import com.melrevex.fxvip.ui.course.adapter.GoodsDetailHeaderAdapter
import com.melrevex.fxvip.ui.course.dialog.ProductBundledRightsDialog
import com.melrevex.fxvip.ui.main.activity.WebViewActivity
import com.melrevex.fxvip.ui.main.adapter.FywjHomeRecommendAdapter
import com.melrevex.fxvip.ui.order.adapter.detail.OrderAddressAndTraceAdapter
import com.melrevex.fxvip.ui.order.adapter.detail.OrderBundleProductAndPriceAdapter
import com.melrevex.fxvip.ui.order.adapter.detail.OrderDetailNormalInfoAdapter
import com.melrevex.fxvip.ui.order.adapter.detail.OrderDetailTourTipAdapter
import com.melrevex.fxvip.ui.order.adapter.detail.OrderDetailTypeHeadAdapter
import com.melrevex.fxvip.ui.order.adapter.detail.OrderDetailUserRightsAdapter
import com.melrevex.fxvip.ui.order.adapter.detail.OrderProductAndPriceAdapter
import com.melrevex.fxvip.ui.order.adapter.detail.OrderStatusDescAdapter
import com.melrevex.fxvip.ui.order.adapter.list.OrderButtonAdapter
import com.melrevex.fxvip.ui.order.adapter.list.OrderButtonType
import com.melrevex.fxvip.ui.order.dialog.ConfirmReceiptDialog
import com.melrevex.fxvip.ui.order.dialog.OrderSelectPayTypeDialog
import com.melrevex.fxvip.ui.order.handler.OrderButtonClickHandler
import com.melrevex.fxvip.ui.order.handler.SubOrderButtonClickHandler
import com.melrevex.fxvip.ui.order.viewmodel.OrderDetailViewModel
import com.melrevex.fxvip.ui.order.widget.OrderDetailTimelineContentType
import com.melrevex.fxvip.ui.service.activity.TourServiceDetailActivity
import com.melrevex.fxvip.utils.ICallBack2
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.widget.dialog.CancelOrderPopup
import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 订单详情：状态、地址与物流、商品与价格、订单信息、权益，底部为操作按钮（旧版固定按钮或商品订单的按钮列表），
 * 下方为推荐课程。
 */
@AndroidEntryPoint
class OrderDetailActivity : Hilt_OrderDetailActivity(), RxSubscriber.LoadingCallBack {

    /**
     * Fixed buttons of course orders; goods and bundle orders use OrderButtonType from the server's
     * goodsActions instead.
     */
    enum class ButtonType(val labelRes: Int) {
        PAY(R.string.go_to_pay),
        CANCEL(R.string.cancel_order),
        REFUND_DETAIL(R.string.refund_detail),
        EVALUATION(R.string.go_evaluation),
        GO_MAIN(R.string.back_to_home),
        GO_SERVICE(R.string.order_go_service),
        /**
         * GO_COURSE and STUDY share a label, and onLegacyButtonClick handles both the same way,
         * through goStudy.
         */
        GO_COURSE(R.string.go_study),
        GO_CHANGE_ORDER(R.string.see_order),
        GO_COURSE_DETAIL(R.string.order_go_course_detail),
        STUDY(R.string.go_study)
    }

    private val binding by activityViewBinding(OrderDetailBindingInflater)
    /**
     * Holds the order id and the intent flags set in onCreate, the loaded orderDetail, and every
     * LiveData event observed in observeViewModel.
     */
    val viewModel: OrderDetailViewModel by BaseVMActivityViewModelDelegate(OrderDetailViewModel::class.java)

    /**
     * showUiModel gives each section adapter a list of zero or one model, so a missing section
     * shows nothing. Their order in the ConcatAdapter in initView sets the order on screen.
     */
    private val typeHeadAdapter = OrderDetailTypeHeadAdapter()
    private val statusDescAdapter = OrderStatusDescAdapter()
    /**
     * Timeline taps go to onTimelineItemClick, which picks between the address page and logistics.
     */
    private val addressAndTraceAdapter = OrderAddressAndTraceAdapter { onTimelineItemClick(it) }
    /**
     * The upgrade tap of both product adapters opens the order that openDeductionOrder resolves.
     */
    private val productAndPriceAdapter = OrderProductAndPriceAdapter(
        object : OrderProductAndPriceAdapter.PriceItemClickListener {
            override fun onUpgradeClick() = openDeductionOrder()
        }
    )
    private val bundleProductAndPriceAdapter = OrderBundleProductAndPriceAdapter(
        object : OrderBundleProductAndPriceAdapter.PriceItemClickListener {
            override fun onUpgradeClick() = openDeductionOrder()

            // Sub-order buttons go to subOrderButtonHandler with this order's id. onGoStudy takes
            // the expired flag as the first value of a pair, and a null flag counts as not
            // expired.
            override fun onButtonClick(subOrderInfo: SubOrderProductInfoUIBean, action: OrderButtonType) {
                subOrderButtonHandler.handleClick(
                    subOrderInfo.origin,
                    viewModel.orderId,
                    action,
                    onGoStudy = { (expired, _) -> goStudy(expired == true) },
                    onRefund = { subNumber -> navigateSubNumberDetail(subNumber) },
                    onConfirmReceipt = { subNumber, image -> showConfirmReceiptDialog(subNumber, image) }
                )
            }
        }
    )
    /**
     * Rows of the order info section pass their action to onInfoAction (protocol links).
     */
    private val normalInfoAdapter = OrderDetailNormalInfoAdapter { onInfoAction(it.action) }
    private val userRightsAdapter = OrderDetailUserRightsAdapter(
        object : OrderDetailUserRightsAdapter.UserRightsClickListener {
            override fun onRightClicked(item: OrderDetailUserRightsModel) = showUserRights(item)
        }
    )
    /**
     * The tour tip's uuid opens the matching tour service detail.
     */
    private val tourTipAdapter = OrderDetailTourTipAdapter { uuid -> TourServiceDetailActivity.start(this, uuid) }
    /**
     * These two come last in the ConcatAdapter, so they always sit below the order sections.
     */
    val goodsHeaderAdapter = GoodsDetailHeaderAdapter(mutableListOf())
    val recommendAdapter = FywjHomeRecommendAdapter()
    /**
     * Feeds the horizontal goods button row; showButtons sets its data from goodsButtonStatus.
     */
    private val goodsButtonAdapter = OrderButtonAdapter(ArrayList(), true)

    /**
     * Built once on first use and reused for every rights tap.
     */
    private val bundledRightsDialog by lazy(ProductBundledRightsDialogFactory)
    /**
     * Created on the first non-empty pay type list and reused; the chosen type goes to payWith.
     */
    private val payTypeDialog by lazy {
        OrderSelectPayTypeDialog(this) { payType -> payWith(payType) }
    }
    /**
     * Assigned in onCreate. subOrderButtonHandler reads it when first built, so nothing may touch
     * that handler before onCreate has run.
     */
    private lateinit var questionnaireLauncher: ActivityResultLauncher<Intent>
    private val subOrderButtonHandler by lazy {
        SubOrderButtonClickHandler(this, rxManager, questionnaireLauncher)
    }

    /**
     * Goods and bundle orders: each callback is one of the order's buttons, in the handler's
     * parameter order.
     */
    private val goodsButtonHandler by lazy {
        // Each handler gets this activity; logistics is a plain lambda to openLogistics.
        OrderButtonClickHandler(
            RefreshOrderHandler(this)::onRefreshOrder,
            OpenOrderActionHandler(this)::openOrderAction,
            ReloadOrderInfoHandler(this)::reloadOrderInfo,
            AfterSalesSelectorHandler(this)::openAfterSalesSelector,
            { openLogistics() },
            ReloadOrderDetailHandler(this)::reloadOrderDetail,
            OrderProductReviewHandler(this)::openOrderProductReview,
            RefundSingleSelectorHandler(this)::openRefundSingleSelector,
            CancelRefundDialogHandler(this)::showCancelRefundDialog,
            LogisticNumberHandler(this)::openLogisticNumberPage,
            NoOpHandler::onNoOp,
            SubNumberDetailHandler(this)::openSubNumberDetail
        )
    }

    /** Order number of the payment in progress, read when the SDK reports back. */
    private var payingOrderNo: String? = null

    /**
     * Reads the intent, sets up views and observers, then loads the detail and the paged list,
     * unless the order id is missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Activity Result API needs registration before the activity is started, so it happens
        // first. Any return from the questionnaire page reloads the detail, whatever its result
        // code.
        questionnaireLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.getOrderDetail()
        }
        // A missing extra becomes an empty string, which the check below catches.
        viewModel.orderId = intent.getStringExtra(EXTRA_ORDER_ID).orEmpty()
        viewModel.isSubOrder = intent.getBooleanExtra(EXTRA_IS_SUB_ORDER, false)
        // toPay from the caller tells the view model to ask for pay ways once the order is seen
        // waiting for payment.
        viewModel.pendingHint = intent.getBooleanExtra(EXTRA_TO_PAY, false)
        initView()
        observeViewModel()
        observeEvents()
        // Views and observers already exist at this point. With no id the activity finishes, and
        // return skips both loads.
        if (viewModel.orderId.isEmpty()) {
            showToast("订单号异常，请至订单列表查看")
            finish()
            return
        }
        loadOrderDetail()
        // Starts the paged list that viewModel.loadMore continues when the user scrolls to load
        // more.
        viewModel.loadPage(true)
    }

    /**
     * Sets up the title bar, refresh, the section list and the goods button row; it runs once,
     * from onCreate.
     */
    private fun initView() {
        binding.titleBar.setTitleTxt(getString(R.string.order_detail))
        binding.titleBar.setBackClickListener { finish() }
        // Load more stays off until showUiModel or the blockedEvent observer turns it on.
        binding.smartRefresh.setEnableLoadMore(false)
        // Pull to refresh reloads only the detail; the uiModel observer ends the refresh.
        binding.smartRefresh.setOnRefreshListener { loadOrderDetail() }
        binding.smartRefresh.setOnLoadMoreListener { viewModel.loadMore() }
        // A two-column staggered grid, shared by the order sections and the recommendations.
        binding.orderDetailRecycler.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // With isolated view types off, the child adapters share one view type space, and holders
        // of the same type can be reused across adapters. Each adapter's view type ids must
        // therefore stand for one layout only.
        binding.orderDetailRecycler.adapter = ConcatAdapter(
            ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
            typeHeadAdapter,
            statusDescAdapter,
            addressAndTraceAdapter,
            productAndPriceAdapter,
            bundleProductAndPriceAdapter,
            normalInfoAdapter,
            userRightsAdapter,
            tourTipAdapter,
            goodsHeaderAdapter,
            recommendAdapter
        )
        // getOrNull guards against a stale position; an item without a uuid does nothing.
        recommendAdapter.setOnItemClickListener { _, _, position ->
            recommendAdapter.data.getOrNull(position)?.uuid?.let { CourseDetailActivityNew.start(this, it) }
        }
        binding.buttonRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Right-to-left layout puts the first goods button at the right end of the row.
        binding.buttonRecycler.layoutDirection = View.LAYOUT_DIRECTION_RTL
        binding.buttonRecycler.adapter = goodsButtonAdapter
        // currentOrder is null until the detail has loaded, and the handler receives it as it is.
        goodsButtonAdapter.clickListener = { type ->
            goodsButtonHandler.handleClick(currentOrder(), type)
        }
    }

    /**
     * Links each view model output to the UI; it is called once, before any load starts.
     */
    private fun observeViewModel() {
        // Every emission ends the pull refresh, including a null model, which leaves the screen as
        // it is.
        viewModel.uiModel.observe(this) { model ->
            binding.smartRefresh.finishRefresh()
            if (model != null) showUiModel(model)
        }
        viewModel.items.observe(this, RecommendListHandler(this))
        // Ends a load-more and decides again whether it stays on. Both the model's canLoadMore and
        // hasMore must be true; for example canLoadMore true with hasMore false turns it off.
        viewModel.blockedEvent.observe(this) {
            binding.smartRefresh.finishLoadMore()
            binding.smartRefresh.setEnableLoadMore(viewModel.uiModel.value?.canLoadMore == true && viewModel.hasMore)
        }
        // A null or empty list only shows a toast; otherwise the pay way dialog opens.
        viewModel.getPayTypesEvent().observe(this) { types ->
            if (types.isNullOrEmpty()) showToast("暂无可用的支付方式") else payTypeDialog.showPayTypes(types)
        }
        // The pair is the chosen pay type and the server's payment data for the SDK.
        viewModel.getPayResultEvent().observe(this) { (payType, result) -> startPayment(payType, result) }
        // Shows the server's message or a fallback, then reloads so the screen matches the order's
        // real state.
        viewModel.getPayErrorEvent().observe(this) { (_, message) ->
            showToast(message ?: getString(R.string.pay_failed))
            viewModel.getOrderDetail()
        }
        // The popup's callback builds the cancel request. cancel_reason is the reason's uuid, or
        // empty. cancel_reason_detail is sent only for category 1, with null text sent as empty.
        viewModel.getCancelReasonsEvent().observe(this) { reasons ->
            showPopup(CancelOrderPopup(this, reasons, ICallBack2 { reason, des ->
                val params = HashMap<String, String>()
                params["cancel_reason"] = reason?.uuid?.toString() ?: ""
                if (reason?.category == 1) params["cancel_reason_detail"] = des ?: ""
                viewModel.cancelOrder(params)
            }))
        }
        // Cancel, return-cancel and receipt success each post a list change and reload through
        // onOrderChanged.
        viewModel.getCancelOrderEvent().observe(this) {
            showToast("订单已取消")
            onOrderChanged()
        }
        viewModel.getReturnCancelEvent().observe(this) {
            showToast(getString(R.string.cancel_return_success))
            onOrderChanged()
        }
        viewModel.getReceiptConfirmEvent().observe(this) {
            showToast(getString(R.string.confirm_receipt_success))
            onOrderChanged()
        }
        // The order was opened to pay: once it is seen waiting for payment, the pay ways are asked.
        viewModel.getHintDismissEvent().observe(this) { onPaymentModeRequested() }
    }

    /**
     * Subscribes to bus events through rxManager; if rxManager is null, none are subscribed.
     */
    private fun observeEvents() {
        // Answers from both payment SDKs arrive here; payloads that are not a PayResultEvent are
        // ignored.
        rxManager?.subscribeEvent<Any>(AppConstant.payResultFromAlipayOrWechat) { event ->
            if (event is PayResultEvent) onPayResult(event)
        }
        rxManager?.subscribeEvent<Any>(AppConstant.eventRefreshOrderDetail) { viewModel.getOrderDetail() }
        // The reload waits inside lifecycleScope, so it is dropped if the activity is destroyed
        // first.
        rxManager?.subscribeEvent<Any>(AppConstant.orderChangedSuccess) {
            lifecycleScope.launch { reloadDetailAfterDelay(this@OrderDetailActivity) }
        }
        rxManager?.subscribeEvent<Any>(AppConstant.eventOrderEvaluate) { viewModel.getOrderDetail() }
    }

    /**
     * Refills every section from one model. listOfNotNull turns each optional model into a list of
     * zero or one.
     */
    private fun showUiModel(model: OrderDetailUIModel) {
        model.toolbarTitle?.let { binding.titleBar.setTitleTxt(getString(it)) }
        typeHeadAdapter.setNewData(listOfNotNull(model.typeHeadModel))
        statusDescAdapter.setNewData(listOfNotNull(model.topHint))
        addressAndTraceAdapter.setNewData(listOfNotNull(model.addressModel))
        productAndPriceAdapter.setNewData(listOfNotNull(model.productAndPriceInfoModel))
        bundleProductAndPriceAdapter.setNewData(listOfNotNull(model.bundleProductAndPriceInfoModel))
        // This section takes a whole list and can hold several rows.
        normalInfoAdapter.setNewData(model.otherInfoModel)
        userRightsAdapter.setNewData(listOfNotNull(model.userRightsModel))
        tourTipAdapter.setNewData(listOfNotNull(model.tourServiceUUID))
        // Load more needs both the model's permission and more pages in the view model.
        binding.smartRefresh.setEnableLoadMore(model.canLoadMore && viewModel.hasMore)
        showButtons(model)
    }

    /**
     * Both button kinds can show at once. The goods row hides when its list is empty, and the
     * bottom bar shows if either list has entries. Example: no goods buttons and fixed [PAY,
     * CANCEL] hide the row, put PAY on confirm and CANCEL on cancel, hide the third button, and
     * show the bar.
     */
    private fun showButtons(model: OrderDetailUIModel) {
        val goodsButtons = model.goodsButtonStatus.orEmpty()
        val legacyButtons = model.oldButtonStatus.orEmpty()
        binding.buttonRecycler.visibility = if (goodsButtons.isEmpty()) View.GONE else View.VISIBLE
        goodsButtonAdapter.setNewData(goodsButtons)
        // The first fixed button is the main action; the others sit to its left.
        bindLegacyButton(binding.tvActionConfirm, legacyButtons.getOrNull(0))
        bindLegacyButton(binding.tvActionCancel, legacyButtons.getOrNull(1))
        bindLegacyButton(binding.tvActionSubCancel, legacyButtons.getOrNull(2))
        val hasButtons = goodsButtons.isNotEmpty() || legacyButtons.isNotEmpty()
        binding.clBottomRoot.visibility = if (hasButtons) View.VISIBLE else View.GONE
        binding.divideLine.visibility = binding.clBottomRoot.visibility
    }

    /**
     * A null type hides the view. Otherwise the label and a debounced click for that type are set
     * again on each refresh.
     */
    private fun bindLegacyButton(button: TextView, type: ButtonType?) {
        if (type == null) {
            button.visibility = View.GONE
            return
        }
        button.visibility = View.VISIBLE
        button.setText(type.labelRes)
        ClickUtils.applySingleDebouncing(button) { onLegacyButtonClick(type) }
    }

    /**
     * detail can be null before the first load; each branch copes with that through safe calls.
     */
    private fun onLegacyButtonClick(type: ButtonType) {
        val detail = viewModel.orderDetail.value
        when (type) {
            // Goes through the same guard as the toPay hint, so only an unfinished order asks for
            // pay ways.
            ButtonType.PAY -> onPaymentModeRequested()
            // Runs through getCancelReason, the reasons popup, cancelOrder and the cancel event,
            // then onOrderChanged.
            ButtonType.CANCEL -> loadOrderInfo()
            ButtonType.REFUND_DETAIL -> navigateSubNumberDetail(detail?.subNumber)
            ButtonType.EVALUATION -> {
                val url = detail?.questionnaire_url
                // Opened through questionnaireLauncher, so the detail reloads when the page
                // returns.
                if (url.isNullOrEmpty()) showToast("暂无评价问卷") else WebViewActivity.startWithLauncher(this, questionnaireLauncher, url)
            }
            ButtonType.GO_MAIN -> {
                // Events are posted before finish so the pages behind can switch tab.
                rxManager?.postEvent(AppConstant.eventBackMainPage, 0)
                finish()
            }
            ButtonType.GO_SERVICE -> {
                rxManager?.postEvent(AppConstant.eventRefreshMyCourse, 1)
                rxManager?.postEvent(AppConstant.eventBackServicePage, 1)
                finish()
            }
            ButtonType.GO_COURSE, ButtonType.STUDY -> goStudy(detail?.isCourseExpired == true)
            // With no changed order number it opens ChangeCourseActivity for this order; otherwise
            // it opens the changed order's own detail.
            ButtonType.GO_CHANGE_ORDER -> {
                val changedOrder = detail?.changeData?.orderNumber
                if (changedOrder.isNullOrEmpty()) ChangeCourseActivity.start(this, viewModel.orderId, false)
                else start(this, changedOrder)
            }
            // Nothing happens when the product id is null.
            ButtonType.GO_COURSE_DETAIL -> detail?.productId?.let { CourseDetailActivityNew.start(this, it) }
        }
    }

    /**
     * An expired course only shows a toast and stays here. Otherwise it tells the course pages to
     * refresh and switch, then closes.
     */
    private fun goStudy(courseExpired: Boolean) {
        if (courseExpired) {
            showToast("课程已过期")
            return
        }
        rxManager?.postEvent(AppConstant.eventRefreshMyCourse, 1)
        rxManager?.postEvent(AppConstant.eventBackCoursePage, 1)
        finish()
    }

    /** The loaded order as the order button handlers take it. */
    private fun currentOrder(): OrderBean? {
        // Null before the detail loads. The uuid comes from the intent extra, not from the loaded
        // detail.
        val detail = viewModel.orderDetail.value ?: return null
        return OrderBean().apply {
            number = detail.number
            subNumber = detail.subNumber
            uuid = intent.getStringExtra(EXTRA_UUID)
        }
    }

    /** Reloads the detail from the server (pull to refresh and after each change). */
    fun loadOrderDetail() {
        viewModel.getOrderDetail()
    }

    /** Asks for the cancel reasons; the cancel popup opens when they arrive. */
    fun loadOrderInfo() {
        viewModel.getCancelReason()
    }

    /** Asks for the order's pay ways; the pay way dialog opens when they arrive. */
    fun onPaymentModeRequested() {
        // Returns without a request when the view model reports the order is not undone; this
        // covers both the PAY button and the toPay hint.
        if (!viewModel.isUndoneOrder()) return
        viewModel.getPayType()
    }

    /** Opens the address page of the order (Flutter), which reports a change through orderChangedSuccess. */
    fun openAddressPage() {
        // The address goes as a Gson JSON string, or null when the order has none.
        val detail = viewModel.orderDetail.value ?: return
        FlutterNavigationUtils.openPage(
            this,
            "/address_detail",
            mapOf(
                "orderNumber" to detail.number,
                "address" to detail.orderAddress?.let { Gson().toJson(it) }
            )
        )
    }

    /** Opens the refund detail of this order (or of one of its sub-orders). */
    fun navigateSubNumberDetail(subNumber: String?) {
        MyUtils.openRefundConfirm(this, null, viewModel.orderId, subNumber, this)
    }

    /**
     * The logistics page is keyed by this activity's order id.
     */
    private fun openLogistics() {
        FlutterNavigationUtils.openPage(
            this,
            "/bundle_logistic_tracking_detail",
            mapOf("orderNo" to viewModel.orderId)
        )
    }

    private fun openDeductionOrder() {
        val detail = viewModel.orderDetail.value ?: return
        // For a change-course order the number is changeData's; if that is absent, or the order is
        // not a change, it falls back to orderData's. An empty or null result opens nothing.
        val number = (if (detail.isChangeCourse()) detail.changeData?.orderNumber else null) ?: detail.orderData?.orderNumber
        if (!number.isNullOrEmpty()) start(this, number)
    }

    private fun showConfirmReceiptDialog(subNumber: String?, image: String?) {
        // A null image becomes empty; confirming calls confirmReceipt for the given sub-order
        // number.
        ConfirmReceiptDialog.newInstance(viewModel.orderId, image.orEmpty()) {
            viewModel.confirmReceipt(subNumber)
        }.showDialog(supportFragmentManager)
    }

    private fun onTimelineItemClick(item: OrderDetailTimelineContentType) {
        // The address opens only when it can be changed. Track and trace rows open logistics, and
        // a plain status row does nothing.
        when (item) {
            is OrderDetailTimelineContentType.OrderDetailAddress -> if (item.canChangeAddress) openAddressPage()
            is OrderDetailTimelineContentType.OrderDetailStatusWithTrack,
            is OrderDetailTimelineContentType.OrderDetailTrace -> openLogistics()
            is OrderDetailTimelineContentType.OrderDetailStatus -> Unit
        }
    }

    private fun onInfoAction(action: OrderDetailInfoListType.InfoAction) {
        when (action) {
            is OrderDetailInfoListType.InfoAction.ViewProtocol -> openProtocol(action.url, action.name)
            is OrderDetailInfoListType.InfoAction.GoBundleProtocol -> {
                val items = action.items
                // Each entry is labelled with its contractName, else its name, else empty text;
                // the chosen one opens its contract.
                AlertDialog.Builder(this)
                    .setTitle(R.string.order_protocol)
                    .setItems(items.map { it.contractName ?: it.name.orEmpty() }.toTypedArray()) { _, which ->
                        openProtocol(items[which].contractUrl, items[which].contractName)
                    }
                    .show()
            }
        }
    }

    private fun openProtocol(url: String?, name: String?) {
        // An empty or null url opens nothing.
        if (url.isNullOrEmpty()) return
        WebViewActivity.start(this, url, name ?: getString(R.string.order_protocol))
    }

    private fun showUserRights(item: OrderDetailUserRightsModel) {
        bundledRightsDialog.showWithData(
            supportFragmentManager,
            ProductBundledRightsDialog.BundledRightsDialogModel(
                item.items,
                getString(R.string.order_user_rights),
                item.titleColor
            )
        )
    }

    /**
     * Builds the pay request body: pay_type always, hb_inst_num only when an installment plan is
     * selected.
     */
    private fun payWith(payType: PayTypeBean) {
        val params = JsonObject().apply {
            addProperty("pay_type", payType.value)
            payType.findSelectedHbInstPlan()?.let { addProperty("hb_inst_num", it.instNum) }
        }
        viewModel.payOrder(payType.value, params)
    }

    /**
     * An empty params string means nothing is left to pay on the SDK side (the server settled the
     * order), so the result page checks the order. Pay type 1 is WeChat Pay; the others are paid
     * with Alipay (PayBean's convention for pay_type).
     */
    private fun startPayment(payType: Int, result: CheckPaymentBean) {
        // Set before the SDK call so onPayResult can tell that this screen's payment answered; it
        // falls back to the order id when order_no is null.
        payingOrderNo = result.order_no ?: viewModel.orderId
        when {
            TextUtils.isEmpty(result.params) -> onPaid(payingOrderNo.orEmpty())
            payType == PAY_TYPE_WECHAT -> WxPayRequest.pay(this, result.params)
            else -> AliPayReqest.pay(this, result.params)
        }
    }

    /**
     * Handles an SDK answer only while a payment is in progress here. Clearing payingOrderNo first
     * makes a repeated event do nothing. A result code of 0 counts as paid; any other code shows a
     * message and reloads.
     */
    private fun onPayResult(event: PayResultEvent) {
        val orderNo = payingOrderNo ?: return
        payingOrderNo = null
        if (event.resultCode == 0) {
            onPaid(orderNo)
        } else {
            showToast(event.resultMessage ?: getString(R.string.pay_failed))
            viewModel.getOrderDetail()
        }
    }

    /** The payment is reported done: the result page asks the server for the order's state. */
    private fun onPaid(orderNo: String) {
        // Cleared here too, because the empty-params path reaches onPaid without onPayResult.
        payingOrderNo = null
        // Uses the amount still to pay from the loaded detail, or 0. It is passed as text, so a
        // null amount sends "0".
        val paid = viewModel.orderDetail.value?.priceNeedPay ?: 0
        PaymentResultCheckActivity.start(this, orderNo, "$paid")
        // Order lists elsewhere are told to refresh.
        rxManager?.postEvent(AppConstant.ORDER_LIST_CHANGED, null)
    }

    /**
     * Tells order lists elsewhere to refresh, then reloads this detail.
     */
    private fun onOrderChanged() {
        rxManager?.postEvent(AppConstant.ORDER_LIST_CHANGED, null)
        loadOrderDetail()
    }

    /**
     * Loading callback: shows the loader with no message.
     */
    override fun showLoading() {
        showLoading("")
    }

    override fun hideLoading() {
        stopLoading()
    }

    /**
     * Intent extra keys shared by createIntent and onCreate, and the pay type code that picks the
     * WeChat SDK.
     */
    companion object {
        private const val EXTRA_ORDER_ID = "orderId"
        private const val EXTRA_IS_SUB_ORDER = "isSubOrder"
        private const val EXTRA_TO_PAY = "toPay"
        private const val EXTRA_UUID = "uuid"
        private const val PAY_TYPE_WECHAT = 1

        /**
         * @param toPay the order was opened to pay it: the pay ways open as soon as it is seen
         * waiting for payment.
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context,
            orderId: String?,
            toPay: Boolean = false,
            isSubOrder: Boolean? = false,
            uuid: String? = null
        ) {
            // Builds the intent with createIntent and starts it from the given context.
            context.startActivity(createIntent(context, orderId, toPay, isSubOrder, uuid))
        }

        /**
         * A null isSubOrder is stored as false. A context that is not an Activity must start the
         * page in a new task, so that flag is added.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            orderId: String?,
            toPay: Boolean = false,
            isSubOrder: Boolean? = false,
            uuid: String? = null
        ): Intent = Intent(context, OrderDetailActivity::class.java).apply {
            putExtra(EXTRA_ORDER_ID, orderId)
            putExtra(EXTRA_TO_PAY, toPay)
            putExtra(EXTRA_IS_SUB_ORDER, isSubOrder == true)
            putExtra(EXTRA_UUID, uuid)
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
