/*
 * Holds the state of a checkout confirmation screen: the loaded order, the chosen address, the
 * student identity and the NCEE info, plus an ordered list of template modules exposed as a
 * StateFlow. Network calls go through launchRequest or requestSingleAction. Their results are
 * posted to LiveData or EventLiveData fields, or merged into the module list through updateModule,
 * which replaces the first module of a given type. Setting checkoutPayload is what fills the
 * module list, and setDetailsOrNull and updateModule only change modules already in it, so calls
 * made before a payload with modules is set leave the list unchanged. Submitting, choosing
 * coupons, changing the address and agreement calls each take one of three paths: shopping cart,
 * product (details with ids) or course.
 */
package com.melrevex.fxvip.ui.order.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.fxvip.analytics.AppAnalytics
import com.melrevex.fxvip.api.RequestAction
import com.melrevex.fxvip.api.SalesLinkHeaderTemp
import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.bean.CheckOrderBean
import com.melrevex.fxvip.bean.CheckPaymentBean
import com.melrevex.fxvip.bean.ModifyAddressResponse
import com.melrevex.fxvip.bean.OrderSuccessBean
import com.melrevex.fxvip.bean.PayTypeBean
import com.melrevex.fxvip.bean.StudentIdentityInfoBean
import com.melrevex.fxvip.bean.UnpaidOrderBean
import com.melrevex.fxvip.bean.UserNCEEInfoBean
import com.melrevex.fxvip.bean.body.ConfirmOrderBody
import com.melrevex.fxvip.bean.body.ConfirmOrderInterface
import com.melrevex.fxvip.bean.body.ProductConfirmOrderBody
import com.melrevex.fxvip.bean.body.ShoppingTrolleyModifyAddressRequest
import com.melrevex.fxvip.bean.body.ShoppingTrolleyOrderRequest
import com.melrevex.fxvip.bean.entity.PageName
import com.melrevex.fxvip.ui.order.template.CheckoutTemplateMapper
import com.melrevex.fxvip.ui.order.template.CheckoutTemplatePayload
import com.melrevex.fxvip.ui.order.template.ConfirmOrderModule
import com.melrevex.fxvip.ui.order.template.TemplateModuleType
import com.melrevex.fxvip.utils.SensorsDataUtil
import com.melrevex.fxvip.utils.extensions.launchRequest
import com.melrevex.fxvip.utils.extensions.maskMiddle
import com.melrevex.fxvip.utils.extensions.requestSingleAction
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ConfirmOrderViewModel : BaseViewModel() {

    /**
     * Names the NCEE field a successful save changed; applyNceeEdit posts it on the edit-status
     * event.
     */
    enum class NceeEditField { YEAR, PROVINCE }

    /**
     * Built by checkoutSensorInfo; every field is null when nothing can be read from the order or
     * the payload, and the prices are whole Int totals.
     */
    data class CheckoutSensorInfo(
        val checkoutId: String?,
        val courseId: String?,
        val courseName: String?,
        val originalPrice: Int?,
        val currentPrice: Int?
    )

    /**
     * The loaded order, read through getCheckOrderValue by nearly every derived property, so most
     * of them report false, null or empty until it is set.
     */
    private val _checkOrder = MutableLiveData<CheckOrderBean?>()
    private val _studentIdentityInfo = MutableLiveData<StudentIdentityInfoBean?>()
    private val _unpaidOrder = EventLiveData<UnpaidOrderBean>()
    private val _checkPayment = EventLiveData<CheckPaymentBean>()
    private val _paymentError = EventLiveData<Pair<Int, String>>()
    private val _paymentStatus = EventLiveData<Boolean>()
    private val _orderSuccess = EventLiveData<OrderSuccessBean>()
    private val _orderNo = EventLiveData<String>()
    private val _selectedCoupon = EventLiveData<CheckOrderBean.DetailBean>()
    private val _checkOrderEvent = EventLiveData<CheckOrderBean>()
    private val _refreshNow = EventLiveData<Unit>()
    private val _modifyAddress = MutableLiveData<ModifyAddressResponse?>()

    /**
     * Starts empty and is replaced from checkoutPayload; the module types it contains decide which
     * updateModule calls have any effect.
     */
    private val _modules = MutableStateFlow<List<ConfirmOrderModule>>(emptyList())
    private val _detailRefresh = EventLiveData<Unit>()
    private val _nceeInfoEvent = EventLiveData<UserNCEEInfoBean>()
    /**
     * Last known NCEE info; buildNceeRequestParams reads it to fill unsent fields, and
     * mergeNceeData updates it after a save.
     */
    private var nceeInfoData: UserNCEEInfoBean? = null
    /**
     * Chooses updateCollegeDetail when true and updateCollegeInfo when false in saveNceeInfo;
     * recomputed after every load and save.
     */
    private var nceeFilledData = false
    private val _nceeEditStatus = EventLiveData<NceeEditField>()
    private val _yearList = EventLiveData<List<String>>()
    private val _provinceList = EventLiveData<List<String>>()

    /**
     * Handed to SalesLinkHeaderTemp at the start of checkPayment.
     */
    var salesLinkId: String? = null

    /** Setting a payload replaces the module list and re-applies the current order details. */
    var checkoutPayload: CheckoutTemplatePayload? = null
        set(value) {
            // Assigning null only stores the field and keeps the current modules.
            field = value
            if (value != null) {
                _modules.value = value.modules
                // Re-applies the details of an order that may have loaded before the payload, so
                // the new product info modules show them at once.
                setDetailsOrNull(getCheckOrderValue()?.detail)
            }
        }

    /**
     * Must be assigned before checkPayment takes the course branch, which reads it; reading it
     * unset throws UninitializedPropertyAccessException.
     */
    lateinit var sourcePage: String

    val checkOrderLiveDataForView: LiveData<CheckOrderBean?> = _checkOrder

    /** Written by the request results that merge into the loaded order. */
    internal val checkOrderLiveData: MutableLiveData<CheckOrderBean?>
        get() = _checkOrder

    val studentIdentityLiveDataForView: LiveData<StudentIdentityInfoBean?> = _studentIdentityInfo

    val modifyAddressLiveData: LiveData<ModifyAddressResponse?> = _modifyAddress

    val modulesFlowForView: StateFlow<List<ConfirmOrderModule>> = _modules.asStateFlow()

    val provinceLiveData: EventLiveData<List<String>>
        get() = _provinceList

    val yearLiveData: EventLiveData<List<String>>
        get() = _yearList

    val orderSuccessLiveData: EventLiveData<OrderSuccessBean>
        get() = _orderSuccess

    val orderNoLiveData: EventLiveData<String>
        get() = _orderNo

    val checkPaymentLiveData: EventLiveData<CheckPaymentBean>
        get() = _checkPayment

    val paymentErrorLiveData: EventLiveData<Pair<Int, String>>
        get() = _paymentError

    val unpaidOrderLiveData: EventLiveData<UnpaidOrderBean>
        get() = _unpaidOrder

    val paymentStatusLiveData: EventLiveData<Boolean>
        get() = _paymentStatus

    val nceeInfoLiveData: EventLiveData<UserNCEEInfoBean>
        get() = _nceeInfoEvent

    val nceeEditFieldLiveData: EventLiveData<NceeEditField>
        get() = _nceeEditStatus

    val selectedCouponLiveData: EventLiveData<CheckOrderBean.DetailBean>
        get() = _selectedCoupon

    val refreshLiveData: EventLiveData<Unit>
        get() = _refreshNow

    val checkOrderEventLiveData: EventLiveData<CheckOrderBean>
        get() = _checkOrderEvent

    val detailRefreshLiveData: EventLiveData<Unit>
        get() = _detailRefresh

    /**
     * Each of these flags is false while no order is loaded, because the comparison with true
     * fails on null.
     */
    val isShoppingCartCheckout: Boolean
        get() = getCheckOrderValue()?.isShoppingCartCheckout == true

    val hasMultiProductCheckout: Boolean
        get() = getCheckOrderValue()?.isMultiCartCheckout == true

    val hasAddressRestriction: Boolean
        get() = getCheckOrderValue()?.hasAnyAddressLimit() == true

    val hasTemplateModules: Boolean
        get() = !checkoutPayload?.modules.isNullOrEmpty()

    fun isProvinceYearMismatch(currentProvince: String?, currentYearValue: String?): Boolean =
        getCheckOrderValue()?.hasSkuYearOrProvinceMismatch(currentProvince, currentYearValue) == true

    /**
     * Shopping cart checkouts count as true even with no ids, so checkPayment tests
     * isShoppingCartCheckout first; otherwise one detail with a non-null id is enough to pick the
     * product endpoints.
     */
    val hasValidDetailIds: Boolean
        get() = getCheckOrderValue()?.isShoppingCartCheckout == true ||
            getValidDetailsList().any { it.id != null }

    val agreementPro: CheckOrderBean.DetailBean.AgreementProBean?
        get() = getCheckOrderValue()?.legacyAgreementPro()

    val singleDetail: CheckOrderBean.DetailBean?
        get() = getCheckOrderValue()?.singleDetailOrNull()

    /**
     * Returns without a request when there is no single detail, no agreement_pro, or an
     * agreement_pro of type 1; the success result is ignored and the error lambda returns false to
     * launchRequest.
     */
    fun agreeProtocol() {
        val detail = singleDetail ?: return
        val agreementPro = detail.agreement_pro ?: return
        if (agreementPro.type == 1) return
        launchRequest(block = {
            if (hasValidDetailIds) apiService
                .getProductAgreementConfirm(detail.uuid)
            else apiService.confirmCourseAgreement(detail.uuid)
        }, success = {
        }, error = {
            false
        })
    }

    /**
     * The display id prefers the order data over the payload's courseId. checkoutId below does the
     * opposite and prefers the payload.
     */
    fun checkoutDisplayId(): String? = getCheckOrderValue()?.checkoutDisplayId()
        ?: checkoutPayload?.courseId

    /**
     * Payload first, then the order's checkout_id; null when neither holds one.
     */
    fun checkoutId(): String? = checkoutPayload?.checkoutId
        ?: getCheckOrderValue()?.checkout_id

    /**
     * Assembles the analytics snapshot from the loaded order, the payload and the amount module.
     */
    fun checkoutSensorInfo(): CheckoutSensorInfo {
        val data = getCheckOrderValue()
        val details = data?.validDetails().orEmpty()
        val singleDetail = data?.singleDetailOrNull()
        val checkoutId = checkoutId()
        val checkoutDisplayId = data?.checkoutDisplayId() ?: checkoutPayload?.courseId
        // Example: with no single detail and names "A", blank and "B", courseName becomes "A、B";
        // if every name is blank or null it stays null.
        val courseName = singleDetail?.name
            ?: details.mapNotNull { it.name?.takeIf(String::isNotBlank) }
                .takeIf(List<String>::isNotEmpty)
                ?.joinToString("、")
        val originalPriceTotal = data?.aggregateOriginalPrice()
        // Uses the amount module's priceNeedPay first, so the current price follows coupon and
        // shipping changes made to that module.
        val currentPriceTotal = currentPayableAmount()
        return CheckoutSensorInfo(
            checkoutId = checkoutId,
            courseId = checkoutDisplayId,
            courseName = courseName,
            originalPrice = originalPriceTotal,
            currentPrice = currentPriceTotal
        )
    }

    /**
     * The order is stored before refreshCheckoutDetail because updateCheckoutModules reads it back
     * through getCheckOrderValue.
     */
    fun setCheckOrder(orderBean: CheckOrderBean) {
        _checkOrder.value = orderBean
        setDetailsOrNull(orderBean.detail)
        refreshCheckoutDetail()
    }

    /**
     * Keeps the LiveData and the address module in step; a null address clears the module's
     * address.
     */
    fun setAddressResponse(address: ModifyAddressResponse?) {
        _modifyAddress.value = address
        updateAddressModule(address)
    }

    /**
     * The index is clamped into the pay type list, e.g. 5 with three pay types selects index 2 and
     * -1 selects 0.
     */
    fun selectPayTypeIndex(index: Int) {
        updateModule<ConfirmOrderModule.PayTypeModule>(TemplateModuleType.PAY_TYPE) { module ->
            module.copy(selectedIndex = index.coerceIn(0, module.payTypes.lastIndex))
        }
    }

    /**
     * Sets showAll on the pay type module; does nothing when the template has no pay type module.
     */
    fun markPayTypeChanged() {
        updateModule<ConfirmOrderModule.PayTypeModule>(TemplateModuleType.PAY_TYPE) { module ->
            module.copy(showAll = true)
        }
    }

    /**
     * Rebuilds the amount, product info and pay type modules from the order's single detail, or
     * from the whole order when singleDetail is null.
     */
    fun refreshCheckoutDetail() {
        updateCheckoutModules(singleDetail)
    }

    /**
     * With no order loaded, a one-detail order is built from detailBean; with neither, or when the
     * mapper returns no amount module, nothing changes.
     */
    fun updateCheckoutModules(detailBean: CheckOrderBean.DetailBean?) {
        val checkOrderBean = getCheckOrderValue()
            ?: detailBean?.let { CheckOrderBean(detail = listOf(it)) }
            ?: return
        val amountModule = CheckoutTemplateMapper.buildProductAmountModule(checkOrderBean) ?: return
        // With more than one valid detail, the freshly built amount module is used unchanged;
        // otherwise upgrade fields are filled from the base detail's orderData, falling back to
        // the current module.
        val isMultiDetail = checkOrderBean.validDetails().size > 1
        val baseBean = detailBean ?: checkOrderBean.singleDetailOrNull()
        val hasAddress = _modules.value.any { it.type == TemplateModuleType.ADDRESS }
        // Shipping cost comes from the order totals for cart checkouts, from the base detail only
        // when the template has an address module, and is null otherwise.
        val isShoppingCart = getCheckOrderValue()?.isShoppingCartCheckout == true

        // The freshly built module is the base; the current module only supplies fallbacks.
        updateModule<ConfirmOrderModule.ProductAmountModule>(TemplateModuleType.PRODUCT_AMOUNT) { module ->
            if (isMultiDetail) amountModule
            else amountModule.copy(
                upgradeCourseName = baseBean?.orderData?.productName ?: module.upgradeCourseName,
                upgradeOrderNumber = baseBean?.orderData?.orderNumber ?: module.upgradeOrderNumber,
                upgradeDeductionPrice = baseBean?.orderData?.originalPrice ?: module.upgradeDeductionPrice,
                showUpgrade = baseBean?.orderData != null && module.showUpgrade,
                shippingCost = if (isShoppingCart) checkOrderBean.totalData?.shippingFee
                else if (hasAddress) baseBean?.shippingCost
                else null
            )
        }

        // Product info modules are refreshed after the amount, from the order's detail list or,
        // when the order has none, from detailBean alone.
        setDetailsOrNull(checkOrderBean.detail ?: detailBean?.let { listOf(it) })

        // A payable amount of zero hides the pay type module.
        updateModule<ConfirmOrderModule.PayTypeModule>(TemplateModuleType.PAY_TYPE) { payTypeModule ->
            payTypeModule.copy(
                visible = CheckoutTemplateMapper.getPayableAmount(checkOrderBean) > 0
            )
        }
    }

    /**
     * Pairs product info modules with details by position. Example: modules [Address, Info,
     * Amount, Info] with details [d0] rebuild the first Info from d0 at index 0 and keep the
     * second Info as it was. A null, empty or all-null list returns at once.
     */
    fun setDetailsOrNull(details: List<CheckOrderBean.DetailBean?>?) {
        val safeDetails = details.orEmpty().filterNotNull()
        if (safeDetails.isEmpty()) return
        val hasAddress = _modules.value.any { it.type == TemplateModuleType.ADDRESS }
        val isShoppingCart = getCheckOrderValue()?.isShoppingCartCheckout == true
        var productIndex = 0
        val outputModules = _modules.value.map { module ->
            if (module !is ConfirmOrderModule.ProductInfoModule) return@map module
            val detail = safeDetails.getOrNull(productIndex)
            // Counted even when no detail exists, so productIndex - 1 is this module's position
            // among product info modules.
            productIndex++
            detail?.let {
                // Shipping is shown only for cart checkouts or templates with an address module,
                // and only when the detail has a shippingCost.
                CheckoutTemplateMapper.buildProductInfoModule(
                    it,
                    productIndex - 1,
                    (isShoppingCart || hasAddress) && it.shippingCost != null,
                    isShoppingCart
                )
            } ?: module
        }
        // The list is compared by equals, and the flow is assigned only when some module actually
        // changed.
        if (outputModules != _modules.value) _modules.value = outputModules
    }

    /**
     * A null studentInfo clears both the name and the card in the module; the card is masked with
     * maskMiddle(3, 4) before it reaches the UI.
     */
    fun updateStudentInfoModule(studentInfo: StudentIdentityInfoBean?) {
        updateModule<ConfirmOrderModule.StudentInfoModule>(TemplateModuleType.STUDENT_INFO_GROUP) { module ->
            module.copy(
                studentName = studentInfo?.studentName,
                studentIdCard = studentInfo?.idCard?.maskMiddle(3, 4)
            )
        }
    }

    fun updateStudentConnectionModule(link: String?, imagePath: String?) {
        // copy is called positionally, so link and imagePath fill the first two constructor
        // parameters of StudentConnectionModule.
        updateModule<ConfirmOrderModule.StudentConnectionModule>(index = TemplateModuleType.STUDENT_CONNECTION) { module ->
            module.copy(link, imagePath)
        }
    }

    fun getValidDetailsList(): List<CheckOrderBean.DetailBean> {
        return getCheckOrderValue()?.validDetails() ?: emptyList()
    }

    fun getAllAgreementsList(): List<CheckOrderBean.DetailBean.AgreementBean> {
        return getCheckOrderValue()?.allAgreements() ?: emptyList()
    }

    fun getCheckOrderValue(): CheckOrderBean? = _checkOrder.value

    /**
     * Takes the amount module's priceNeedPay, then the order's aggregate payable amount, then 0
     * when neither exists.
     */
    fun currentPayableAmount(): Int {
        val module = _modules.value.firstOrNull { it.type == TemplateModuleType.PRODUCT_AMOUNT }
            as? ConfirmOrderModule.ProductAmountModule
        return module?.priceNeedPay ?: (getCheckOrderValue()?.aggregatePayableAmount() ?: 0)
    }

    /**
     * Null when the template has no pay type module or none is selected.
     */
    fun getSelectedPayType(): PayTypeBean? {
        val module = _modules.value.firstOrNull { it.type == TemplateModuleType.PAY_TYPE }
            as? ConfirmOrderModule.PayTypeModule
        return module?.selectedPayType
    }

    /**
     * Every outcome except a non-null success posts orderNo, so the screen can still move on with
     * just the order number.
     */
    fun loadOrderSuccessInfo(orderNo: String) {
        launchRequest(block = {
            fetchOrderSuccessInfo(orderNo)
        }, success = {
            if (it != null) _orderSuccess.postValue(it)
            else _orderNo.postValue(orderNo)
        }, error = {
            if (it.code == 50000) {
                // Code 50000 posts orderNo without tracking and returns true; any other code also
                // posts orderNo but is tracked and returns false.
                _orderNo.postValue(orderNo)
                return@launchRequest true
            }
            _orderNo.postValue(orderNo)
            trackError("course/order_no/$orderNo", it.message)
            return@launchRequest false
        }, showLoading = true)
    }

    /**
     * A null result posts nothing; errors are tracked with the order number in the interface path.
     */
    fun checkWaitPayOrder(orderNo: String) {
        launchRequest(block = {
            apiService.getUnpaidOrder(orderNo)
        }, success = {
            if (it != null) _unpaidOrder.postValue(it)
        }, error = {
            trackError("course/unpaid/orders/$orderNo", it.message)
            return@launchRequest false
        }, showLoading = true)
    }

    /**
     * The caller must pass the body type matching the branch taken: ShoppingTrolleyOrderRequest
     * for carts, ProductConfirmOrderBody when detail ids exist, ConfirmOrderBody otherwise; any
     * other type fails the cast inside the request block.
     */
    fun checkPayment(uuid: String, confirmBody: ConfirmOrderInterface) {
        // The sales link is left pending before the request is launched; the request's header
        // interceptor takes it.
        SalesLinkHeaderTemp.INSTANCE.setPendingLink(salesLinkId)
        // The cart test must come first, because hasValidDetailIds is also true for every cart
        // checkout.
        launchRequest(block = {
            if (isShoppingCartCheckout) {
                apiService.submitShoppingTrolleyOrder(confirmBody as ShoppingTrolleyOrderRequest)
            } else if (hasValidDetailIds) {
                apiService.submitProductOrder(confirmBody as ProductConfirmOrderBody)
            } else {
                apiService.checkPayment(
                    uuid,
                    confirmBody as ConfirmOrderBody,
                    SensorsDataUtil.getPresetPropertiesJson(),
                    SensorsDataUtil.buildPropertiesJson(hashMapOf("forward_page_name" to sourcePage))
                )
            }
        }, success = {
            if (it != null) _checkPayment.postValue(it)
        }, error = {
            when (it.code) {
                // Codes 50032 and 50033 only post false or true on the status event, with no
                // message and no tracking.
                50032 -> _paymentStatus.postValue(false)
                50033 -> _paymentStatus.postValue(true)
                else -> {
                    // Other codes pass the code and message, empty when null, to the UI and are
                    // tracked; every error returns true to launchRequest.
                    val errorMessage = it.message.orEmpty()
                    _paymentError.postValue(it.code to errorMessage)
                    trackError(
                        interfaces = if (isShoppingCartCheckout) "shopping_trolley/order" else "course/checkout/$uuid",
                        errorWriting = it.message
                    )
                }
            }
            return@launchRequest true
        }, showLoading = true)
    }

    /**
     * A null response is stored as an empty UserNCEEInfoBean and counted as not filled, so the
     * next save goes to updateCollegeInfo.
     */
    fun loadNceeInfo(showLoading: Boolean = false) {
        launchRequest(block = {
            apiService.getUserNCEEInfo(null)
        }, success = {
            nceeFilledData = it?.checkIfFilled() == true
            nceeInfoData = it ?: UserNCEEInfoBean()
            updateNceeSummary(nceeInfoData ?: UserNCEEInfoBean())
            _nceeInfoEvent.postValue(nceeInfoData ?: UserNCEEInfoBean())
        }, error = {
            trackError("account/college/info/detail/", it.message)
            return@launchRequest false
        }, showLoading = showLoading)
    }

    /**
     * The first address in the list is treated as the default; an empty or null list sets the
     * address to null and clears the address module.
     */
    fun loadDefaultAddress(showLoading: Boolean) {
        requestSingleAction(
            action = RequestAction(
                key = "address",
                block = { apiService.getAddressList() },
                onSuccess = { data ->
                    val defaultAddress = data?.results?.getOrNull(0)
                    _modifyAddress.value = defaultAddress
                    updateAddressModule(defaultAddress)
                }
            ),
            showLoading = showLoading
        )
    }

    /**
     * For carts, id is passed as the order id and coupon_id is read as a string; a missing or JSON
     * null value gives an empty string, and a value asString cannot read also falls back to an
     * empty string.
     */
    fun selectCoupon(id: String, params: JsonObject) {
        if (isShoppingCartCheckout) {
            selectShoppingTrolleyCoupon(id, params.get("coupon_id")?.takeUnless { it.isJsonNull }?.let { element ->
                runCatching { element.asString }.getOrDefault("")
            }.orEmpty())
            return
        }
        // Without a single detail no request is sent and a refresh event is posted instead.
        if (singleDetail == null) {
            _refreshNow.postValue(Unit)
            return
        }
        // On failure the error lambda also asks for a refresh, so the screen can reload the
        // order's coupon state.
        launchRequest(block = {
            if (hasValidDetailIds) apiService.selectCouponNew(id, params)
            else apiService.selectCoupon(id, params)
        }, success = {
            if (it != null) _selectedCoupon.postValue(it)
        }, error = {
            _refreshNow.postValue(Unit)
            return@launchRequest false
        }, showLoading = true)
    }

    /**
     * A null result stores an empty bean and clears the student info module, so observers still
     * get a value.
     */
    fun loadStudentIdentityInfo(showLoading: Boolean = false) {
        launchRequest(block = {
            apiService.getStudentIdentityInfo()
        }, success = {
            if (it != null) {
                _studentIdentityInfo.value = it
                updateStudentInfoModule(it)
            } else {
                _studentIdentityInfo.value = StudentIdentityInfoBean()
                updateStudentInfoModule(null)
            }
        }, error = {
            trackError("account/user/info/", it.message)
            return@launchRequest false
        }, showLoading = showLoading)
    }

    /**
     * Null entries are dropped, and a null response posts an empty list.
     */
    fun loadExamYears() {
        launchRequest(block = {
            apiService.getNewMemberYears()
        }, success = {
            _yearList.postValue(it?.years?.filterNotNull() ?: emptyList())
        })
    }

    fun loadExamProvinces() {
        launchRequest(block = {
            apiService.getProvinces()
        }, success = {
            _provinceList.postValue(it?.province?.mapNotNull { province -> province.province } ?: emptyList())
        })
    }

    /**
     * Blank years are ignored without a request.
     */
    fun saveYear(year: String) {
        if (year.isBlank()) return
        saveNceeInfo(
            params = mapOf("year" to year),
            field = NceeEditField.YEAR
        )
    }

    /**
     * Changing the province also sends an empty subject and the DOUBLE subject type, so
     * mergeNceeData clears the stored subjects after a successful save.
     */
    fun saveProvince(selectedProvince: String) {
        if (selectedProvince.isBlank()) return
        saveNceeInfo(
            params = mapOf(
                "province" to selectedProvince,
                "subject" to "",
                "subject_type" to UserNCEEInfoBean.SubjectType.DOUBLE.value
            ),
            field = NceeEditField.PROVINCE
        )
    }

    /**
     * Returns without a request when no order is loaded or when the order id or the address uuid
     * is null or empty.
     */
    fun modifyCheckoutAddress(address: ModifyAddressResponse, showLoading: Boolean = false) {
        val checkOrder = getCheckOrderValue() ?: return
        val orderId = checkoutId()
        val addressId = address.uuid
        if (checkOrder.isShoppingCartCheckout) {
            if (orderId.isNullOrEmpty() || addressId.isNullOrEmpty()) return
            launchRequest(block = {
                apiService.modifyShoppingTrolleyAddress(ShoppingTrolleyModifyAddressRequest(addressId, orderId))
            }, success = ModifyCheckoutAddressCallback(checkOrder, this), error = {
                trackError("shopping_trolley/modify_address", it.message)
                return@launchRequest false
            }, showLoading = showLoading)
            return
        }
        // Course checkouts need exactly the single detail; with none there is no request.
        val detail = checkOrder.singleDetailOrNull() ?: return
        // Course checkouts also need an item id, taken from the payload's courseId, then the detail
        // uuid, then the numeric id. Any empty id returns without a request.
        val checkoutItemId = checkoutPayload?.courseId ?: detail.uuid ?: detail.id?.toString()
        if (orderId.isNullOrEmpty() || checkoutItemId.isNullOrEmpty() || addressId.isNullOrEmpty()) return
        launchRequest(block = {
            modifyCheckoutAddressRequest(orderId, checkoutItemId, addressId)
        }, success = ApplyCheckoutDetail(detail, checkOrder, this), error = {
            trackError("course/checkout/$orderId/modify_address/", it.message)
            return@launchRequest false
        }, showLoading = showLoading)
    }

    /**
     * The loaded order is changed in place, and the modules are then rebuilt from it.
     */
    fun clearAddressShipping() {
        val checkOrder = getCheckOrderValue() ?: return
        checkOrder.clearAddressDependentShippingForMissingAddress()
        refreshCheckoutDetail()
    }

    /**
     * Does nothing when the template has no student info group module.
     */
    fun updateNceeSummary(data: UserNCEEInfoBean) {
        updateModule<ConfirmOrderModule.StudentInfoModule>(TemplateModuleType.STUDENT_INFO_GROUP) { module ->
            module.fillStudentInfo(data)
        }
    }

    fun updateAddressModule(address: ModifyAddressResponse?) {
        updateModule<ConfirmOrderModule.AddressModule>(TemplateModuleType.ADDRESS) { module ->
            module.copy(address = address)
        }
    }

    /**
     * Every error is tagged with the confirm order page name, along with the message and the
     * failing interface path.
     */
    private fun trackError(interfaces: String? = null, errorWriting: String?) {
        AppAnalytics.trackErrorView(
            mapOf(
                "error_page" to PageName.CONFIRM_ORDER.pageName,
                "error_writing" to errorWriting,
                "error_interface" to interfaces
            )
        )
    }

    /** Request parameters from the known non-blank NCEE values, overridden by [extra]. */
    private fun buildNceeRequestParams(extra: Map<String, String>): HashMap<String, String> {
        // Example: stored year "A", blank province and extra {"province": "P"} give {"year": "A",
        // "province": "P"}, because extra is applied last and wins.
        val params = HashMap<String, String>()
        nceeInfoData?.let { info ->
            info.year?.takeUnless { it.isBlank() }?.let { params["year"] = it }
            info.province?.takeUnless { it.isBlank() }?.let { params["province"] = it }
            info.score?.takeUnless { it.isBlank() }?.let { params["score"] = it }
            info.subject_type?.takeUnless { it.isBlank() }?.let { params["subject_type"] = it }
            info.role?.takeUnless { it.isBlank() }?.let { params["role"] = it }
            // Subjects are joined with commas, the same separator mergeNceeData splits on.
            info.getAllSubjects().takeIf { it.isNotEmpty() }?.let { params["subject"] = it.joinToString(",") }
        }
        params.putAll(extra)
        return params
    }

    /**
     * The server gets the full merged parameters, but on success only the edited params are merged
     * into the local data.
     */
    private fun saveNceeInfo(params: Map<String, String>, field: NceeEditField) {
        val requestParams = buildNceeRequestParams(params)
        launchRequest(block = {
            if (nceeFilledData) apiService.updateCollegeDetail(requestParams)
            else apiService.updateCollegeInfo(requestParams)
        }, success = {
            applyNceeEdit(params, field)
        }, showLoading = true)
    }

    /**
     * The local merge gives observers the edit at once; loadNceeInfo then reloads from the server
     * and replaces nceeInfoData again.
     */
    private fun applyNceeEdit(params: Map<String, String>, field: NceeEditField) {
        nceeInfoData = mergeNceeData(nceeInfoData, params)
        nceeFilledData = nceeInfoData?.checkIfFilled() == true
        nceeInfoData?.let { updateNceeSummary(it) }
        _nceeInfoEvent.postValue(nceeInfoData ?: UserNCEEInfoBean())
        _nceeEditStatus.postValue(field)
        loadNceeInfo()
    }

    /**
     * Only year, province, subject_type and subject are taken from params; every other field keeps
     * its current value.
     */
    private fun mergeNceeData(
        current: UserNCEEInfoBean?,
        params: Map<String, String>,
    ): UserNCEEInfoBean {
        val base = current ?: UserNCEEInfoBean()
        return base.copy(
            year = params["year"] ?: current?.year,
            province = params["province"] ?: current?.province,
            subject_type = params["subject_type"] ?: current?.subject_type,
            subject = if (params.containsKey("subject")) {
                // Example: "a,b" becomes one SubjectData holding ["a", "b"], and an empty string
                // gives an empty list.
                val raw = params["subject"].orEmpty()
                if (raw.isEmpty()) emptyList() else listOf(UserNCEEInfoBean.SubjectData(raw.split(",")))
            } else {
                current?.subject
            }
        )
    }

    /**
     * orderId is the id given to selectCoupon; with no order loaded a refresh is posted and no
     * request is sent.
     */
    private fun selectShoppingTrolleyCoupon(orderId: String, couponId: String) {
        val checkOrder = getCheckOrderValue() ?: run {
            _refreshNow.postValue(Unit)
            return
        }
        launchRequest(block = {
            selectShoppingTrolleyCouponRequest(orderId, couponId)
        }, success = ApplyCouponResult(checkOrder, this), error = {
            _refreshNow.postValue(Unit)
            trackError("shopping_trolley/select_coupon", it.message)
            return@launchRequest false
        }, showLoading = true)
    }

    /**
     * Replaces the first module whose type matches index; it returns when no module has that type
     * or when that module is not a T.
     */
    private inline fun <reified T : ConfirmOrderModule> updateModule(
        index: TemplateModuleType,
        transform: (T) -> T,
    ) {
        val modules = _modules.value
        val itemIndex = modules.indexOfFirst { it.type == index }
        if (itemIndex == -1) return
        val module = modules[itemIndex] as? T ?: return
        // A new list is built because MutableStateFlow compares values with equals, and a list
        // changed in place and assigned again would not be emitted.
        _modules.value = modules.toMutableList().also {
            it[itemIndex] = transform(module)
        }
    }

}
