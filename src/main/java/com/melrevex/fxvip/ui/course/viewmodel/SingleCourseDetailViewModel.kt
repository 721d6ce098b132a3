/*
 * Holds the state of one product or course detail page and runs its requests: loading the detail,
 * choosing SKUs, reserving, cart and checkout, and receiving coupons. Every path that brings in
 * detail data ends in applyProductWrapper, which is the only writer of courseWrapper. Most other
 * methods read businessData or uiData from that value, so they need a detail to have been applied
 * first. Each detail load takes a new version from requestGeneration and ties itself to an auth
 * snapshot, and its result is applied only while both are still current. Outcomes reach the page
 * through the EventLiveData fields and couponLoading.
 */
package com.melrevex.fxvip.ui.course.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ActivityUtils
import com.melrevex.common.auth.AuthRequestSnapshot
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.common.baserx.ServerException
import com.melrevex.fxvip.R
import com.melrevex.fxvip.api.ExceptionHandler
import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.api.containsCode
import com.melrevex.fxvip.api.containsMessage
import com.melrevex.fxvip.app.CourseType
import com.melrevex.fxvip.auth.AuthSessionManager
import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.cart.CartQuantityBean
import com.melrevex.fxvip.bean.CheckOrderBean
import com.melrevex.fxvip.bean.CourseSkuYearBean
import com.melrevex.fxvip.bean.MaxUpgradationCourseBean
import com.melrevex.fxvip.bean.ProvinceBean
import com.melrevex.fxvip.bean.UnpaidOrderBean
import com.melrevex.fxvip.bean.UserNCEEInfoBean
import com.melrevex.fxvip.bean.body.ReceiveIdsBody
import com.melrevex.fxvip.bean.body.ReservationBody
import com.melrevex.fxvip.bean.cart.AddCartRequest
import com.melrevex.fxvip.bean.local.product.CouponReceiveDecision
import com.melrevex.fxvip.bean.local.product.CouponReceiveOperationGate
import com.melrevex.fxvip.bean.local.product.ProductCourseKeyAttributeUIBean
import com.melrevex.fxvip.bean.local.product.ProductCourseWrapper
import com.melrevex.fxvip.bean.local.product.ReceivableCouponPolicy
import com.melrevex.fxvip.bean.local.product.sku.ProductSkuAttributeMapBean
import com.melrevex.fxvip.bean.local.product.sku.ProductSkuIdentityBean
import com.melrevex.fxvip.bean.local.product.sku.ProductSkuLocalBean
import com.melrevex.fxvip.bean.local.product.sku.ProductSkuTypeBean
import com.melrevex.fxvip.bean.local.product.sku.SkuButtonUIStateBean
import com.melrevex.fxvip.bean.local.product.sku.SkuSingleProductUIBean
import com.melrevex.fxvip.bean.product.CheckProductBody
import com.melrevex.fxvip.bean.product.ProductDetailBean
import com.melrevex.fxvip.bean.tour.ServiceUpgradeBody
import com.melrevex.fxvip.ui.compose.ProductDistributionColor
import com.melrevex.fxvip.ui.compose.ProductNormalInfoColor
import com.melrevex.fxvip.ui.compose.ProductProtectionColor
import com.melrevex.fxvip.ui.coupon.CouponEntitlementChangeTracker
import com.melrevex.fxvip.ui.coupon.CouponEntitlementRefreshCursor
import com.melrevex.fxvip.ui.coupon.CouponReceiveRequestResult
import com.melrevex.fxvip.ui.coupon.LatestRequestGeneration
import com.melrevex.fxvip.ui.coupon.LatestRequestResultCommitter
import com.melrevex.fxvip.ui.coupon.executeCouponReceiveWithBusinessFailureRefresh
import com.melrevex.fxvip.ui.course.dialog.ProductBundledRightsDialog.BundledRightsDialogItem
import com.melrevex.fxvip.ui.course.dialog.ProductBundledRightsDialog.BundledRightsDialogModel
import com.melrevex.fxvip.ui.course.dialog.ProductDetailInfoDialog
import com.melrevex.fxvip.ui.course.repository.CourseDetailBaseRepository
import com.melrevex.fxvip.ui.course.repository.ProductDetailRepository
import com.melrevex.fxvip.ui.course.share.ProductShareUiModel
import com.melrevex.fxvip.ui.course.utils.createSkuProductUI
import com.melrevex.fxvip.ui.course.utils.buildSkuProductUI
import com.melrevex.fxvip.ui.course.utils.toSkuLocalList
import com.melrevex.fxvip.ui.course.widget.ProductDetailInfoDialogItemBean
import com.melrevex.fxvip.utils.SensorsDataUtil
import com.melrevex.fxvip.utils.CoursePriceHelper
import com.melrevex.fxvip.utils.CoursePriceStatus
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.extensions.getString
import com.melrevex.fxvip.utils.extensions.handleServerError
import com.melrevex.fxvip.utils.extensions.launchRequest
import com.melrevex.fxvip.widget.adapter.ProductKeyAttributeNormalTextAdapter.KeyAttributeTextType
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch

/**
 * The repository both loads the detail and turns payloads into ProductCourseWrapper. The share
 * model, the bundle SKU list and the locally built single SKU only work when it is a
 * ProductDetailRepository.
 */
class SingleCourseDetailViewModel constructor(
    private val repository: CourseDetailBaseRepository
) : BaseViewModel() {

    // 同步给 repository
    var cartSyncEnabled: Boolean = false
        set(value) {
            // The backing field is written first and then the repository, so both hold the same
            // value after every assignment; reading the property never asks the repository.
            field = value
            repository.saleOverride = value
        }

    var pendingOrderId: String? = null

    // The combination (group) the detail is shown in, as the detail page hands it in.
    var combinationUuid: String? = null

    // The detail's sales link, the study-tour privilege flag and the study-tour service uuid, as the
    // detail page hands them in from its arguments.
    var salesLink: String? = null
    var isTourPrivilege: Boolean = false
    var yxg: String? = null

    var serviceUpgrade: ServiceUpgradeBody? = null

    // 商品uuid
    var productUuid: String? = null

    /**
     * Set by internalHandleCourseSku when the price type is Upgrade. Its courseNum then goes into
     * the SKU request.
     */
    var maxUpgradationCourse: MaxUpgradationCourseBean? = null

    var userNceeInfo: UserNCEEInfoBean? = null

    /** 当前选择的课程套餐id */
    var selectedSkuId: String? = null

    var province: ProvinceBean.Province? = null

    var extraCode: String? = null

    /**
     * Only applyProductWrapper writes this. It may hold null when a payload could not be turned
     * into a wrapper.
     */
    private val mutableCourseWrapper = MutableLiveData<ProductCourseWrapper?>()
    val courseWrapper: LiveData<ProductCourseWrapper?> = mutableCourseWrapper

    val skuYearListEvent = EventLiveData<ArrayList<CourseSkuYearBean>>() // 课程套餐列表

    // 课程商品多规格弹框里列表：商品单规格列表数据
    val skuSingleProductListEvent = EventLiveData<List<SkuSingleProductUIBean>>()

    // 课程套餐列表缓存
    internal val skuYearCache = ArrayList<CourseSkuYearBean>()

    /**
     * Posted true after submitReservation succeeds.
     */
    val reservedEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()

    /**
     * Posted by SKU requests whose error code matches containsCode, and by checkouts whose error
     * message matches.
     */
    val loginRequiredEvent = EventLiveData<Boolean>()

    /**
     * Checkout errors with code 50077 are routed here.
     */
    val serverErrorEvent = EventLiveData<ServerException>()

    /**
     * Checkout errors with code 50401 or 50402 are routed here, unless their message already
     * matched the login check.
     */
    val purchaseErrorEvent = EventLiveData<ServerException>()

    /**
     * Both checkout paths post their bean here, which may be null.
     */
    val checkOrderEvent = EventLiveData<CheckOrderBean>()

    // 添加到购物车完成事件
    val addToCartEvent = EventLiveData<Int>()

    // 购物车数量
    val cartQuantityEvent = EventLiveData<Int>()

    // 未支付的订单
    val unpaidOrderEvent = EventLiveData<UnpaidOrderBean>()

    // 没有未支付订单时，回传调用方传入的参数
    val waitPayOrderEvent = EventLiveData<Any>()

    /**
     * Hands out attempt ids to receiveCoupons. A call that gets no id returns before any request,
     * and couponLoading is cleared only when finish accepts the matching id.
     */
    private val couponReceiveGate = CouponReceiveOperationGate()

    /**
     * Records which coupon-entitlement revision the shown detail reflects. receiveCoupons marks a
     * revision applied only after a refresh was applied, and
     * refreshForCouponEntitlementChangeIfNeeded begins and completes refreshes through it.
     */
    private val entitlementRefreshCursor = CouponEntitlementRefreshCursor()

    // 详情请求的版本号，旧请求的结果不再应用
    private val requestGeneration = LatestRequestGeneration()

    /** 优惠券领取中 */
    private val couponLoadingLiveData = MutableLiveData(false)
    /**
     * Set by direct assignment on the main thread: true before the receive coroutine starts, and
     * false in its finally block.
     */
    val couponLoading: LiveData<Boolean> = couponLoadingLiveData

    /**
     * Posted by showBundledRightsDialog, and only with a non-null model.
     */
    var bundledRightsEvent = EventLiveData<BundledRightsDialogModel>()

    /**
     * Built once, on first access, from whatever detail courseWrapper holds then. Only NormalText
     * key attributes whose value is a String become items, each with the same fixed icon.
     * buildBundledNormalInfoModel uses only its title.
     */
    private val normalInfoModel: ProductDetailInfoDialog.ProductDetailInfoModel by lazy {
        ProductDetailInfoDialog.ProductDetailInfoModel(
            courseWrapper.value?.uiData?.keyAttributes?.filter {
                it.type == ProductCourseKeyAttributeUIBean.NormalText
                        && it.value is String
            }?.map { keyAttribute ->
                ProductDetailInfoDialogItemBean(
                    name = keyAttribute.dialogTitle,
                    detail = keyAttribute.dialogDetail,
                    url = keyAttribute.url,
                    icon = R.drawable.icon_sign_other_in_product_info_dialog,
                )
            },
            ""
        )
    }

    // 固定组合套装且可加入购物车
    private fun isFixedBundleAddableToCart(): Boolean {
        // False when no detail is applied. Example: pType Combination, packageType Fixed and
        // canAddCart true make getBundleProductSku build the one SKU locally; canAddCart null
        // counts as false.
        val bd = courseWrapper.value?.businessData ?: return false
        return bd.pType == ProductDetailBean.ProductType.Combination.typeInt
            && bd.packageType == ProductDetailBean.BundleType.Fixed.typeInt
            && bd.canAddCart == true
    }

    // 用商品详情构造唯一的规格
    private fun buildSingleProductSku(courseRepository: ProductDetailRepository) {
        // Reads the detail and the bundle SKUs from the repository; no apiService request is made
        // here.
        val productBean = courseRepository.getProductDetail()
        val skuList = courseRepository.getBundleSkus()
        // Blank uuid or code values become null, so the check below treats blank and missing the
        // same.
        val skuIdentityList = skuList.map { sku ->
            ProductSkuIdentityBean(
                uuid = sku.uuid?.takeIf { it.isNotBlank() },
                code = sku.code?.takeIf { it.isNotBlank() },
            )
        }

        // An empty SKU list, or any SKU without uuid or code, ends with a toast and no SKU list is
        // posted.
        if (skuList.isEmpty()) {
            showToast.postValue("")
            return
        }
        val hasMissingSkuIdentity = skuIdentityList.any {
            it.uuid.isNullOrBlank() || it.code.isNullOrBlank()
        }
        if (hasMissingSkuIdentity) {
            showToast.postValue("")
            return
        }

        // One attribute entry, one type with one option and one button state describe a choice
        // with exactly one option, shown selected and enabled.
        val attributeMap = mapOf("" to "")
        // minPrice wins. price is used only when minPrice is null, and with no detail the price
        // stays null.
        val productPrice = productBean?.minPrice ?: productBean?.price?.toLong()
        // Falls back to Normal when there is no detail.
        val productPriceLocalType = productBean?.let { CoursePriceHelper.productStatus(it) }
            ?: CoursePriceStatus.Normal
        // The line price is kept only when CoursePriceHelper judges it higher than the sale price.
        // Otherwise, or when linePrice is null, strikePrice is null and no struck price is set.
        val productLinePrice = productBean?.linePrice?.takeIf { price ->
            CoursePriceHelper.isStrikethroughHigher(price.toString(), productPrice?.toString())
        }?.toLong()
        // Takes the first image of the first non-null bundle entry that has any images; entries
        // without images are skipped.
        val productImage = (productBean?.bundle ?: emptyList())
            .filterNotNull()
            .firstNotNullOfOrNull { bundle -> bundle.productImages?.firstOrNull() }
        // uuid and code come from the first SKU, while bundleSkuIdentities carries every SKU of
        // the bundle.
        val mapBean = ProductSkuAttributeMapBean(
            uuid = skuIdentityList.firstOrNull()?.uuid,
            code = skuIdentityList.firstOrNull()?.code ?: "",
            attributes = attributeMap,
            stock = true,
            isVisible = true,
            strikePrice = productLinePrice,
            image = productImage,
            price = productPrice,
            priceType = productPriceLocalType,
            bundleSkuIdentities = skuIdentityList
        )
        val uiButtonData = SkuButtonUIStateBean(
            isSelected = true, isEnabled = true, isVisible = true,
            name = "",
            type = ""
        )
        val defaultUIBean = SkuSingleProductUIBean("").apply {
            selectedSku = mapBean
            attributeTypesForDisplay = listOf(
                ProductSkuTypeBean("", listOf(""))
            )
            buttonState = mapOf(
                Pair("", "") to uiButtonData
            )
            availableSku = listOf(mapBean)
            defaultProductImage = mapBean.image
        }
        // Posted on the same event as the multi-spec SKU lists, as a list of one.
        skuSingleProductListEvent.postValue(listOf(defaultUIBean))
    }

    private fun updateCartCount(count: Int) {
        // Negative counts are clipped, for example -3 becomes 0.
        val safeCount = count.coerceAtLeast(0)
        // The count is also stored in the current wrapper's button state. With no wrapper, only
        // the event carries it.
        courseWrapper.value?.uiData?.buttonUI?.cartCount = safeCount
        cartQuantityEvent.postValue(safeCount)
    }

    internal suspend fun requestCourseSku(courseNum: String?): BaseBean<List<CourseSkuYearBean>> {
        // The non-null assertion relies on internalHandleCourseSku, which returns early when
        // productUuid is null.
        return apiService.getCourseSkuNew(productUuid!!, selectedSkuId, courseNum)
    }

    internal suspend fun requestProductSku(courseNum: String?): BaseBean<List<CourseSkuYearBean>> {
        return apiService.getProductSku(productUuid!!, selectedSkuId, courseNum)
    }

    /**
     * Only the three auth codes are forwarded to AuthSessionManager with the request's snapshot.
     * Other codes are ignored here.
     */
    internal fun handleAuthFailure(code: Int, msg: String?, snapshot: AuthRequestSnapshot) {
        if (isAuthError(ServerException(code, msg))) {
            AuthSessionManager.handleAuthResult(code, msg, snapshot)
        }
    }

    // 升级价时先获取可升级的课程，再请求课程套餐
    private fun internalHandleCourseSku(fetch: suspend (String?) -> BaseBean<List<CourseSkuYearBean>>) {
        // Without a product there is nothing to request.
        if (productUuid == null) return
        // Shared by both branches below. A null SKU list is passed on as empty. Errors whose code
        // matches containsCode post loginRequiredEvent and return true; all others return false.
        val fetchSku = { courseNum: String? ->
            launchRequest(
                block = { fetch(courseNum) },
                success = { filterSkuData(it ?: emptyList()) },
                error = { error ->
                    if (containsCode(error.code)) {
                        loginRequiredEvent.postValue(true)
                        true
                    } else {
                        false
                    }
                },
                showLoading = true,
            )
        }

        // Upgrade pricing chains two requests: the max-upgradation lookup first, then the SKU
        // request with its courseNum, or with null when the lookup result is null. The !! makes a
        // null repository result throw inside the block instead of reaching success.
        if (courseWrapper.value?.uiData?.price?.type == CoursePriceStatus.Upgrade) {
            launchRequest(
                block = {
                    repository.fetchMaxUpgradationCourse()!!
                },
                success = {
                    maxUpgradationCourse = it
                    fetchSku(it?.courseNum)
                },
                error = { error ->
                    if (containsCode(error.code)) {
                        loginRequiredEvent.postValue(true)
                        return@launchRequest true
                    }
                    return@launchRequest false
                },
                showLoading = true,
            )
        } else {
            // Without upgrade pricing, the SKU request is sent with no course number.
            fetchSku(null)
        }
    }

    private fun isAuthError(e: ServerException): Boolean {
        // These three codes count as auth errors. They are the only errors still handled when a
        // request has gone stale.
        return e.code == 50015 || e.code == 50021 || e.code == 50022
    }

    // 组合商品无规格分类时，按选项整理为单一分类；无法整理时返回 null
    private fun normalizeSkuOptions(
        skuTypes: List<ProductSkuTypeBean>?,
        skuLocals: List<ProductSkuLocalBean>
    ): Pair<List<ProductSkuTypeBean>, List<ProductSkuLocalBean>>? {
        // Example with no types: SKUs with options [A], [B] and [A] give one type with options [A,
        // B] and three SKUs of one option each. A SKU with zero or two options, or with a blank
        // option, makes the whole result null.
        if (skuLocals.isEmpty()) return null
        if (!skuTypes.isNullOrEmpty()) {
            // When types already exist, both lists are returned unchanged.
            return skuTypes to skuLocals
        }
        // A single SKU may have zero or one option. A missing or blank option is replaced by a
        // blank one, and more than one option returns null.
        if (skuLocals.size == 1) {
            val sku = skuLocals.first()
            if (sku.options.size > 1) return null
            val option = sku.options.firstOrNull()?.takeIf { it.isNotBlank() } ?: ""
            return listOf(ProductSkuTypeBean("", listOf(option))) to
                listOf(sku.copy(options = mutableListOf(option)))
        }
        // With several SKUs, each must have exactly one option.
        if (!skuLocals.all { it.options.size == 1 }) return null
        // The return inside this inline lambda leaves normalizeSkuOptions itself, so one blank
        // option drops the whole bundle.
        val options = skuLocals.map { sku ->
            sku.options.firstOrNull()?.takeIf { it.isNotBlank() } ?: return null
        }
        // distinct removes repeated options from the type while every SKU stays in the list.
        val types = listOf(ProductSkuTypeBean("", options.distinct()))
        // copy gives each SKU its own new mutable option list instead of sharing the original.
        return types to skuLocals.map { sku -> sku.copy(options = mutableListOf(sku.options.first())) }
    }

    // 返回详情是否已刷新并应用
    internal suspend fun refreshDetailAndHandleFailure(
        credentialSnapshot: AuthRequestSnapshot,
    ): Boolean {
        // Applied gives true. Stale gives false with no error handling. Failed gives false, and
        // its error is handled unless it is stale and not an auth error: a stale 50021 still
        // reaches handleServerError, a stale network failure does not.
        return when (val refreshOutcome = refreshDetailInCurrentLoading(credentialSnapshot)) {
            DetailRefreshOutcome.Applied -> true
            DetailRefreshOutcome.Stale -> false
            is DetailRefreshOutcome.Failed -> {
                // 过期的失败只处理认证错误
                if (!refreshOutcome.isStale || isAuthError(refreshOutcome.error)) {
                    handleServerError(refreshOutcome.error, credentialSnapshot)
                }
                false
            }
        }
    }

    // 不接管全页 loading，只发详情请求并应用仍然有效的结果
    private suspend fun refreshDetailInCurrentLoading(
        credentialSnapshot: AuthRequestSnapshot,
    ): DetailRefreshOutcome {
        // A null or blank productUuid yields a non-stale failure with code -1, so the caller
        // handles it.
        val productUuid = productUuid?.takeIf(String::isNotBlank)
            ?: return DetailRefreshOutcome.Failed(
                error = ServerException(-1, ""),
                isStale = false,
            )
        // If the token already changed, the refresh stops as Stale before taking a version, so a
        // running loadCourseDetail keeps its version.
        if (!AuthSessionManager.isCurrent(credentialSnapshot)) {
            return DetailRefreshOutcome.Stale
        }
        // Taking a version here makes any loadCourseDetail result still in flight stale.
        val requestVersion = requestGeneration.nextGeneration()
        try {
            // A null result throws at the !!, and the catch below turns that into Failed.
            val detailResult = repository.loadCourseDetail(productUuid, null)!!
            // Staleness is judged at the moment the failure comes back.
            if (!detailResult.isSuccess) {
                return DetailRefreshOutcome.Failed(
                    error = ServerException(detailResult.code, detailResult.msg),
                    isStale = !requestGeneration.isCurrent(requestVersion) ||
                        !AuthSessionManager.isCurrent(credentialSnapshot),
                )
            }
            // Both checks run before conversion, so a stale payload is never converted or applied.
            if (!requestGeneration.isCurrent(requestVersion) ||
                !AuthSessionManager.isCurrent(credentialSnapshot)
            ) {
                return DetailRefreshOutcome.Stale
            }
            // A payload that cannot be converted throws, and the catch below reports it as Failed.
            val productCourseWrapper = repository.toProductCourseWrapper(detailResult.data)
                ?: throw ServerException(-1, "")
            // The committer receives the same version and auth check together with
            // applyProductWrapper. Its Boolean result decides between Applied and Stale.
            val applied = LatestRequestResultCommitter(
                requestGeneration,
                requestVersion,
                { AuthSessionManager.isCurrent(credentialSnapshot) },
                ::applyProductWrapper,
            )
            return if (applied.commit(productCourseWrapper)) {
                DetailRefreshOutcome.Applied
            } else {
                DetailRefreshOutcome.Stale
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still cancels instead of reporting a
            // failure.
            throw e
        } catch (e: Throwable) {
            // Every other throwable becomes a ServerException, marked stale if the version or
            // token moved on meanwhile.
            val serverException = ExceptionHandler.toServerException(e)
            return DetailRefreshOutcome.Failed(
                error = serverException,
                isStale = !requestGeneration.isCurrent(requestVersion) ||
                    !AuthSessionManager.isCurrent(credentialSnapshot),
            )
        }
    }

    // 分享需要的UI数据
    fun getShareUiModel(): ProductShareUiModel? {
        // Null when the repository is not a ProductDetailRepository.
        return (repository as? ProductDetailRepository)?.getShareUiModel()
    }

    fun getCourseSku() {
        if (productUuid == null) return
        internalHandleCourseSku(::requestCourseSku)
    }

    fun getProductSku() {
        // Stock-system products go through the course SKU flow, including its upgrade branch. All
        // other products fetch every product SKU, with deducted defaulting to 0.
        if (courseWrapper.value?.businessData?.stockType == ProductDetailBean.StockType.StockSystem.typeInt) {
            internalHandleCourseSku(::requestProductSku)
            return
        }
        launchRequest(
            block = {
                apiService.getAllProductSku(
                    productUuid!!,
                    courseWrapper.value?.businessData?.deducted ?: 0
                )
            },
            success = { data ->
                skuSingleProductListEvent.postValue(mutableListOf(
                    buildSkuProductUI(
                        courseWrapper.value,
                        data?.toSkuLocalList() ?: emptyList(),
                        (repository as ProductDetailRepository).getSkuTypes()
                            ?: emptyList()
                    )
                ))
            },
            showLoading = true,
        )
    }

    fun applyProductPayload(data: Any?) {
        // Applies a payload handed in from outside directly, without taking a version or checking
        // any auth snapshot.
        applyProductWrapper(repository.toProductCourseWrapper(data))
    }

    fun loadCourseDetail() {
        if (productUuid == null) return
        // The version is taken before the request, so a later load or refresh makes this one
        // stale.
        val requestVersion = requestGeneration.nextGeneration()
        // 捕获本次详情请求对应的 token 版本；结果和异常处理都以它判断是否过期
        val detailCredentialSnapshot = AuthSessionManager.captureSnapshot("product-detail")
        val resultCommitter = LatestRequestResultCommitter(
            requestGeneration,
            requestVersion,
            { AuthSessionManager.isCurrent(detailCredentialSnapshot) },
            { wrapper: ProductCourseWrapper? -> applyProductWrapper(wrapper) },
        )
        // The request runs with this load's snapshot. Its result is checked here and then again by
        // the committer before it is applied.
        launchRequest(
            block = {
                @Suppress("UNCHECKED_CAST")
                (repository.loadCourseDetail(productUuid!!, null) as BaseBean<Any?>)
            },
            success = {
                if (requestGeneration.isCurrent(requestVersion) &&
                    AuthSessionManager.isCurrent(detailCredentialSnapshot)
                ) {
                    resultCommitter.commit(repository.toProductCourseWrapper(it))
                }
            },
            error = {
                val isStale = !(requestGeneration.isCurrent(requestVersion) &&
                    AuthSessionManager.isCurrent(detailCredentialSnapshot))
                if (isStale && isAuthError(it)) {
                    handleServerError(it, detailCredentialSnapshot)
                }
                isStale
            },
            showLoading = true,
            authSnapshot = detailCredentialSnapshot,
        )
    }

    // 领取商品上未领取的优惠券，成功后刷新商品详情
    fun receiveCoupons() {
        // Captured before anything else, so every later check compares against the token present
        // at the tap.
        val requestSnapshot = AuthSessionManager.captureSnapshot("receive-product-coupon")
        // With no token, the auth flow runs with code 50022 and no request is sent.
        if (requestSnapshot.tokenSnapshot.isBlank()) {
            AuthSessionManager.handleAuthResult(50022, "", requestSnapshot)
            return
        }
        val productWrapper = courseWrapper.value ?: return
        // If every coupon on the product is already received, nothing happens.
        val unreceivedCouponUuids = ReceivableCouponPolicy.unreceivedUuids(productWrapper.uiData.receivableCoupons)
        if (unreceivedCouponUuids.isEmpty()) {
            return
        }
        val attemptId = couponReceiveGate.tryStartAttempt() ?: return
        // Set before the coroutine starts, so the loading state shows at once.
        couponLoadingLiveData.value = true

        viewModelScope.launch {
            // The lease is released in finally, whatever the outcome.
            val loadingLease = loadingChange.showDialog("")
            try {
                val body = ReceiveIdsBody()
                body.coupon_uuids = unreceivedCouponUuids.toTypedArray()
                body.receive_entrance = ""
                // The helper gets the request, an auth-failure handler and a detail refresh. A
                // BusinessFailureRefreshed result needs no further work here.
                val requestResult = executeCouponReceiveWithBusinessFailureRefresh(
                    { apiService.receiveProductCoupons(body, requestSnapshot.tokenSnapshot, SensorsDataUtil.getPresetPropertiesJson(), SensorsDataUtil.getCommonProperties()) },
                    { e -> handleAuthFailure(e.code, e.message, requestSnapshot) },
                    { refreshDetailAndHandleFailure(requestSnapshot) },
                )
                when (requestResult) {
                    is CouponReceiveRequestResult.Success -> {
                        val response = requestResult.response
                        // The decision weighs the response's success flag and counts, and the
                        // returned coupon uuids, against the uuids that were requested.
                        val decision = ReceivableCouponPolicy.decideReceive(
                            response.isSuccess,
                            response.msg,
                            response.data?.failed_count,
                            response.data?.success_count,
                            response.data?.coupons?.map { coupon -> coupon?.uuid },
                            unreceivedCouponUuids,
                        )
                        when (decision) {
                            is CouponReceiveDecision.Merge -> {
                                // Acted on only while the token is unchanged. The revision is read
                                // before the refresh and marked applied only if that refresh was
                                // applied.
                                if (AuthSessionManager.isCurrent(requestSnapshot)) {
                                    val changeVersion = CouponEntitlementChangeTracker.currentRevision()
                                    showToast.postValue("")
                                    if (refreshDetailAndHandleFailure(requestSnapshot)) {
                                        entitlementRefreshCursor.markApplied(changeVersion)
                                    }
                                }
                            }
                            is CouponReceiveDecision.Refresh -> {
                                if (AuthSessionManager.isCurrent(requestSnapshot)) {
                                    // A revision is recorded only for a successful response with
                                    // failures. For example, failed_count 2 records it, while
                                    // failed_count 0 or a failed response leaves the cursor alone.
                                    val changeVersion =
                                        if (response.isSuccess && (response.data?.failed_count ?: 0) > 0) {
                                            CouponEntitlementChangeTracker.currentRevision()
                                        } else {
                                            null
                                        }
                                    // The decision's own message wins. A failed response without
                                    // one gets the generic toast.
                                    val toastMessage = decision.toastMessage
                                    if (toastMessage != null) {
                                        showToast.postValue(toastMessage)
                                    } else if (!response.isSuccess) {
                                        showToast.postValue("")
                                    }
                                    // Only auth codes of a failed response are forwarded, before
                                    // the refresh runs.
                                    if (!response.isSuccess) {
                                        handleAuthFailure(response.code, response.msg, requestSnapshot)
                                    }
                                    if (refreshDetailAndHandleFailure(requestSnapshot) && changeVersion != null) {
                                        entitlementRefreshCursor.markApplied(changeVersion)
                                    }
                                }
                            }
                            // An invalid response only shows a toast, and only while the token is
                            // unchanged.
                            CouponReceiveDecision.InvalidResponse -> {
                                if (AuthSessionManager.isCurrent(requestSnapshot)) {
                                    showToast.postValue("")
                                }
                            }
                            else -> Unit
                        }
                    }
                    CouponReceiveRequestResult.BusinessFailureRefreshed -> Unit
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // A thrown error is handled while the token is current. After the token changes,
                // only auth errors are handled.
                val serverException = ExceptionHandler.toServerException(e)
                if (AuthSessionManager.isCurrent(requestSnapshot) || isAuthError(serverException)) {
                    handleServerError(serverException, requestSnapshot)
                }
            } finally {
                loadingLease.release()
                // Only the attempt that finish accepts clears couponLoading.
                if (couponReceiveGate.finish(attemptId)) {
                    couponLoadingLiveData.value = false
                }
            }
        }
    }

    // 优惠券权益变化后刷新详情；返回是否已开始或仍有待刷新
    fun refreshForCouponEntitlementChangeIfNeeded(): Boolean {
        // When no refresh can begin, returns whether one is still pending, without launching
        // anything.
        val requestVersion =
            entitlementRefreshCursor.beginRefresh() ?: return entitlementRefreshCursor.isRefreshPending()
        // With no product, the refresh is completed as not applied and false is returned.
        if (productUuid.isNullOrBlank()) {
            entitlementRefreshCursor.completeRefresh(requestVersion, false)
            return false
        }
        viewModelScope.launch {
            val refreshLoading = loadingChange.showDialog("")
            // The snapshot is captured inside the coroutine, at the moment the refresh runs.
            val refreshSnapshot =
                AuthSessionManager.captureSnapshot("refresh-product-after-coupon")
            var applied = false
            try {
                applied = refreshDetailAndHandleFailure(refreshSnapshot)
            } finally {
                // Completed in finally, so the cursor is updated even when the refresh throws.
                entitlementRefreshCursor.completeRefresh(requestVersion, applied)
                refreshLoading.release()
            }
        }
        // True means a refresh was launched, not that it was applied.
        return true
    }

    fun refreshShoppingCartQuantity(
        isShowCart: Boolean = courseWrapper.value?.uiData?.buttonUI?.showCartBottom == true
    ) {
        // A page without the cart button skips this entirely.
        if (!isShowCart) return
        // Logged-out users get 0 without a request.
        if (!MyUtils.isLoggedIn()) {
            updateCartCount(0)
            return
        }
        launchRequest(
            block = { apiService.getCartQuantity() },
            success = { bean: CartQuantityBean? ->
                updateCartCount(bean?.count ?: 0)
            },
            showLoading = false,
        )
    }

    internal fun filterSkuData(skuData: List<CourseSkuYearBean>) {
        // Runs in viewModelScope, so it is cancelled together with the view model.
        viewModelScope.launch {
            applyFilteredSkuData(skuData, this@SingleCourseDetailViewModel)
        }
    }

    fun reservation(
        subscribePlanId: String? = null
    ) {
        // The product uuid is sent only for the Course type, and a missing courseType is sent as
        // Course. For example, a detail whose courseType is another value sends null for the uuid.
        launchRequest(
            block = {
                val businessData = courseWrapper.value?.businessData
                apiService.submitReservation(
                    ReservationBody(
                        if (businessData?.courseType == CourseType.Course.value) productUuid else null,
                        subscribePlanId,
                        courseWrapper.value?.businessData?.number,
                        courseWrapper.value?.businessData?.courseType ?: CourseType.Course.value,
                    )
                )
            },
            success = {
                reservedEvent.postValue(true)
            },
            showLoading = true,
        )
    }

    /**
     * The posted count is the added quantity. The cart total is fetched again afterwards.
     */
    fun addShoppingTrolley(body: AddCartRequest, count: Int) {
        launchRequest(
            block = { apiService.addToShoppingTrolley(body) },
            success = {
                addToCartEvent.postValue(count)
                refreshShoppingCartQuantity()
            },
            showLoading = true,
        )
    }

    fun checkWaitPayOrder(params: Any) {
        // An unpaid order with a non-empty number is reported. Otherwise the caller's params are
        // echoed back so it can continue.
        launchRequest(
            block = { apiService.getUnpaidOrder(productUuid) },
            success = { bean: UnpaidOrderBean? ->
                val unpaidOrder = bean?.takeIf { !it.number.isNullOrEmpty() }
                if (unpaidOrder != null) {
                    unpaidOrderEvent.postValue(unpaidOrder)
                } else {
                    waitPayOrderEvent.postValue(params)
                }
            },
            showLoading = true,
        )
    }

    fun checkoutProduct(body: CheckProductBody) {
        // Error routing order matters: a matching message wins first, then 50077, then any code
        // other than 50401 and 50402 goes to MyUtils.handleServiceError, and 50401 or 50402 reach
        // purchaseErrorEvent. The lambda always returns true.
        launchRequest(
            block = { checkoutProductCall(body, this@SingleCourseDetailViewModel) },
            success = { bean: CheckOrderBean? ->
                checkOrderEvent.postValue(bean)
            },
            error = { error ->
                if (TextUtils.equals(getString(R.string.service_error_normal_tip), error.message) ||
                    containsMessage(error.message)
                ) {
                    loginRequiredEvent.postValue(true)
                } else if (error.code == 50077) {
                    serverErrorEvent.postValue(error)
                } else if (error.code != 50401 && error.code != 50402) {
                    MyUtils.handleServiceError(ActivityUtils.getTopActivity(), error.code, error.message, productUuid, 0)
                } else {
                    purchaseErrorEvent.postValue(error)
                }
                true
            },
            showLoading = true,
        )
    }

    fun checkoutShoppingTrolleyProduct(body: AddCartRequest) {
        // Uses the same error routing as checkoutProduct, with the same order of checks.
        launchRequest(
            block = { apiService.addCartAndCheckout(body) },
            success = { bean: CheckOrderBean? ->
                checkOrderEvent.postValue(bean)
            },
            error = { error ->
                if (TextUtils.equals(getString(R.string.service_error_normal_tip), error.message) ||
                    containsMessage(error.message)
                ) {
                    loginRequiredEvent.postValue(true)
                } else if (error.code == 50077) {
                    serverErrorEvent.postValue(error)
                } else if (error.code != 50401 && error.code != 50402) {
                    MyUtils.handleServiceError(ActivityUtils.getTopActivity(), error.code, error.message, productUuid, 0)
                } else {
                    purchaseErrorEvent.postValue(error)
                }
                true
            },
            showLoading = true,
        )
    }

    fun getBundleProductSku() {
        // Other repositories have no bundle SKUs, so nothing happens.
        val productRepository = repository as? ProductDetailRepository ?: return
        // A fixed bundle that can be added to the cart builds its single SKU locally, without a
        // request.
        if (isFixedBundleAddableToCart()) {
            buildSingleProductSku(productRepository)
            return
        }
        launchRequest(
            block = {
                apiService.getBundleProductSku(
                    productUuid!!,
                    courseWrapper.value?.businessData?.deducted ?: 0
                )
            },
            success = { list ->
                val isReserve = courseWrapper.value?.businessData?.isReserve ?: false
                val skuProducts = list?.mapNotNull { bundle ->
                    val skuTypes = productRepository.getSkuTypesByProductId(bundle.productId)
                    // SKU types are looked up per bundled product, and a missing skuList becomes
                    // empty.
                    val skuLocals = bundle.skuList?.toSkuLocalList() ?: emptyList()
                    // Bundles whose options cannot be normalized are dropped from the list.
                    normalizeSkuOptions(skuTypes, skuLocals)?.let { (normalizedTypes, normalizedSkus) ->
                        createSkuProductUI(
                            bundle.productName ?: "",
                            bundle.productImages?.firstOrNull(),
                            isReserve,
                            normalizedSkus,
                            normalizedTypes
                        )
                    }
                }
                if (!skuProducts.isNullOrEmpty()) {
                    // Posts only when at least one bundle produced SKU UI data; otherwise a toast
                    // is shown.
                    skuSingleProductListEvent.postValue(skuProducts)
                } else {
                    showToast.postValue("\u6682\u65e0\u53ef\u9009\u89c4\u683c")
                }
            },
            showLoading = true,
        )
    }

    fun showBundledRightsDialog(type: KeyAttributeTextType) {
        // Protection and Distribution open rights dialogs, Other opens the normal-info dialog, and
        // any other type posts nothing.
        val tempBundledRightsEvent: BundledRightsDialogModel? = when (type) {
            KeyAttributeTextType.Protection,
            KeyAttributeTextType.Distribution,
            -> {
                buildBundledRightsDialogModel(type)
            }
            KeyAttributeTextType.Other -> buildBundledNormalInfoModel()
            else -> null
        }
        tempBundledRightsEvent?.let { bundledRightsEvent.postValue(it) }
    }

    // 套装内各商品的保障/配送权益
    private fun buildBundledRightsDialogModel(type: KeyAttributeTextType): BundledRightsDialogModel? {
        // Without bundled rights, no dialog is built.
        val bundledRights = courseWrapper.value?.uiData?.bundledRights ?: return null
        val isProtection = type == KeyAttributeTextType.Protection
        val isDistribution = type == KeyAttributeTextType.Distribution
        // Null entries, and products with no rights of the chosen type, are left out. If none
        // remain, null is returned.
        val dialogItems = bundledRights.mapNotNull { productRights ->
            if (productRights == null) return@mapNotNull null
            val rights = when {
                isProtection -> productRights.normalRights
                isDistribution -> productRights.distributionRights
                else -> null
            }?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
            BundledRightsDialogItem(productRights.productName, rights)
        }
        if (dialogItems.isEmpty()) return null
        // The title and color follow the type: the protection color for Protection, otherwise the
        // distribution color.
        return BundledRightsDialogModel(
            dialogItems,
            if (isProtection) "" else "",
            if (isProtection) ProductProtectionColor else ProductDistributionColor,
        )
    }

    // 套装内各商品的普通信息
    private fun buildBundledNormalInfoModel(): BundledRightsDialogModel? {
        val bundledNormalInfo =
            courseWrapper.value?.uiData?.bundledNormalInfo?.takeIf { it.isNotEmpty() } ?: return null
        val dialogItems = bundledNormalInfo.mapNotNull { info ->
            val rights = info.attributeLabels?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
            BundledRightsDialogItem(info.name, rights)
        }
        // The title comes from normalInfoModel, which builds that model on first use.
        return BundledRightsDialogModel(
            dialogItems,
            normalInfoModel.title,
            ProductNormalInfoColor,
        )
    }

    internal fun applyProductWrapper(productWrapper: ProductCourseWrapper?) {
        // A null wrapper or a missing uuid keeps the current productUuid, so later refreshes
        // target the same product.
        productUuid = productWrapper?.businessData?.uuid ?: productUuid
        // Written with value, so this must run on the main thread.
        mutableCourseWrapper.value = productWrapper
    }
}
