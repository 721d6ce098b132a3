/*
 * Shows the order confirmation page for a CheckOrderBean and a checkout template payload passed in
 * the intent, then submits the order and starts payment. The companion functions reach the page in
 * one of two ways: start runs a createCheckout request whose subscriber opens it, and
 * startWithCheckOrder prepares the template payload off the main thread. Both end in
 * launchFromCompanion. onCreate gives the bean and payload to ConfirmOrderViewModel, and the
 * adapter follows its module flow. onPayClick checks the agreement, address and student contact,
 * then builds one of three order bodies and calls checkPayment. The result starts WeChat Pay or
 * Alipay, and the pay result, received as a bus event, is matched against payingOrderNo.
 */
package com.melrevex.fxvip.ui.order.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.base.BaseVMActivity
import com.melrevex.common.baserx.RxBus
import com.melrevex.common.baserx.RxSchedulers
import com.melrevex.common.baserx.RxSubscriber
import com.melrevex.common.http.Api
import com.melrevex.fxvip.R
import com.melrevex.fxvip.api.ApiService
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.AddressBean
import com.melrevex.fxvip.bean.CheckOrderBean
import com.melrevex.fxvip.bean.CheckPaymentBean
import com.melrevex.fxvip.bean.HbInstPlanBean
import com.melrevex.fxvip.bean.ModifyAddressResponse
import com.melrevex.fxvip.bean.body.ConfirmOrderBody
import com.melrevex.fxvip.bean.body.ModifyAddressAreaBody
import com.melrevex.fxvip.bean.body.ConfirmOrderInterface
import com.melrevex.fxvip.bean.body.ProductConfirmOrderBody
import com.melrevex.fxvip.bean.body.ShoppingTrolleyOrderRequest
import com.melrevex.fxvip.bean.entity.PageName
import com.melrevex.fxvip.bean.local.product.ProductDetailKeyAttributeInBundleUIBean
import com.melrevex.fxvip.bean.product.ProductNameWithUserRightsBean
import com.melrevex.fxvip.databinding.ActivityConfirmLayoutBinding
import com.melrevex.fxvip.databinding.ViewConfirmOrderInfoFloatTipBinding
import com.melrevex.fxvip.event.PayResultEvent
import com.melrevex.fxvip.pay.AliPayReqest
import com.melrevex.fxvip.pay.WxPayRequest
import com.melrevex.fxvip.ui.course.dialog.ProductBundledRightsDialog
import com.melrevex.fxvip.ui.main.activity.WebViewActivity
import com.melrevex.fxvip.ui.mine.activity.AddressListActivity
import com.melrevex.fxvip.ui.order.adapter.ConfirmOrderModuleAdapter
import com.melrevex.fxvip.ui.order.template.CheckoutInteractionListener
import com.melrevex.fxvip.ui.order.template.CheckoutTemplatePayload
import com.melrevex.fxvip.ui.order.template.CheckoutTemplateUseCase
import com.melrevex.fxvip.ui.order.template.ConfirmOrderModule
import com.melrevex.fxvip.ui.order.template.TemplateModuleType
import com.melrevex.fxvip.ui.order.viewmodel.ApplyCheckoutDetail
import com.melrevex.fxvip.ui.order.viewmodel.ConfirmOrderViewModel
import com.melrevex.fxvip.ui.price.detail.toPriceDetailPanelUiModel
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding
import com.melrevex.fxvip.widget.dialog.ChooseCouponPopup
import com.melrevex.fxvip.widget.dialog.CommonDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 确认订单：按结算模板展示地址、商品、学员信息、金额、支付方式等模块，勾选协议后提交订单并拉起支付。
 */
class ConfirmOrderActivity : BaseVMActivity(), CheckoutInteractionListener {

    /** Where the checkout was started, for the order's source page. */
    enum class SourcePage(val pageName: String) {
        DETAIL(PageName.COURSE_DETAIL.pageName),
        LIVE(PageName.LIVE_ROOM.pageName),
        WEB(PageName.WEBVIEW_EVENT.pageName),
        /**
         * CART uses a literal name instead of a PageName value.
         */
        CART("shopping_cart")
    }

