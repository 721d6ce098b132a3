/*
 * Loads one order's detail, turns it into a single UI model for the order detail screen, and runs
 * the order actions (pay, payment ways, cancel, cancel an after-sale return, confirm receipt,
 * agreement lookup), sending their results out as one-shot events. getOrderDetail fetches the bean
 * through the repository and stores it in orderDetail. renderOrderDetail then derives an
 * OrderDetailContext of flags and an OrderSceneState from the status code, builds an
 * OrderUIProfile from both, and hands all three to the builders for the hint, timeline, price
 * rows, product split, info list and buttons. orderId and isSubOrder must be set before any
 * request, because every request lambda reads them when it runs. Recommended courses are paged
 * through BasePagingViewModel.
 */
package com.melrevex.fxvip.ui.order.viewmodel

import com.melrevex.fxvip.utils.SensorsDataUtil
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BasePagingViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.common.baserx.ServerException
import com.melrevex.common.commonutils.TimeUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.api.RequestAction
import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.OrderProductType
import com.melrevex.fxvip.app.UserRightsType
import com.melrevex.fxvip.bean.CancelReansonBean
import com.melrevex.fxvip.bean.CheckPaymentBean
import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.bean.IsAgreementBean
import com.melrevex.fxvip.bean.OrderDetailBean
import com.melrevex.fxvip.bean.PayTypeBean
import com.melrevex.fxvip.bean.body.CancelReturnBody
import com.melrevex.fxvip.bean.body.ConfirmReceiptBody
import com.melrevex.fxvip.bean.local.order.OrderDetailAddressAndTraceModel
import com.melrevex.fxvip.bean.local.order.OrderDetailBundleProductAndPriceInfoModel
import com.melrevex.fxvip.bean.local.order.OrderDetailInfoListType
import com.melrevex.fxvip.bean.local.order.OrderDetailOrderInfoModel
import com.melrevex.fxvip.bean.local.order.OrderDetailProductAndPriceInfoModel
import com.melrevex.fxvip.bean.local.order.OrderDetailTopHintType
import com.melrevex.fxvip.bean.local.order.OrderDetailUIModel
import com.melrevex.fxvip.bean.local.order.OrderDetailUserRightsModel
import com.melrevex.fxvip.bean.local.order.SubOrderProductInfoUIBean
import com.melrevex.fxvip.bean.showEvaluation
import com.melrevex.fxvip.ui.compose.PriceTextColor
import com.melrevex.fxvip.ui.compose.StatusHighlightColor
import com.melrevex.fxvip.ui.compose.StatusNormalColor
import com.melrevex.fxvip.ui.compose.UserRightsColor
import com.melrevex.fxvip.ui.course.dialog.ProductBundledRightsDialog
import com.melrevex.fxvip.ui.order.activity.OrderDetailActivity.ButtonType
import com.melrevex.fxvip.ui.order.adapter.list.OrderButtonType
import com.melrevex.fxvip.ui.order.provider.detail.info.deduction.deductionItem
import com.melrevex.fxvip.ui.order.provider.detail.info.head.OrderTypeHeadProviderKt
import com.melrevex.fxvip.ui.order.provider.detail.info.normal.buildOrderInfoModel
import com.melrevex.fxvip.ui.order.provider.detail.info.personnal.createStudentInfo
import com.melrevex.fxvip.ui.order.provider.detail.price.PriceSignType
import com.melrevex.fxvip.ui.order.provider.detail.price.createPriceInfo
import com.melrevex.fxvip.ui.order.provider.detail.price.formatPrice
import com.melrevex.fxvip.ui.order.repository.OrderDetailRepository
import com.melrevex.fxvip.ui.order.utils.OrderSkuUtils
import com.melrevex.fxvip.ui.order.utils.OrderUiMapper
import com.melrevex.fxvip.ui.order.widget.OrderDetailTimelineContentType
import com.melrevex.fxvip.ui.order.widget.OrderDetailTimelineContentType.OrderDetailAddress
import com.melrevex.fxvip.ui.order.widget.OrderDetailTimelineContentType.OrderDetailStatus
import com.melrevex.fxvip.ui.order.widget.OrderDetailTimelineContentType.OrderDetailStatusWithTrack
import com.melrevex.fxvip.ui.order.widget.OrderDetailTimelineContentType.OrderDetailTrace
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.extensions.isExpired
import com.melrevex.fxvip.utils.extensions.launchRequest
import com.melrevex.fxvip.utils.extensions.requestSingleAction
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.jetbrains.annotations.TestOnly

/**
 * Hilt injects the repository used for the detail fetch; the other endpoints go through apiService
 * directly. CourseBean is the page item type that loadPageData passes to handlePage.
 */
@HiltViewModel
class OrderDetailViewModel @Inject constructor(
    private val repository: OrderDetailRepository,
) : BasePagingViewModel<CourseBean>() {

    companion object {
        private const val TEST_ORDER_DETAIL_JSON = "order/OrderDetailBundleWithRefundAndProtocol.json"
    }

    /**
     * Flags read from the bean once per render in buildContext, so every builder in a render sees
     * the same values instead of re-asking the bean.
     */
    private data class OrderDetailContext(
        val isGoods: Boolean,
        val isBundle: Boolean,
        val isTour: Boolean,
        val isChangeCourse: Boolean,
        val isUpgrade: Boolean,
        val hasAddress: Boolean,
        val canModifyAddress: Boolean,
        val canCheckLogistic: Boolean,
        val hasRefund: Boolean,
        val protocolAction: OrderDetailInfoListType.InfoAction?,
        val normalUserRights: OrderDetailUserRightsModel?,
    ) {
        /**
         * Bundles count here too, so a bundle order also gets the address timeline, load more and
         * GoodsAction buttons.
         */
        val isGoodsOrBundle: Boolean
            get() = isGoods || isBundle
    }

    /**
     * Screen states chosen by resolveSceneState from the status code. sceneTitleRes and
     * buildPriceItems switch over it exhaustively, so a new state must be added to both of them.
     */
    private sealed class OrderSceneState {
        object WaitPay : OrderSceneState()
        object WaitSend : OrderSceneState()
        object WaitReceive : OrderSceneState()
        object RefundSuccess : OrderSceneState()
        object Failed : OrderSceneState()
        object ChangeSuccess : OrderSceneState()
        object Changing : OrderSceneState()
        object Success : OrderSceneState()
        object UpgradeClosed : OrderSceneState()
    }

    /**
     * Per-scene switches computed by buildUiProfile and read by the top hint, address, info list
     * and button builders.
     */
    private data class OrderUIProfile(
        @StringRes val toolbarTitle: Int,
        val showTopHint: Boolean,
        val showAddress: Boolean,
        val canLoadMore: Boolean,
        val showPaymentInfo: Boolean,
        val buttonPolicy: ButtonPolicy,
    )

    /**
     * Read lazily inside each request lambda, so the value current when a request runs is the one
     * sent.
     */
    var orderId: String = ""

    /**
     * Chooses fetchOrderDetail when true and fetchOrderDetailById when false.
     */
    var isSubOrder = false
    var sourceTag: String? = null
    var payTag: String? = null
    /**
     * Set from outside. dismissPendingHint clears it and fires hintDismissEvent once, either when
     * a WaitPay order renders or when the WaitPay top-hint countdown ends.
     */
    var pendingHint: Boolean = false

    /**
     * Written by overrideUiModel and read by getOrderDetail. It is never reset, so once set, every
     * later detail fetch returns early.
     */
    @Volatile
    private var isUiModelOverridden: Boolean = false

    /**
     * Holds the last fetched bean, including null when a response had none. cancelReturn and
     * isUndoneOrder read it.
     */
    private val orderDetailData: MutableLiveData<OrderDetailBean?> = MutableLiveData()
    val orderDetail: LiveData<OrderDetailBean?> = orderDetailData

    /**
     * Null means the last bean's status matched no scene, and the screen has nothing to build.
     */
    private val uiModelData: MutableLiveData<OrderDetailUIModel?> = MutableLiveData()
    val uiModel: LiveData<OrderDetailUIModel?> = uiModelData

    /**
     * The uuid is posted along with the result so the observer can tell which agreement was
     * answered.
     */
    val agreement: EventLiveData<Pair<String, IsAgreementBean>> by lazy { EventLiveData<Pair<String, IsAgreementBean>>() }
    private val payTypesEvent = EventLiveData<List<PayTypeBean>>()

    /**
     * Only a non-null response is cached. An empty list counts as no cache, so the next getPayType
     * requests again.
     */
    private var payTypes = emptyList<PayTypeBean>()

    /**
     * First is the payType passed to payOrder, second is the payment check result.
     */
    private val payResultEvent = EventLiveData<Pair<Int, CheckPaymentBean>>()
    /**
     * Server error code and message from a failed payOrder.
     */
    private val payErrorEvent = EventLiveData<Pair<Int, String?>>()
    private val cancelReasonsEvent = EventLiveData<List<CancelReansonBean>>()
    private val cancelOrderEvent = EventLiveData<Boolean>()
    private val returnCancelEvent = EventLiveData<Boolean>()
    private val receiptConfirmEvent = EventLiveData<Boolean>()
    private val hintDismissEvent: EventLiveData<Boolean> = EventLiveData()

    /**
     * Only Legacy carries base button types for buildLegacyButtons. None and GoodsAction both
     * produce no legacy buttons, and goods buttons come separately from buildGoodsButtons.
     */
    private sealed class ButtonPolicy {
        object None : ButtonPolicy()
        data class Legacy(val types: List<ButtonType>) : ButtonPolicy()
        object GoodsAction : ButtonPolicy()
    }

    /**
     * Posts only when the response is non-null, so a null result reaches no observer.
     */
    fun getAgreeData(uuid: String) {
        launchRequest(
            { apiService.getAgreementData(uuid, true) },
            {
                if (it != null) {
                    this@OrderDetailViewModel.agreement.postValue(Pair(uuid, it))
                }
            }
        )
    }

    fun getPayTypesEvent(): EventLiveData<List<PayTypeBean>> = payTypesEvent

    /**
     * A cached list is reposted without a request. Otherwise the response is posted even when it
     * is null, and in that case the cache stays empty.
     */
    fun getPayType() {
        if (payTypes.isNotEmpty()) {
            payTypesEvent.postValue(payTypes)
            return
        }
        launchRequest(
            { apiService.getPaymentWays(orderId) },
            { data ->
                val newList = data?.toList()
                if (newList != null) {
                    this@OrderDetailViewModel.payTypes = newList
                }
                this@OrderDetailViewModel.payTypesEvent.postValue(newList)
            }
        )
    }

    fun getPayResultEvent(): EventLiveData<Pair<Int, CheckPaymentBean>> = payResultEvent

    fun getPayErrorEvent(): EventLiveData<Pair<Int, String?>> = payErrorEvent

    /**
     * The success callback only captures the result; onFinalize posts it with payType, so a failed
     * call posts nothing to payResultEvent. A ServerException posts its code and message to
     * payErrorEvent, other throwables post nothing there, and the error handler returns false in
     * every case.
     */
    fun payOrder(payType: Int, params: JsonObject) {
        var payResult: CheckPaymentBean? = null
        requestSingleAction(
                RequestAction<CheckPaymentBean>(
                    "payOrder",
                    {
                        // Sends the order id, the caller's params and the SensorsData preset and
                        // common property JSON together.
                        apiService.payOrderByNumber(
                            orderId,
                            params,
                            SensorsDataUtil.getPresetPropertiesJson(),
                            SensorsDataUtil.getCommonProperties()
                        )
                    },
                    { payResult = it },
                    { throwable ->
                        (throwable as? ServerException)?.let {
                            payErrorEvent.postValue(Pair(it.code, it.message))
                        }
                        false
                    }
                ),
            showLoading = true,
            onFinalize = {
                payResult?.let { payResultEvent.postValue(Pair(payType, it)) }
            }
        )
    }

    /**
     * Requests pages of 10 recommended courses, hands each response to handlePage, and posts
     * blockedEvent from onFinalize.
     */
    override fun loadPageData(page: Int) {
        requestSingleAction(
            RequestAction(
                "recommend",
                { apiService.getRecommendCourses(page, 10) },
                { handlePage(it) }
            ),
            showLoading = false,
            onFinalize = { blockedEvent.postValue(Unit) }
        )
    }

    fun getCancelReasonsEvent(): EventLiveData<List<CancelReansonBean>> = cancelReasonsEvent

    /**
     * A null response becomes an empty list, so the observer always gets a list.
     */
    fun getCancelReason() {
        requestSingleAction(
            RequestAction<List<CancelReansonBean>>(
                "cancelReason",
                { apiService.getCancelReasons(this@OrderDetailViewModel.orderId) },
                {
                    val reasons = it?.toList().orEmpty()
                    this@OrderDetailViewModel.cancelReasonsEvent.postValue(reasons)
                }
            ),
            showLoading = true
        )
    }

    fun getCancelOrderEvent(): EventLiveData<Boolean> = cancelOrderEvent

    /**
     * Posts true only from the success callback; no path here posts false.
     */
    fun cancelOrder(params: HashMap<String, String>) {
        requestSingleAction(
            RequestAction(
                "cancelOrder",
                { apiService.updateOrder(this@OrderDetailViewModel.orderId, params) },
                { this@OrderDetailViewModel.cancelOrderEvent.postValue(true) }
            ),
            showLoading = true
        )
    }

    /**
     * Uses subNumber from the currently held detail. If no detail has been loaded, the body is
     * sent with a null subNumber.
     */
    fun cancelReturn() {
        requestSingleAction(
            RequestAction(
                "confirmReceipt",
                {
                    val value = orderDetail.value
                    val bean = CancelReturnBody(orderId, value?.subNumber)
                    apiService.cancelAfterSale(bean)
                },
                { returnCancelEvent.postValue(true) }
            ),
            showLoading = true
        )
    }

    fun getReturnCancelEvent(): EventLiveData<Boolean> = returnCancelEvent

    /**
     * orderTag is passed through unchanged in the receipt body alongside orderId.
     */
    fun confirmReceipt(orderTag: String?) {
        requestSingleAction(
            RequestAction(
                "confirmReceipt",
                {
                    val bean = ConfirmReceiptBody(orderId, orderTag)
                    apiService.confirmReceipt(bean)
                },
                { receiptConfirmEvent.postValue(true) }
            ),
            showLoading = true
        )
    }

    fun getReceiptConfirmEvent(): EventLiveData<Boolean> = receiptConfirmEvent

    fun getHintDismissEvent(): EventLiveData<Boolean> = hintDismissEvent

    /**
     * With no detail loaded the status falls back to -1, so the result is true only if -1 is among
     * the unpaid statuses.
     */
    fun isUndoneOrder(): Boolean {
        return AppConstant.ORDER_STATUS.unpaidStatuses().contains(orderDetail.value?.status ?: -1)
    }

    /**
     * Shows the given UI model directly; later detail requests are skipped.
     */
    @TestOnly
    fun overrideUiModel(uiModel: OrderDetailUIModel, bean: OrderDetailBean? = null) {
        // Set before the values are assigned, so a fetch started after this call will skip. The
        // assignments use setValue, so this must be called on the main thread.
        isUiModelOverridden = true
        // When no bean is given, the previously held detail is kept.
        if (bean != null) {
            orderDetailData.value = bean
        }
        uiModelData.value = uiModel
    }

    /**
     * Both branches store the bean and render it the same way; only the repository call and the
     * request tag differ.
     */
    fun getOrderDetail() {
        if (isUiModelOverridden) return
        if (isSubOrder) {
            requestSingleAction(
                RequestAction<OrderDetailBean>(
                    "subOrderDetail",
                    { repository.fetchOrderDetail(orderId) },
                    {
                        // setValue requires this callback to run on the main thread. A null bean
                        // is stored but not rendered, so uiModel keeps its previous value.
                        orderDetailData.value = it
                        if (it != null) renderOrderDetail(it)
                    }
                ),
            )
        } else {
            requestSingleAction(
                RequestAction<OrderDetailBean>(
                    "orderDetail",
                    { repository.fetchOrderDetailById(orderId) },
                    {
                        // Same handling as the sub-order branch: store first, then render only a
                        // non-null bean.
                        orderDetailData.value = it
                        if (it != null) renderOrderDetail(it)
                    }
                ),
            )
        }
    }

    /**
     * The order matters: the context and scene state feed the profile, and all three feed the
     * builders. When no scene matches, the UI model is cleared and nothing else is built.
     */
    private fun renderOrderDetail(bean: OrderDetailBean) {
        val context = buildContext(bean)
        val sceneState = resolveSceneState(bean)
        if (sceneState == null) {
            uiModelData.value = null
            return
        }
        // Reaching WaitPay ends any pending hint, through the same path the countdown uses.
        if (sceneState == OrderSceneState.WaitPay) {
            dismissPendingHint()
        }
        val profile = buildUiProfile(sceneState, context)
        // The price rows are built once and handed to whichever product model
        // splitProductAndBundle returns.
        val priceItems = buildPriceItems(bean, context, sceneState)
        val productAndPrice = splitProductAndBundle(bean, priceItems, context.isGoods)
        // Every field is built from the same context and profile. The legacy and goods button
        // lists exclude each other, since each is null on the other's side of isGoodsOrBundle.
        uiModelData.value = OrderDetailUIModel(
            toolbarTitle = profile.toolbarTitle,
            topHint = buildTopHint(bean, sceneState, context, profile),
            addressModel = buildAddressModel(bean, sceneState, context, profile),
            productAndPriceInfoModel = productAndPrice.first,
            bundleProductAndPriceInfoModel = productAndPrice.second,
            otherInfoModel = buildOrderInfoList(bean, context, profile),
            userRightsModel = context.normalUserRights,
            tourServiceUUID = getServiceUuid(bean, sceneState, context),
            canLoadMore = profile.canLoadMore,
            oldButtonStatus = buildButtonTypes(bean, context, profile),
            goodsButtonStatus = buildGoodsButtons(context.isGoodsOrBundle, bean, context.hasRefund),
            typeHeadModel = OrderTypeHeadProviderKt.createTypeHeadModel(
                bean.isChangeCourse(),
                bean.isUpgrade(),
                bean.isTourProduct()
            ),
        )
    }

    /**
     * hasAddress needs a non-empty address uuid, not just an address object. The top-level
     * contract counts only when contractStatus is 1 and the URL is non-empty, and
     * buildProtocolAction uses it only for non-bundle orders.
     */
    private fun buildContext(bean: OrderDetailBean): OrderDetailContext {
        return OrderDetailContext(
            isGoods = bean.isGoods(),
            isBundle = bean.isBundle(),
            isTour = bean.isTourProduct(),
            isChangeCourse = bean.isChangeCourse(),
            isUpgrade = bean.isUpgrade(),
            hasAddress = !bean.orderAddress?.uuid.isNullOrEmpty(),
            canModifyAddress = OrderButtonType.canModifyAddress(bean.goodsActions),
            canCheckLogistic = OrderButtonType.canCheckLogistic(bean.goodsActions),
            hasRefund = bean.hasRefund,
            protocolAction = buildProtocolAction(
                bean,
                bean.contractStatus == 1 && !bean.contractUrl.isNullOrEmpty()
            ),
            normalUserRights = buildUserRights(bean)
        )
    }

    private fun dismissPendingHint() {
        if (pendingHint) {
            pendingHint = false
            hintDismissEvent.postValue(true)
        }
    }

    /**
     * showTopHint is false for WaitSend and WaitReceive, and for goods or bundles it is true only
     * in UpgradeClosed. For example, a course order in Success shows a hint, a goods order in
     * WaitPay does not, and a goods order in UpgradeClosed does. Payment info is hidden for
     * WaitPay, Failed and Changing.
     */
    private fun buildUiProfile(state: OrderSceneState, context: OrderDetailContext): OrderUIProfile {
        return OrderUIProfile(
            toolbarTitle = sceneTitleRes(state, context),
            showTopHint = state != OrderSceneState.WaitSend && state != OrderSceneState.WaitReceive &&
                (state == OrderSceneState.UpgradeClosed || !context.isGoodsOrBundle),
            showAddress = context.isGoodsOrBundle,
            canLoadMore = context.isGoodsOrBundle,
            showPaymentInfo = state != OrderSceneState.WaitPay &&
                state != OrderSceneState.Failed &&
                state != OrderSceneState.Changing,
            buttonPolicy = resolveButtonPolicy(state, context)
        )
    }

    /**
     * Branches are tried in order, so goods and bundles always get GoodsAction whatever their
     * state, and the state checks below apply only to other orders.
     */
    private fun resolveButtonPolicy(state: OrderSceneState, context: OrderDetailContext): ButtonPolicy {
        return when {
            context.isGoodsOrBundle -> ButtonPolicy.GoodsAction
            state == OrderSceneState.WaitPay -> ButtonPolicy.Legacy(
                listOf(ButtonType.PAY, ButtonType.CANCEL)
            )
            state == OrderSceneState.WaitSend || state == OrderSceneState.WaitReceive -> ButtonPolicy.None
            state == OrderSceneState.RefundSuccess || state == OrderSceneState.Failed -> {
                ButtonPolicy.Legacy(listOf(ButtonType.GO_MAIN))
            }
            // A tour gives [GO_SERVICE]; any other order gives [GO_COURSE, GO_CHANGE_ORDER].
            state == OrderSceneState.ChangeSuccess -> ButtonPolicy.Legacy(
                listOfNotNull(
                    if (context.isTour) ButtonType.GO_SERVICE else ButtonType.GO_COURSE,
                    if (context.isTour) null else ButtonType.GO_CHANGE_ORDER
                )
            )
            state == OrderSceneState.Changing -> {
                ButtonPolicy.Legacy(listOf(ButtonType.GO_CHANGE_ORDER))
            }
            // A tour gives an empty base list. buildLegacyButtons can still add refund or
            // evaluation buttons, and it returns null if none are added.
            state == OrderSceneState.Success -> ButtonPolicy.Legacy(
                listOfNotNull(if (context.isTour) null else ButtonType.GO_COURSE_DETAIL)
            )
            state == OrderSceneState.UpgradeClosed -> ButtonPolicy.Legacy(listOf(ButtonType.STUDY))
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Only Legacy policies produce a list. Passing isGoodsOrBundle again lets buildLegacyButtons
     * return null on its own for goods.
     */
    private fun buildButtonTypes(
        bean: OrderDetailBean,
        context: OrderDetailContext,
        profile: OrderUIProfile
    ): List<ButtonType>? {
        return when (val policy = profile.buttonPolicy) {
            is ButtonPolicy.Legacy -> buildLegacyButtons(
                context.isGoodsOrBundle,
                bean,
                context.hasRefund,
                *policy.types.toTypedArray()
            )
            else -> null
        }
    }

    /**
     * Success picks between the end text and the change-course texts. A goods order gets the end
     * text even if it is also a course change.
     */
    private fun sceneTitleRes(state: OrderSceneState, context: OrderDetailContext): Int {
        return when (state) {
            OrderSceneState.WaitPay -> R.string.wait_pay
            OrderSceneState.WaitSend -> R.string.order_status_wait_send
            OrderSceneState.WaitReceive -> R.string.order_status_wait_receive
            OrderSceneState.RefundSuccess -> R.string.refund_success
            OrderSceneState.Failed -> R.string.canceled
            OrderSceneState.ChangeSuccess -> if (context.isTour) {
                R.string.order_changed_for_tour
            } else {
                R.string.order_changed_for_course
            }
            OrderSceneState.Changing -> R.string.order_status_changing
            OrderSceneState.Success -> {
                if (context.isGoods) {
                    R.string.order_status_success_end
                } else if (context.isChangeCourse) {
                    if (context.isTour) {
                        R.string.order_status_change_tour_product_success
                    } else {
                        R.string.order_status_change_course_success
                    }
                } else {
                    R.string.order_status_success_end
                }
            }
            OrderSceneState.UpgradeClosed -> R.string.order_status_upgrade_close
        }
    }

    /**
     * Returns null when the profile hides the address. It also returns null for ChangeSuccess,
     * Changing and UpgradeClosed, whose branch is an empty list. Null entries, such as a missing
     * orderAddress, are dropped before the model is built.
     */
    private fun buildAddressModel(
        bean: OrderDetailBean,
        state: OrderSceneState,
        context: OrderDetailContext,
        profile: OrderUIProfile,
    ): OrderDetailAddressAndTraceModel? {
        if (!profile.showAddress) return null
        val find: List<OrderDetailTimelineContentType?>? = when {
            state == OrderSceneState.WaitPay -> {
                // The status countdown refetches the whole detail when it ends, so an expired
                // unpaid order re-renders into its new state.
                listOf(
                    OrderDetailStatus(
                        contentText = bean.statusText,
                        content = R.string.wait_pay,
                        extraContent = "",
                        textColor = StatusHighlightColor,
                        expire = bean.expiry,
                        onCountdownFinished = {
                            getOrderDetail()
                        },
                    ),
                    bean.orderAddress?.let {
                        OrderDetailAddress(
                            data = it,
                            canChangeAddress = context.canModifyAddress,
                            orderFinished = false
                        )
                    }
                )
            }
            // When logistics can be checked, a status with a track link is shown, using the
            // literal fallback text if statusText is null. Otherwise a non-blank latestShipText
            // becomes the extra line, prefixed with a literal for bundles, and is empty in all
            // other cases.
            state == OrderSceneState.WaitSend -> {
                listOf(
                    if (context.canCheckLogistic) {
                        OrderDetailStatusWithTrack(bean.statusText ?: "部分商品已发货")
                    } else {
                        OrderDetailStatus(
                            contentText = bean.statusText,
                            content = R.string.order_status_wait_send,
                            extraContent = bean.latestShipText.takeUnless { it.isNullOrBlank() }
                                ?.let { (if (bean.isBundle()) "部分商品" else "") + it }
                                .orEmpty(),
                            textColor = StatusHighlightColor
                        )
                    },
                    bean.orderAddress?.let {
                        OrderDetailAddress(
                            data = it,
                            canChangeAddress = context.canModifyAddress,
                            orderFinished = false
                        )
                    }
                )
            }
            state == OrderSceneState.WaitReceive -> {
                // A trace timeline is shown only for non-bundle orders whose first express entry
                // has trace items. Otherwise it falls back to a track link or a plain status, as
                // in WaitSend.
                val traceBean = bean.takeUnless { b -> b.isBundle() }
                listOf(
                    traceBean?.express?.firstOrNull()?.takeIf { exp -> !exp.traceList.isNullOrEmpty() }
                        ?.let { exp -> OrderDetailTrace(data = exp) }
                        ?: if (context.canCheckLogistic) {
                            OrderDetailStatusWithTrack(bean.statusText ?: "部分商品已发货")
                        } else {
                            OrderDetailStatus(
                                contentText = bean.statusText,
                                content = R.string.order_status_wait_receive,
                                extraContent = "",
                                textColor = StatusHighlightColor
                            )
                        },
                    bean.orderAddress?.let {
                        OrderDetailAddress(
                            data = it,
                            canChangeAddress = context.canModifyAddress,
                            orderFinished = false
                        )
                    }
                )
            }
            state == OrderSceneState.RefundSuccess -> {
                listOf(
                    OrderDetailStatus(
                        contentText = bean.statusText,
                        content = R.string.refund_success,
                        extraContent = "",
                        textColor = StatusNormalColor,
                        expire = null
                    ),
                    bean.orderAddress?.let {
                        // Closed states (refund, failed, success) show the address with
                        // orderFinished true and use the normal colour instead of the highlight.
                        OrderDetailAddress(
                            data = it,
                            canChangeAddress = context.canModifyAddress,
                            orderFinished = true
                        )
                    }
                )
            }
            // Same layout as RefundSuccess, with the cancelled title.
            state == OrderSceneState.Failed -> {
                listOf(
                    OrderDetailStatus(
                        contentText = bean.statusText,
                        content = R.string.canceled,
                        extraContent = "",
                        textColor = StatusNormalColor,
                        expire = null
                    ),
                    bean.orderAddress?.let {
                        OrderDetailAddress(
                            data = it,
                            canChangeAddress = context.canModifyAddress,
                            orderFinished = true
                        )
                    }
                )
            }
            // Same layout as RefundSuccess, with the success title.
            state == OrderSceneState.Success -> {
                listOf(
                    OrderDetailStatus(
                        contentText = bean.statusText,
                        content = R.string.order_status_success_end,
                        extraContent = "",
                        textColor = StatusNormalColor,
                        expire = null
                    ),
                    bean.orderAddress?.let {
                        OrderDetailAddress(
                            data = it,
                            canChangeAddress = context.canModifyAddress,
                            orderFinished = true
                        )
                    }
                )
            }
            else -> emptyList()
        }.takeUnless { it.isEmpty() }

        // Only a non-empty list reaches here, but after nulls are removed the model may hold just
        // the status entry.
        return find?.let {OrderDetailAddressAndTraceModel(it.filterNotNull())}
    }

    /**
     * Exactly one side of the pair is non-null: the bundle model for a combination with sub
     * products, the plain model otherwise.
     */
    private fun splitProductAndBundle(
        bean: OrderDetailBean,
        priceItems: List<OrderDetailInfoListType>,
        isGoods: Boolean,
    ): Pair<OrderDetailProductAndPriceInfoModel?, OrderDetailBundleProductAndPriceInfoModel?> {
        val subProducts = bean.subProducts
        // A combination product with no sub products is shown as a plain product.
        val isBundleGroup = bean.productType == OrderProductType.PRODUCT_COMBINATION.code &&
            subProducts != null &&
            subProducts.isNotEmpty()
        val main = OrderSkuUtils.buildFromOrderDetail(bean)
        return if (isBundleGroup) {
            // Each sub product falls back to the order's quantity when it has none of its own.
            val subList = subProducts?.map { sub ->
                buildSubProductInfo(sub, bean.quantity)
            } ?: emptyList()
            null to OrderDetailBundleProductAndPriceInfoModel(
                bundleProductInfo = main,
                productInfoList = subList,
                priceInfoList = priceItems,
            )
        } else {
            OrderDetailProductAndPriceInfoModel(
                productInfo = main,
                priceInfoList = priceItems,
                isSplit = isGoods,
            ) to null
        }
    }

    /**
     * The quantity defaults to 1 when the order's quantity is null. The company text joins the
     * non-blank name and number with a space, so "A" and "123" give "A 123", and it is null when
     * both are blank. Only the first non-null express entry and its first non-null trace are used,
     * and the status text falls back to expressTypeText.
     */
    private fun buildSubProductInfo(
        sub: OrderDetailBean.OrderDetailSubProductBean,
        fallbackQuantity: Int?,
    ): SubOrderProductInfoUIBean {
        return SubOrderProductInfoUIBean(
            productInfo = OrderSkuUtils.buildFromOrderDetailSubProduct(sub, fallbackQuantity ?: 1),
            actionList = OrderUiMapper.instance.mapOrderToButtons(sub.goodsActions, true),
            expressInfo = sub.express?.firstOrNull { it != null }?.let { express ->
                val company = listOfNotNull(
                    express.deliveryName.takeUnless { it.isNullOrBlank() },
                    express.deliveryNumber.takeUnless { it.isNullOrBlank() }
                ).joinToString(" ").ifBlank { null }
                val latestTrace = express.traceList?.firstOrNull { it != null }
                SubOrderProductInfoUIBean.ExpressInfo(
                    companyText = company,
                    statusText = express.statusText ?: express.expressTypeText,
                    latestTraceText = latestTrace?.content,
                    latestTraceTimeText = latestTrace?.acceptTime?.let { TimeUtil.formatTime(it) },
                )
            },
            origin = sub,
        )
    }

    /**
     * Returns null whenever the profile hides the top hint. WaitSend and WaitReceive have no
     * branch here and fall into else.
     */
    private fun buildTopHint(
        bean: OrderDetailBean,
        state: OrderSceneState,
        context: OrderDetailContext,
        profile: OrderUIProfile,
        ): OrderDetailTopHintType? {
        if (!profile.showTopHint) return null
        return when {
            state == OrderSceneState.WaitPay -> {
                // An unexpired expiry gives a countdown hint; a missing or past expiry gives the
                // overdue text. This countdown only dismisses the pending hint, while the one in
                // the address timeline refetches the detail.
                bean.expiry?.takeUnless { it.isExpired() }?.let { expireTime ->
                    OrderDetailTopHintType.Expire(
                        expire = expireTime,
                        onCountdownFinished = {
                            dismissPendingHint()
                        }
                    )
                }
                    ?: OrderDetailTopHintType.Basic(R.string.order_overdue)
            }

            state == OrderSceneState.RefundSuccess -> OrderDetailTopHintType.Basic(
                if (context.isTour) {
                    R.string.current_order_refund_success_desc
                } else {
                    R.string.current_order_refund_success_desc_for_course
                }
            )

            // The text depends on whether the status is exactly CLOSE; see closedStatusRes.
            state == OrderSceneState.Failed -> OrderDetailTopHintType.Basic(closedStatusRes(bean))
            state == OrderSceneState.ChangeSuccess -> OrderDetailTopHintType.Basic(
                if (context.isTour) {
                    R.string.order_changed_for_tour_desc
                } else {
                    R.string.order_changed_for_course_desc
                }
            )

            state == OrderSceneState.Changing -> {
                OrderDetailTopHintType.Basic(R.string.order_status_changing_desc)
            }

            state == OrderSceneState.Success -> OrderDetailTopHintType.Basic(successDescRes(context))
            state == OrderSceneState.UpgradeClosed -> {
                OrderDetailTopHintType.Basic(R.string.order_status_upgrade_close_desc)
            }

            else -> null
        }
    }

    /**
     * Any builder that returns null is dropped, so the list may hold anywhere from zero to three
     * sections.
     */
    private fun buildOrderInfoList(
        bean: OrderDetailBean,
        context: OrderDetailContext,
        profile: OrderUIProfile,
    ): List<OrderDetailOrderInfoModel> {
        return listOfNotNull(
            buildOrderInfoModel(
                detail = bean,
                isTour = context.isTour,
                showPayType = profile.showPaymentInfo,
                protocolAction = context.protocolAction,
            ),
            deductionItem(bean),
            createStudentInfo(bean)
        )
    }

    /**
     * The rows are, in order: goods total, shipping (only with an address), coupon discount, other
     * discount, the row from createPriceInfo if non-null, and the amount row. The amount label and
     * the pay-time flag depend on the scene.
     */
    private fun buildPriceItems(
        bean: OrderDetailBean,
        context: OrderDetailContext,
        state: OrderSceneState,
    ): List<OrderDetailInfoListType> {
        // The goods total is built from bean.price as a string, with the same prefix and size used
        // for the shipping row.
        val formattedTotal = MyUtils.buildPriceSpan("¥ ", 12, bean.price.toString())
        val discount = formatPrice(bean.couponConcession, PriceSignType.NEGATIVE)
        val promotion = formatPrice(bean.promotionPriceConcession, PriceSignType.NEGATIVE)
        // WaitPay, paid states and Failed show the pay time; ChangeSuccess, Changing and
        // UpgradeClosed use the paid label but hide it.
        val (amountLabel, showPayTime) = when (state) {
            OrderSceneState.WaitPay -> Pair(
                R.string.order_pay_price_title_wait_pay,
                true
            )
            OrderSceneState.WaitSend,
            OrderSceneState.WaitReceive,
            OrderSceneState.RefundSuccess,
            OrderSceneState.Success -> Pair(
                R.string.order_pay_price_title_paid,
                true
            )
            OrderSceneState.Failed -> Pair(
                R.string.order_pay_price_title_should_pay,
                true
            )
            OrderSceneState.ChangeSuccess,
            OrderSceneState.Changing -> Pair(
                R.string.order_pay_price_title_paid,
                false
            )
            OrderSceneState.UpgradeClosed -> Pair(
                R.string.order_pay_price_title_paid,
                false
            )
        }
        // The need-pay amount is formatted as a positive gray price.
        val needPay = formatPrice(bean.priceNeedPay, PriceSignType.POSITIVE_GRAY)
        val items = listOfNotNull(
            OrderDetailInfoListType.Price(
                R.string.goods_total,
                formattedTotal,
                PriceTextColor
            ),
            if (context.hasAddress) {
                // A null postFee is shown as "0".
                OrderDetailInfoListType.Price(
                    R.string.confirm_order_shipping_fee,
                    MyUtils.buildPriceSpan("¥ ", 12, bean.postFee?.toString() ?: "0"),
                    PriceTextColor
                )
            } else {
                null
            },
            OrderDetailInfoListType.Price(
                R.string.discount_ticket_message,
                discount.first,
                discount.second
            ),
            OrderDetailInfoListType.Price(
                R.string.other_discount,
                promotion.first,
                promotion.second
            ),
            createPriceInfo(bean),
            OrderDetailInfoListType.Price(
                amountLabel,
                needPay.first,
                needPay.second,
                showPayTime
            )
        )
        return items
    }

    /**
     * The first matching check wins, so a code that appears in several status sets resolves to the
     * earliest. For example, a code in both the unpaid and closed sets becomes WaitPay. A code
     * matched by none returns null, and the UI model is cleared.
     */
    private fun resolveSceneState(bean: OrderDetailBean): OrderSceneState? {
        val status = bean.status
        return when {
            AppConstant.ORDER_STATUS.unpaidStatuses().contains(status) -> OrderSceneState.WaitPay
            AppConstant.ORDER_STATUS.paidOnlyStatuses().contains(status) -> OrderSceneState.WaitSend
            AppConstant.ORDER_STATUS.postingStatuses().contains(status) -> OrderSceneState.WaitReceive
            AppConstant.ORDER_STATUS.refundStatuses().contains(status) -> OrderSceneState.RefundSuccess
            AppConstant.ORDER_STATUS.closedStatuses().contains(status) -> OrderSceneState.Failed
            status == AppConstant.ORDER_STATUS.CHANGE_COURSE_SUCCESS.code -> OrderSceneState.ChangeSuccess
            status == AppConstant.ORDER_STATUS.CHANGE_COURSE.code -> OrderSceneState.Changing
            AppConstant.ORDER_STATUS.successStatuses().contains(status) -> OrderSceneState.Success
            listOf(AppConstant.ORDER_STATUS.UPGRADE_COURSE_CLOSE.code).contains(status) -> OrderSceneState.UpgradeClosed
            else -> null
        }
    }

    /**
     * Goods return null. Otherwise the list is the base types, then REFUND_DETAIL if there is a
     * refund, then EVALUATION if it can be shown, trimmed to the first three, and an empty result
     * becomes null. For example, a course ChangeSuccess with a refund and an evaluation builds
     * [GO_COURSE, GO_CHANGE_ORDER, REFUND_DETAIL, EVALUATION], which drops EVALUATION.
     */
    private fun buildLegacyButtons(
        isGoods: Boolean,
        bean: OrderDetailBean,
        hasRefund: Boolean = false,
        vararg types: ButtonType
    ): List<ButtonType>? {
        if (isGoods) return null
        val buttons = mutableListOf<ButtonType>()
        buttons.addAll(types)
        if (hasRefund) {
            buttons.add(ButtonType.REFUND_DETAIL)
        }
        if (bean.showEvaluation()) {
            buttons.add(ButtonType.EVALUATION)
        }
        return buttons.chunked(3).firstOrNull().orEmpty().takeIf { it.isNotEmpty() }
    }

    /**
     * Only the exact CLOSE code gets the overtime text; every other closed status gets the plain
     * closed text.
     */
    private fun closedStatusRes(bean: OrderDetailBean): Int {
        return if (bean.status == AppConstant.ORDER_STATUS.CLOSE.code) {
            R.string.order_status_overtime_closed
        } else {
            R.string.order_status_closed
        }
    }

    /**
     * Chooses the success description from two flags: change course or not, tour or not.
     */
    private fun successDescRes(context: OrderDetailContext): Int {
        return if (context.isChangeCourse) {
            if (context.isTour) {
                R.string.order_status_change_tour_product_success_desc
            } else {
                R.string.order_status_change_course_success_desc
            }
        } else {
            if (context.isTour) {
                R.string.order_status_success_end_tour_desc
            } else {
                R.string.order_status_success_end_desc
            }
        }
    }

    /**
     * Non-goods orders get null. The top-level actions are mapped with the flag false, while sub
     * products are mapped with true.
     */
    private fun buildGoodsButtons(isGoods: Boolean, bean: OrderDetailBean, hasRefund: Boolean = false): List<OrderButtonType>? {
        if (!isGoods) return null
        return OrderUiMapper.instance.mapOrderToButtons(bean.goodsActions, false).toMutableList()
    }

    /**
     * A non-bundle order uses the top-level contract only when the flag is set. A bundle ignores
     * the top-level contract and collects sub products with contractStatus 1 and a non-empty URL:
     * none gives null, one opens it directly, and several go to the bundle protocol list.
     */
    @TestOnly
    private fun buildProtocolAction(
        bean: OrderDetailBean,
        fallbackContractEnabled: Boolean,
    ): OrderDetailInfoListType.InfoAction? {
        if (!bean.isBundle()) {
            if (!fallbackContractEnabled) return null
            return OrderDetailInfoListType.InfoAction.ViewProtocol(
                url = bean.contractUrl,
                name = bean.contractName
            )
        }
        val protocolList = bean.subProducts?.filter { sub ->
            sub.contractStatus == 1 && !sub.contractUrl.isNullOrEmpty()
        }?.toMutableList()?.takeIf { it.isNotEmpty() } ?: return null
        return if (protocolList.size == 1) {
            OrderDetailInfoListType.InfoAction.ViewProtocol(
                url = protocolList[0].contractUrl,
                name = protocolList[0].contractName
            )
        } else {
            OrderDetailInfoListType.InfoAction.GoBundleProtocol(protocolList)
        }
    }

    /**
     * Each bundled product keeps only its TYPE_NORMAL rights, and products left with none are
     * dropped. If no bundled product remains, the order's own TYPE_NORMAL rights are used under
     * the order name, or an empty name when the name is null. The result is null when neither
     * source has any.
     */
    private fun buildUserRights(bean: OrderDetailBean): OrderDetailUserRightsModel? {
        var dialogItems = bean.bundledRights?.mapNotNull { item ->
            item?.let { rightsBean ->
                rightsBean.userRights
                    ?.filter { it != null && it.tag == UserRightsType.TYPE_NORMAL.code }
                    ?.filterNotNull()
                    ?.toMutableList()
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { b ->
                        ProductBundledRightsDialog.BundledRightsDialogItem(productName = rightsBean.name, rights = b)
                    }
            }
        }.takeIf { it?.isNotEmpty() == true }
        if (dialogItems == null) {
            dialogItems = bean.userRights
                ?.filter { it != null && it.tag == UserRightsType.TYPE_NORMAL.code }
                ?.filterNotNull()
                ?.toMutableList()
                ?.takeIf { it.isNotEmpty() }
                ?.let { listOf(ProductBundledRightsDialog.BundledRightsDialogItem(productName = bean.name ?: "", rights = it)) }
        }
        return dialogItems?.let { OrderDetailUserRightsModel(it, UserRightsColor) }
    }

    /**
     * A service uuid is returned only for a tour order in Success whose service uuid is non-blank;
     * every other case gives null.
     */
    private fun getServiceUuid(bean: OrderDetailBean, state: OrderSceneState, context: OrderDetailContext): String? {
        if (state != OrderSceneState.Success) return null
        return if (context.isTour && !bean.serviceData?.uuid.isNullOrBlank()) {
            bean.serviceData?.uuid
        } else {
            null
        }
    }

}