    val binding: ActivityConfirmLayoutBinding by activityViewBinding(ActivityConfirmLayoutInflater)
    val viewModel: ConfirmOrderViewModel by BaseVMActivityViewModelDelegate(ConfirmOrderViewModel::class.java)

    /**
     * The adapter's callbacks go to the view model. The address row opens the address list with
     * the uuid of the address in use, or null if there is none.
     */
    val confirmOrderModuleAdapter: ConfirmOrderModuleAdapter by lazy {
        ConfirmOrderModuleAdapter(
            listener = this,
            onAddressClick = { AddressListActivity.startWithUuid(this, viewModel.modifyAddressLiveData.value?.uuid) },
            onExamInfoClick = { field ->
                if (field == ConfirmOrderViewModel.NceeEditField.YEAR) viewModel.loadExamYears() else viewModel.loadExamProvinces()
            },
            onStudentConnectionChanged = { name, contact -> viewModel.updateStudentConnectionModule(name, contact) },
            onShowAllPayTypes = { viewModel.markPayTypeChanged() }
        )
    }

    /** The student info card the floating tip points at; null while there is none. */
    var studentInfoLayout: View? = null
    /**
     * The floating tip view currently added to layoutContainer, or null. refreshFloatingTip checks
     * it so the tip is never added twice.
     */
    private var floatingTip: View? = null

    /** Height of the bottom bar in pixels; the price detail panel stays above it. */
    val bottomInset: Int
        get() = binding.clBottom.height

    /**
     * One lazily created dialog serves both the bundle key attributes and the user rights lists.
     */
    private val bundledRightsDialog by lazy(BundledRightsDialogFactory)
    /**
     * Starts unchecked each time the activity is created and is changed only by onAgreementClick.
     * onPayClick requires it while the agreement area is visible.
     */
    private var agreementChecked = false
    /**
     * Base parameters for coupon selection. Each coupon event works on a deep copy, so this object
     * keeps its original properties.
     */
    private var extraJson: JsonObject = JsonObject()
    /**
     * Set when payment starts and cleared by the first pay result that uses it. A later duplicate
     * result event is therefore ignored.
     */
    private var payingOrderNo: String? = null
    /**
     * Captured when the order is submitted and later handed, as a string, to the payment result
     * check page.
     */
    private var payingAmount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a check-order bean there is nothing to show, so the page toasts and closes
        // before any view or observer setup.
        val bean = intent.readSerializable<CheckOrderBean>(EXTRA_CHECK_ORDER)
        if (bean == null) {
            showToast("结算信息异常，请稍后重试")
            finish()
            return
        }
        // A missing or unparsable JSON extra becomes an empty object instead of failing.
        extraJson = intent.getStringExtra(EXTRA_JSON)
            ?.let { runCatching { Gson().fromJson(it, JsonObject::class.java) }.getOrNull() }
            ?: JsonObject()
        val page = intent.readSerializable<SourcePage>(EXTRA_SOURCE_PAGE) ?: SourcePage.DETAIL
        // An explicit source name overrides the name that belongs to the source page. The page
        // defaults to DETAIL.
        viewModel.sourcePage = intent.getStringExtra(EXTRA_SOURCE_NAME) ?: page.pageName
        viewModel.salesLinkId = intent.getStringExtra(EXTRA_SALES_LINK_ID)
        initView()
        observeViewModel()
        observeEvents()
        // Observers are already registered when the bean and payload reach the view model.
        viewModel.setCheckOrder(bean)
        viewModel.checkoutPayload = intent.readParcelable<CheckoutTemplatePayload>(EXTRA_TEMPLATE)
        // Reads the module list as it stands right after setup. onRefresh runs the same loading
        // again later.
        loadModuleData(viewModel.modulesFlowForView.value)
    }

    private fun initView() {
        binding.tvToolbarTitle.setText(R.string.confirm_order_title)
        // Debounced so a quick double tap does not run the action twice.
        ClickUtils.applySingleDebouncing(binding.ivBack) { onBackClick() }
        binding.rvModules.layoutManager = LinearLayoutManager(this)
        binding.rvModules.adapter = confirmOrderModuleAdapter
        binding.rcvAgreement.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        ClickUtils.applySingleDebouncing(binding.checkAgreement) { onAgreementClick() }
        ClickUtils.applySingleDebouncing(binding.tvAgree) { onAgreementClick() }
        ClickUtils.applySingleDebouncing(binding.tvGoBuy) { onPayClick() }
        // The bar outside the button opens the price details.
        ClickUtils.applySingleDebouncing(binding.clBottom) { showPriceDetailPanel() }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // The module flow is collected only while the page is at least STARTED, and collection
            // restarts when the page returns to the foreground.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.modulesFlowForView.collect { updateModuleList(it) }
            }
        }
        // The agreements are rebuilt whenever the check-order data changes.
        viewModel.checkOrderLiveDataForView.observe(this) { refreshAgreements() }
        viewModel.modifyAddressLiveData.observe(this) { address ->
            // A missing address drops the shipping figures that depend on it.
            if (address == null) viewModel.clearAddressShipping()
        }
        // Year and province pickers show only when their lists are non-empty, because showPicker
        // returns early on an empty list.
        viewModel.yearLiveData.observe(this) { years -> showPicker(R.string.confirm_order_choose, years, ExamYearUpdater(viewModel)) }
        viewModel.provinceLiveData.observe(this) { provinces -> showPicker(R.string.confirm_order_choose, provinces, ExamProvinceUpdater(viewModel)) }
        // A change in exam info re-checks whether the year or province mismatch tip should show.
        viewModel.nceeInfoLiveData.observe(this) { refreshFloatingTip() }
        viewModel.selectedCouponLiveData.observe(this) { detail ->
            val checkOrder = viewModel.getCheckOrderValue()
            val target = viewModel.singleDetail
            // The chosen coupon is applied only when both the check order and the single detail
            // exist. The close event for the coupon chooser is posted either way.
            if (checkOrder != null && target != null) ApplyCheckoutDetail(target, checkOrder, viewModel).invoke(detail)
            RxBus.getInstance().postEventWithName(AppConstant.eventCloseCouponChoose, "")
        }
        viewModel.checkOrderEventLiveData.observe(this, OrderCheckedNotifier)
        viewModel.refreshLiveData.observe(this, RestoreCouponNotifier)
        // Any value from this LiveData shows the dialog about addresses that cannot receive
        // delivery.
        viewModel.detailRefreshLiveData.observe(this) { showAddressLimitDialog() }
        viewModel.checkPaymentLiveData.observe(this) { startPayment(it) }
        // Opens the result page for the order being paid, then closes this page.
        viewModel.orderSuccessLiveData.observe(this) { result ->
            PayResultActivity.launchWithMultiCartFlag(this, payingOrderNo, result, viewModel.hasMultiProductCheckout)
            finish()
        }
        viewModel.orderNoLiveData.observe(this) { orderNo ->
            PayResultActivity.launch(this, orderNo)
            finish()
        }
        viewModel.paymentErrorLiveData.observe(this) { (code, message) ->
            MyUtils.handleServiceError(this, code, message, viewModel.checkoutDisplayId(), 0)
        }
        // Either way the user is sent to the order list, and this page closes.
        viewModel.paymentStatusLiveData.observe(this) { paid ->
            // The order was already settled (true) or closed (false) on the server.
            showToast(if (paid) "订单已支付，请至订单列表查看" else "订单已关闭，请重新下单")
            MyOrderActivity.start(this, 0)
            finish()
        }
        // Confirming opens the pending order's detail and closes this page. Cancelling leaves the
        // page as it was.
        viewModel.unpaidOrderLiveData.observe(this) { unpaid ->
            CommonDialog.Builder(this)
                .setMessage("您当前已存在一笔待付款订单,是否现在去付款?")
                .setConfirmText("去付款")
                .setCancelText("再看看")
                .setListener(object : CommonDialog.OnListener {
                    override fun onConfirm(dialog: Dialog) {
                        OrderDetailActivity.start(this@ConfirmOrderActivity, unpaid.number, true)
                        finish()
                    }

                    override fun onCancel(dialog: Dialog) = Unit
                }).show()
        }
    }

    private fun observeEvents() {
        // The event is ignored while there is no checkout id. A null uuid becomes an empty
        // coupon_id. For example, a null event gives coupon_id "" on a copy of extraJson.
        rxManager?.subscribeEvent<Any>(AppConstant.eventRefreshConfirmOrder) { receivedUuid ->
            val checkoutId = viewModel.checkoutId() ?: return@subscribeEvent
            val params = extraJson.deepCopy().apply { addProperty("coupon_id", receivedUuid?.toString().orEmpty()) }
            viewModel.selectCoupon(checkoutId, params)
        }
        // Picking an address from the list and refreshing the order address are handled the same
        // way.
        rxManager?.subscribeEvent<Any>(AppConstant.addressItemClickMessage) { address -> onAddressPicked(address) }
        rxManager?.subscribeEvent<Any>(AppConstant.refreshOrderAddress) { address -> onAddressPicked(address) }
        // Events of any other type are ignored.
        rxManager?.subscribeEvent<Any>(AppConstant.payResultFromAlipayOrWechat) { event ->
            if (event is PayResultEvent) onPayResult(event)
        }
    }

    /** Loads what the shown modules need: the default address, the student and the exam info. */
    private fun loadModuleData(modules: List<ConfirmOrderModule>) {
        // The default address is loaded only when the template has an address module.
        if (modules.any { it.type == TemplateModuleType.ADDRESS }) viewModel.loadDefaultAddress(false)
        val studentInfo = modules.firstOrNull { it is ConfirmOrderModule.StudentInfoModule } as? ConfirmOrderModule.StudentInfoModule
        // Identity and exam info are loaded only when the student module shows their sections.
        if (studentInfo?.showRealNameSection == true) viewModel.loadStudentIdentityInfo()
        if (studentInfo?.showGaokaoSection == true) viewModel.loadNceeInfo()
    }

    private fun onAddressPicked(address: Any?) {
        // Accepts the response type as it is, builds one from an address-list row, or round-trips
        // any other object through Gson. A null or a failed conversion makes the method return
        // without doing anything. For example, isDefaultInt 1 sets the default flag to true.
        val picked = when (address) {
            null -> null
            is ModifyAddressResponse -> address
            // The address list hands its own row; the confirmation reads the area as an object.
            is AddressBean.ResultsBean -> ModifyAddressResponse(
                address.isDefaultInt == 1, address.location, address.mobile, address.name,
                ModifyAddressAreaBody(cityName = address.city, countyName = address.area, provinceName = address.province),
                address.uuid
            )
            else -> runCatching { Gson().run { fromJson(toJson(address), ModifyAddressResponse::class.java) } }.getOrNull()
        } ?: return
        // The address is stored first and then sent to the checkout, so the view model holds it
        // before the checkout is modified.
        viewModel.setAddressResponse(picked)
        viewModel.modifyCheckoutAddress(picked, true)
    }

    /** Sums the amount module into the pay button. */
    fun updatePriceSummary(list: List<ConfirmOrderModule>) {
        // Takes the amount still to pay from the amount module, or from the view model when the
        // list has no amount module.
        val amount = (list.firstOrNull { it is ConfirmOrderModule.ProductAmountModule } as? ConfirmOrderModule.ProductAmountModule)
            ?.priceNeedPay ?: viewModel.currentPayableAmount()
        binding.tvGoBuy.text = getString(R.string.confirm_order_pay_now, MyUtils.formatFenAsYuanFloat(amount.toString()))
    }

    /**
     * Re-reads the agreements and the floating tip after the modules change; with useBottomAction
     * the pay button is enabled again (after a failed submit).
     */
    fun refreshObserverAndBinding(useBottomAction: Boolean, moduleList: List<ConfirmOrderModule>) {
        // Only re-enables the pay button. Nothing here disables it.
        if (useBottomAction) binding.tvGoBuy.isEnabled = true
        // The bottom bar is hidden while there are no modules.
        binding.clBottom.isVisible = moduleList.isNotEmpty()
        refreshAgreements()
        refreshFloatingTip()
    }

    private fun refreshAgreements() {
        val agreements = viewModel.getAllAgreementsList()
        binding.clAgreementRoot.isVisible = agreements.isNotEmpty()
        // Each agreement name is wrapped in 《》. For example, "用户协议" becomes "《用户协议》", and a null
        // name gives "《》".
        val adapter = AgreementAdapter(agreements.map { "《${it.name.orEmpty()}》" })
        // Tapping an agreement opens its link by list position. An agreement without a link does
        // nothing.
        adapter.setOnItemClickListener { _, _, position ->
            agreements.getOrNull(position)?.link?.let { WebViewActivity.start(this, it, agreements[position].name) }
        }
        binding.rcvAgreement.adapter = adapter
        // The new adapter does not change the checkbox, so the current checked state is drawn
        // again here.
        showAgreementChecked()
    }

    private fun showAgreementChecked() {
        binding.checkAgreement.isSelected = agreementChecked
        binding.checkAgreement.setImageResource(
            if (agreementChecked) R.drawable.icon_cart_lose_selected else R.drawable.icon_cart_lose_unselect
        )
    }

    /** The tip shows while the student's exam year or province differs from the bought SKU's. */
    private fun refreshFloatingTip() {
        val anchor = studentInfoLayout
        val info = viewModel.nceeInfoLiveData.value
        val studentInfo = viewModel.modulesFlowForView.value
            .firstOrNull { it is ConfirmOrderModule.StudentInfoModule } as? ConfirmOrderModule.StudentInfoModule
        // The tip needs three things: a student info layout, a student module that allows the SKU
        // tip, and a mismatch reported by the view model.
        val mismatch = anchor != null && studentInfo?.showSkuTip == true &&
            viewModel.isProvinceYearMismatch(info?.province, info?.year)
        if (!mismatch) {
            removeFloatingTip()
            return
        }
        // Already showing, so no second copy is added.
        if (floatingTip != null) return
        // Inflated with the container for its layout params but not attached. Adding it is left to
        // FloatingTipAddAction.
        val tip = ViewConfirmOrderInfoFloatTipBinding.inflate(LayoutInflater.from(this), binding.layoutContainer, false)
        tip.tvTip.setText(R.string.confirm_order_info_mismatch)
        ClickUtils.applySingleDebouncing(tip.ivClose) { removeFloatingTip() }
        // Full width and pinned to the bottom of the parent constraint layout.
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply { bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID }
        // Recorded before it is added, so removeFloatingTip can find it.
        floatingTip = tip.root
        FloatingTipAddAction(this, tip.root, params).invoke()
    }

    fun removeFloatingTip() {
        // Clearing the field also lets a later refresh add the tip again if the mismatch still
        // holds, even after the user closed it.
        floatingTip?.let { binding.layoutContainer.removeView(it) }
        floatingTip = null
    }

    private fun showPriceDetailPanel() {
        // Nothing opens while there is no check order to build the panel model from.
        val model = viewModel.getCheckOrderValue()?.toPriceDetailPanelUiModel() ?: return
        binding.viewOverlay.isVisible = true
        // The overlay's Compose content is set again each time the panel opens.
        binding.viewOverlay.setContent { ConfirmOrderPriceDetailContent(model, this) }
    }

    fun hidePriceDetailPanel() {
        binding.viewOverlay.isVisible = false
    }

    private fun showPicker(titleRes: Int, items: List<String>, onPicked: (String) -> Unit) {
        if (items.isEmpty()) return
        AlertDialog.Builder(this)
            .setTitle(titleRes)
            .setItems(items.toTypedArray()) { _, which -> onPicked(items[which]) }
            .show()
    }

    private fun showAddressLimitDialog() {
        // A one-button notice. Cancel is hidden.
        CommonDialog.Builder(this)
            .setMessage("部分商品不支持配送至当前地址，请更换收货地址")
            .setConfirmText(getString(R.string.i_know))
            .hideCancel()
            .setListener(AddressLimitDialogListener())
            .show()
    }

    // ---- CheckoutInteractionListener ----

    override fun onBackClick() {
        finish()
    }

    override fun onRetryClick() {
        // Retry reloads the checkout details from the view model.
        viewModel.refreshCheckoutDetail()
    }

    override fun onRefresh() {
        // Loads again whatever the current modules need.
        loadModuleData(viewModel.modulesFlowForView.value)
    }

    override fun onConfirmClick() {
        onPayClick()
    }

    override fun onCancelClick() {
        hidePriceDetailPanel()
    }

    override fun onFloatingTipDismiss() {
        removeFloatingTip()
    }

    override fun onAgreementClick() {
        agreementChecked = !agreementChecked
        showAgreementChecked()
    }

    override fun onPayClick() {
        val modules = viewModel.modulesFlowForView.value
        // The agreement is required only while the agreement area is visible.
        if (binding.clAgreementRoot.isVisible && !agreementChecked) {
            showToast(getString(R.string.please_agree))
            return
        }
        val address = viewModel.modifyAddressLiveData.value
        // An address is required only when the template has an address module.
        if (modules.any { it.type == TemplateModuleType.ADDRESS } && address == null) {
            showToast(getString(R.string.confirm_order_add_address))
            return
        }
        val connection = modules.firstOrNull { it is ConfirmOrderModule.StudentConnectionModule } as? ConfirmOrderModule.StudentConnectionModule
        // A student contact module needs both a non-blank name and a non-blank contact.
        if (connection != null && (connection.studentName.isNullOrBlank() || connection.contact.isNullOrBlank())) {
            showToast(getString(R.string.confirm_order_fill_student))
            return
        }
        val payType = viewModel.getSelectedPayType()
        // With no pay type selected, the Alipay constant is used.
        val payTypeValue = payType?.value ?: ConfirmOrderModuleAdapter.PAY_TYPE_ALIPAY
        // The installment count is present only when an installment plan is selected on the pay
        // type.
        val instNum = payType?.findSelectedHbInstPlan()?.instNum
        val checkoutId = viewModel.checkoutId().orEmpty()
        // Cart checkout is checked first, then detail ids. Only the last body carries the exam
        // info and the student contact.
        val body: ConfirmOrderInterface = when {
            viewModel.isShoppingCartCheckout -> ShoppingTrolleyOrderRequest(checkoutId, payTypeValue, address?.uuid)
            // This body splits the combined pay type value into a pay type and a sub pay type.
            viewModel.hasValidDetailIds -> ProductConfirmOrderBody(
                checkoutId,
                ConfirmOrderInterface.Companion_2.getPayType(payTypeValue),
                instNum,
                address?.uuid,
                ConfirmOrderInterface.Companion_2.getSubPayType(payTypeValue)
            )
            else -> ConfirmOrderBody().apply {
                pay_type = payTypeValue
                this.address = address?.uuid
                this.instNum = instNum?.toLong()
                val ncee = viewModel.nceeInfoLiveData.value
                province = ncee?.province
                year = ncee?.year
                score = ncee?.score
                // Subjects are joined with commas. For example, ["物理", "化学"] becomes "物理,化学".
                subject = ncee?.getAllSubjects()?.joinToString(",")
                subjectType = ncee?.subject_type
                connection?.let {
                    studentName = it.studentName
                    studentContactInformation = it.contact
                }
            }
        }
        // The amount is taken before the request so the result page shows what was submitted.
        payingAmount = viewModel.currentPayableAmount()
        // The protocol is accepted in the view model before the payment check is requested.
        viewModel.agreeProtocol()
        viewModel.checkPayment(checkoutId, body)
    }

    override fun onPayTypeSelected(payType: Int) {
        viewModel.selectPayTypeIndex(payType)
    }

    override fun onCouponClick() {
        // Uses the single detail's coupon info, otherwise the first valid detail that has coupon
        // info.
        val couponInfo = viewModel.singleDetail?.coupon_info
            ?: viewModel.getValidDetailsList().firstNotNullOfOrNull { it.coupon_info }
        ChooseCouponPopup(this, couponInfo?.usable_coupons, couponInfo?.not_usable_coupons).showPopupWindow()
    }

    override fun onOptionSelected(attrId: String?, accessId: String?) {
        // Both ids are unused. Any option change only reloads the checkout details.
        viewModel.refreshCheckoutDetail()
    }

    override fun onBundleAttributesChanged(data: List<ProductDetailKeyAttributeInBundleUIBean>?) {
        // The bundle's key attributes are shown like its rights: per product, its labels.
        val items = data.orEmpty().map {
            // Missing labels become an empty list.
            ProductBundledRightsDialog.BundledRightsDialogItem(it.name, it.attributeLabels.orEmpty())
        }
        // No dialog opens for an empty list.
        if (items.isEmpty()) return
        bundledRightsDialog.showWithData(
            supportFragmentManager,
            ProductBundledRightsDialog.BundledRightsDialogModel(
                items,
                getString(R.string.confirm_order_key_attributes),
                androidx.compose.ui.graphics.Color.Unspecified
            )
        )
    }

    override fun onHbInstPlanSelected(selected: HbInstPlanBean?) {
        // The chosen plan itself is not stored here. The view model is only told that the pay type
        // changed.
        viewModel.markPayTypeChanged()
    }

    override fun onStudentInfoLayoutReady(infoLayout: View?) {
        // The anchor is stored first because refreshFloatingTip needs it to place the tip.
        studentInfoLayout = infoLayout
        refreshFloatingTip()
    }

    override fun onDistributionRightsClick(productNameWithUserRightsBeans: List<ProductNameWithUserRightsBean>?) {
        showRights(productNameWithUserRightsBeans)
    }

    override fun onUserRightsClick(productNameWithUserRightsBeans: List<ProductNameWithUserRightsBean>?) {
        showRights(productNameWithUserRightsBeans)
    }

    private fun showRights(rights: List<ProductNameWithUserRightsBean>?) {
        val items = rights.orEmpty().map {
            // Null entries in a product's rights are dropped.
            ProductBundledRightsDialog.BundledRightsDialogItem(it.name, it.userRights?.filterNotNull().orEmpty())
        }
        if (items.isEmpty()) return
        bundledRightsDialog.showWithData(
            supportFragmentManager,
            ProductBundledRightsDialog.BundledRightsDialogModel(
                items,
                getString(R.string.order_user_rights),
                androidx.compose.ui.graphics.Color.Unspecified
            )
        )
    }

    // ---- payment ----

    /**
     * Empty params: nothing is left to pay through an SDK, so the order's result is asked at once.
     * Pay type 1 is WeChat Pay; the others are paid with Alipay.
     */
    private fun startPayment(result: CheckPaymentBean) {
        // The order number is stored before branching so the later pay result event can be matched
        // to it.
        val orderNo = result.order_no
        payingOrderNo = orderNo
        val payType = viewModel.getSelectedPayType()?.value ?: ConfirmOrderModuleAdapter.PAY_TYPE_ALIPAY
        when {
            // Empty params mean nothing is left to pay through an SDK, so the result is loaded at
            // once. A null order number leaves nothing to load.
            TextUtils.isEmpty(result.params) -> orderNo?.let { viewModel.loadOrderSuccessInfo(it) }
            // Only PAY_TYPE_WECHAT uses WeChat Pay. Every other value goes to Alipay.
            payType == ConfirmOrderModuleAdapter.PAY_TYPE_WECHAT -> WxPayRequest.pay(this, result.params)
            else -> AliPayReqest.pay(this, result.params)
        }
    }

    private fun onPayResult(event: PayResultEvent) {
        // With no order being paid the event is ignored. The field is cleared before handling so
        // repeated events do nothing.
        val orderNo = payingOrderNo ?: return
        payingOrderNo = null
        // Result code 0 goes to the payment check page. Any other code shows the SDK message, or a
        // default message, and opens the order detail. The page closes in both cases.
        if (event.resultCode == 0) {
            PaymentResultCheckActivity.launchWithCartFlag(
                this,
                orderNo,
                payingAmount.toString(),
                viewModel.hasMultiProductCheckout
            )
        } else {
            showToast(event.resultMessage ?: getString(R.string.pay_failed))
            OrderDetailActivity.start(this, orderNo)
        }
        finish()
    }

    companion object {
        /**
         * Intent extra keys shared by onCreate and launchFromCompanion.
         */
        private const val EXTRA_CHECK_ORDER = "checkOrder"
        private const val EXTRA_TEMPLATE = "checkoutTemplate"
        private const val EXTRA_SOURCE_PAGE = "sourcePage"
        private const val EXTRA_SOURCE_NAME = "sourceName"
        private const val EXTRA_SALES_LINK_ID = "salesLinkId"
        private const val EXTRA_JSON = "extraJson"

        /**
         * The last fallback when no loading callback is given and the context is not a
         * LoadingCallBack.
         */
        private val noLoading = object : RxSubscriber.LoadingCallBack {
            override fun showLoading() = Unit
            override fun hideLoading() = Unit
        }

        /**
         * Asks the server to check out [courseId] with [params] (the product's activity info), then
         * opens the confirm page with the result. Errors go to the shared service-error handling
         * with [errorCategory].
         *
         * @param activityType the product's activity type; its details travel in [params]
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context,
            courseId: String,
            params: JsonObject,
            activityType: Int,
            errorCategory: Int,
            needIdentify: Boolean = false,
            page: SourcePage = SourcePage.DETAIL,
            sourceName: String = page.pageName,
            loadingCallBack: RxSubscriber.LoadingCallBack? = null,
            salesLinkId: String? = null
        ) {
            // This changes the caller's params. Example: activityType 3 without activity_type adds
            // activity_type=3. Type 0, or a key that is already set, leaves params unchanged.
            if (activityType != 0 && !params.has("activity_type")) params.addProperty("activity_type", activityType)
            // Creates the checkout, maps the response to a CheckOrderBean, then switches from IO
            // to the main thread. The subscriber opens the page or reports the error with
            // errorCategory.
            Api.getService(ApiService::class.java)
                .createCheckout(courseId, params)
                .map { CheckOrderBeanMapper(it) }
                .compose(RxSchedulers.ioMain())
                .subscribe(
                    ConfirmOrderSubscriber(
                        loadingCallBack ?: (context as? RxSubscriber.LoadingCallBack) ?: noLoading,
                        context,
                        needIdentify,
                        page,
                        sourceName,
                        salesLinkId.orEmpty(),
                        params,
                        courseId,
                        errorCategory
                    )
                )
        }

        /** Opens the confirm page for an order the server has already checked. */
        @JvmStatic
        @JvmOverloads
        fun startWithCheckOrder(
            context: Context,
            courseId: String,
            bean: CheckOrderBean,
            needIdentify: Boolean,
            page: SourcePage,
            salesLinkId: String? = null
        ) {
            // The template payload is prepared on the Default dispatcher, then the page is
            // launched back on the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                val payload = withContext(Dispatchers.Default) {
                    CheckoutTemplateUseCase.preparePayload(bean, needIdentify)
                }
                // The payload keeps its own course id and falls back to the argument only when it
                // has none.
                launchFromCompanion(
                    context = context,
                    bean = bean,
                    useTemplate = needIdentify,
                    page = page,
                    sourceName = null,
                    salesLinkId = salesLinkId,
                    checkOutTemplate = payload.copy(courseId = payload.courseId ?: courseId),
                    extraJson = null
                )
            }
        }

        /**
         * Builds the intent for this page from an already checked order and starts it.
         */
        @JvmStatic
        fun launchFromCompanion(
            context: Context,
            bean: CheckOrderBean,
            useTemplate: Boolean,
            page: SourcePage,
            sourceName: String?,
            salesLinkId: String?,
            checkOutTemplate: CheckoutTemplatePayload,
            extraJson: String?
        ) {
            val intent = Intent(context, ConfirmOrderActivity::class.java)
                .putExtra(EXTRA_CHECK_ORDER, bean)
                .putExtra(EXTRA_TEMPLATE, checkOutTemplate.copy(needIdentify = checkOutTemplate.needIdentify || useTemplate))
                .putExtra(EXTRA_SOURCE_PAGE, page)
                .putExtra(EXTRA_SOURCE_NAME, sourceName)
                .putExtra(EXTRA_SALES_LINK_ID, salesLinkId)
                .putExtra(EXTRA_JSON, extraJson)
            // A context that is not an Activity cannot start a page in its own task, so a new task
            // is requested.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Reads a Serializable extra through the deprecated untyped API and casts it to the
         * expected type.
         */
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        private fun <T : java.io.Serializable> Intent.readSerializable(key: String): T? =
            getSerializableExtra(key) as? T

        /**
         * On Android 13 and later the typed getParcelableExtra is used. Older versions use the
         * deprecated form.
         */
        @Suppress("DEPRECATION")
        private fun <T : android.os.Parcelable> Intent.readParcelable(key: String): T? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableExtra(key, android.os.Parcelable::class.java) as? T
            else getParcelableExtra(key)
    }
}
