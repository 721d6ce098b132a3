/*
 * Loads one tour product's detail and exposes it to the screen as LiveData: the detail, a share
 * model, the buy-button state, receivable coupons and one-shot events for SKU data, reservation,
 * order checks and errors. Every detail load goes through a shared LatestRequestGeneration, so
 * only the newest request's result reaches applyDetail, which also derives the button state.
 * Coupon receipt runs one attempt at a time through CouponReceiveOperationGate.
 * ReceivableCouponPolicy then decides whether to merge the received coupons locally or refetch the
 * detail. Applied entitlement revisions are recorded in CouponEntitlementRefreshCursor so a later
 * refreshForCouponEntitlementChangeIfNeeded can skip them, and results tied to a session are
 * applied only while the AuthSessionManager snapshot taken at the start is still current.
 */
package com.melrevex.fxvip.ui.tour.viewmodel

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
import com.melrevex.fxvip.api.containsMessage
import com.melrevex.fxvip.api.tourService
import com.melrevex.fxvip.app.CourseType
import com.melrevex.fxvip.auth.AuthSessionManager
import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.CheckOrderBean
import com.melrevex.fxvip.bean.body.ReceiveIdsBody
import com.melrevex.fxvip.bean.body.ReservationBody
import com.melrevex.fxvip.bean.local.product.CouponReceiveDecision
import com.melrevex.fxvip.bean.local.product.CouponReceiveOperationGate
import com.melrevex.fxvip.bean.local.product.ReceivableCouponPolicy
import com.melrevex.fxvip.bean.local.product.ReceivableCouponUiModel
import com.melrevex.fxvip.bean.local.product.sku.SkuSingleProductUIBean
import com.melrevex.fxvip.bean.product.CheckProductBody
import com.melrevex.fxvip.bean.tour.TourProductDetailBean
import com.melrevex.fxvip.bean.tour.TourProductSkuBean
import com.melrevex.fxvip.bean.tour.TourProductStatus
import com.melrevex.fxvip.ui.coupon.CouponEntitlementChangeTracker
import com.melrevex.fxvip.ui.coupon.CouponEntitlementRefreshCursor
import com.melrevex.fxvip.ui.coupon.CouponReceiveRequestResult
import com.melrevex.fxvip.ui.coupon.LatestRequestGeneration
import com.melrevex.fxvip.ui.coupon.LatestRequestResultCommitter
import com.melrevex.fxvip.ui.coupon.executeCouponReceiveWithBusinessFailureRefresh
import com.melrevex.fxvip.ui.course.share.ProductShareUiModel
import com.melrevex.fxvip.ui.course.utils.createSkuProductUI
import com.melrevex.fxvip.ui.course.utils.toSkuLocalList
import com.melrevex.fxvip.ui.tour.repository.TourDetailBaseRepository
import com.melrevex.fxvip.ui.tour.repository.TourProductDetailRepository
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.SensorsDataUtil
import com.melrevex.fxvip.utils.extensions.getString
import com.melrevex.fxvip.utils.extensions.handleServerError
import com.melrevex.fxvip.utils.extensions.launchRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The repository may be null or any TourDetailBaseRepository, but coupon receipt, entitlement
 * refresh, the share model and the full SKU list only work when it is a
 * TourProductDetailRepository.
 */
class TourProductDetailViewModel(
    private val repository: TourDetailBaseRepository?
) : BaseViewModel() {
    
    /**
     * Set and read only through setUuid and getUuid; the loading methods take their uuid as a
     * parameter or from detailData instead.
     */
    private var uuid: String? = null


    private val detailData = MutableLiveData<TourProductDetailBean>()
    val detail: LiveData<TourProductDetailBean> = detailData
    private val shareData = MutableLiveData<ProductShareUiModel>()
    val share: LiveData<ProductShareUiModel> = shareData
    /**
     * Holds enabled flag, label text and a status code; the code is a TourProductBuyButtonStatus
     * code except for stop-sale and sold-out, which carry TourProductStatus values.
     */
    private val buttonStateData = MutableLiveData<Triple<Boolean, String, Int>>()
    val buttonState: LiveData<Triple<Boolean, String, Int>> = buttonStateData
    /**
     * The EventLiveData fields carry one-shot results and are exposed through the getter functions
     * below rather than as properties.
     */
    private val skuList = EventLiveData<List<SkuSingleProductUIBean>>()
    private val skuPairs = EventLiveData<Pair<Int, List<TourProductSkuBean>>>()
    private val refreshRequired = EventLiveData<Boolean>()
    private val errorEvent = EventLiveData<ServerException>()
    private val reserveResult = EventLiveData<Boolean>()
    private val checkOrderResult = EventLiveData<CheckOrderBean>()
    /**
     * Hands out an attempt id only when no coupon receipt is running, so repeated taps cannot send
     * overlapping requests.
     */
    private val couponReceiveGate = CouponReceiveOperationGate()
    private val couponRefreshCursor = CouponEntitlementRefreshCursor()
    /**
     * Shared by getDetail, refreshDetailInCurrentLoading and the coupon merge; each bump
     * invalidates every detail result still in flight.
     */
    private val requestGeneration = LatestRequestGeneration()
    /**
     * True while a coupon receipt attempt runs; it is reset only when the gate confirms the
     * finishing attempt.
     */
    private val loadingState = MutableLiveData<Boolean>(false)
    val loadingStateLive: LiveData<Boolean> = loadingState

    private val receivableCouponsData =
        MutableLiveData<List<ReceivableCouponUiModel>>(emptyList())
    val receivableCoupons: LiveData<List<ReceivableCouponUiModel>> = receivableCouponsData

    /**
     * Only these three codes are forwarded to AuthSessionManager; any other code is ignored here.
     */
    private fun handleAuthFailure(code: Int, message: String?, snapshot: AuthRequestSnapshot) {
        when (code) {
            50015, 50021, 50022 -> AuthSessionManager.handleAuthResult(code, message, snapshot)
        }
    }

    /**
     * Uses the same code set as handleAuthFailure, so receiveCoupons can still report auth errors
     * after the session snapshot has gone stale.
     */
    private fun isAuthException(error: ServerException): Boolean {
        return error.code == 50015 || error.code == 50021 || error.code == 50022
    }

    /**
     * Refetches the detail inside a caller's loading dialog and returns true only if the result
     * was applied. It returns false when a newer request superseded it, and it throws when still
     * current on a blank uuid, an unsuccessful response or missing data. Example: if getDetail
     * starts during the fetch, the generation moves on and this call returns false, even if its
     * own request failed.
     */
    private suspend fun refreshDetailInCurrentLoading(
        bean: TourProductDetailBean,
        repository: TourProductDetailRepository
    ): Boolean {
        val uuid = bean.uuid?.takeIf { it.isNotBlank() } ?: throw ServerException(-1, "")
        // Taking a new generation here also cancels the commit of any getDetail still in flight.
        val generation = requestGeneration.nextGeneration()
        try {
            val response = repository.getProductDetail(uuid)
            // A newer request has started meanwhile: drop this result.
            if (!requestGeneration.isCurrent(generation)) return false
            if (!response.isSuccess) throw ServerException(response.code, response.msg)
            val data = response.data ?: throw ServerException(-1, "")
            applyDetail(data)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            // An error from a superseded request is swallowed and reported as "not applied".
            if (requestGeneration.isCurrent(generation)) throw error
            return false
        }
        return true
    }

    /**
     * Sets coupons, detail and share model, then picks the button state in the priority order
     * noted below. A null bean clears coupons and falls through every check to an enabled BUY
     * state, because null == false and null == true are both false.
     */
    private fun applyDetail(bean: TourProductDetailBean?) {
        receivableCouponsData.value = bean?.receivableCoupons ?: emptyList()
        detailData.value = bean
        // This stays null unless the repository is a TourProductDetailRepository.
        shareData.value = (repository as? TourProductDetailRepository)?.getShareUiModel()
        // 按钮状态：已购买 > 筹备中 > 预约 > 全部停售 > 全部售罄 > 购买
        if (bean?.isOwned == true) {
            // Owned products also switch every tour to reserve status before the button is set.
            bean.tours?.forEach { it.switchStatusToReserve() }
            buttonStateData.value = Triple(
                true,
                "已购买 去查看",
                TourProductBuyButtonStatus.OWNED.code
            )
        } else if (bean?.isEnable == false) {
            buttonStateData.value = Triple(
                false,
                "筹备中，待课程上架...",
                TourProductBuyButtonStatus.NOT_SALE.code
            )
        } else if (bean?.isReserve == true) {
            bean.tours?.forEach {
                it.switchStatusToReserve()
            }
            buttonStateData.value = Triple(true, "", TourProductBuyButtonStatus.RESERVE.code)
        } else {
            // all() returns true on an empty list, so a product with an empty tours list shows the
            // stop-sale state, while null tours yields false here.
            val allStopSale = bean?.tours?.all { it.status?.tag == TourProductStatus.STOP_SALE.value } == true
            if (allStopSale) {
                buttonStateData.value = Triple(
                    false,
                    "暂停售卖，稍后查看",
                    TourProductStatus.STOP_SALE.value
                )
            } else {
                // A mix such as one stop-sale tour and one sold-out tour passes neither check and
                // ends in BUY.
                val allSoldOut = bean?.tours?.all { it.status?.tag == TourProductStatus.SOLD_OUT.value } == true
                if (allSoldOut) {
                    buttonStateData.value = Triple(
                        false,
                        "",
                        TourProductStatus.SOLD_OUT.value
                    )
                } else {
                    buttonStateData.value = Triple(
                        true,
                        "",
                        TourProductBuyButtonStatus.BUY.code
                    )
                }
            }
        }
    }

    /**
     * Receives every unreceived coupon on the current detail in one request. A blank token is
     * handled as an auth failure with code 50022 and no request is sent. The call returns silently
     * when there is no detail, nothing to receive, no detail repository, or another attempt
     * already running.
     */
    fun receiveCoupons() {
        val authSnapshot = AuthSessionManager.captureSnapshot("receive-tour-product-coupon")
        if (authSnapshot.tokenSnapshot.isBlank()) {
            AuthSessionManager.handleAuthResult(
                50022,
                "",
                authSnapshot
            )
            return
        }
        val detail = detail.value ?: return
        val receivableUuids = ReceivableCouponPolicy
            .unreceivedUuids((receivableCoupons.value ?: detail.receivableCoupons)!!)
        if (receivableUuids.isEmpty()) return
        val repository = repository as? TourProductDetailRepository ?: return
        val attemptId = couponReceiveGate.tryStartAttempt() ?: return
        // Set before launching so the UI reflects the attempt at once; the finally block clears
        // it.
        loadingState.value = true
        viewModelScope.launch {
            // The dialog lease is released in finally on every path, including cancellation.
            val dialogLease = loadingChange.showDialog("")
            try {
                // Runs the request with a callback for business failures and a refresh action. The
                // result is either Success carrying the response or BusinessFailureRefreshed,
                // which needs no further work here.
                val result = executeCouponReceiveWithBusinessFailureRefresh(
                    request = {
                        val body = ReceiveIdsBody()
                        body.coupon_uuids = receivableUuids.toTypedArray()
                        body.receive_entrance = ""
                        apiService.receiveProductCoupons(
                            body,
                            authSnapshot.tokenSnapshot,
                            SensorsDataUtil.getPresetPropertiesJson(),
                            SensorsDataUtil.getCommonProperties()
                        )
                    },
                    onBusinessFailure = { error ->
                        if (AuthSessionManager.isCurrent(authSnapshot)) {
                            // The toast and auth handling run only for the session that started
                            // the request, so a logout or re-login meanwhile hides the old
                            // session's messages.
                            showToast.postValue(error.message?.takeIf { it.isNotBlank() } ?: "")
                            handleAuthFailure(error.code, error.message, authSnapshot)
                        }
                    },
                    refresh = {
                        refreshDetailInCurrentLoading(detail, repository)
                    }
                )
                // The decision combines response success, failed and success counts, and the
                // returned coupon uuids with the uuids that were requested.
                when (result) {
                    is CouponReceiveRequestResult.Success -> {
                        val response = result.response
                        when (
                            val decision = ReceivableCouponPolicy.decideReceive(
                                response.isSuccess,
                                response.msg,
                                response.data?.failed_count,
                                response.data?.success_count,
                                response.data?.coupons?.map { it?.uuid },
                                receivableUuids
                            )
                        ) {
                            is CouponReceiveDecision.Merge -> {
                                if (AuthSessionManager.isCurrent(authSnapshot)) {
                                    // Bumping the generation stops a detail load started before
                                    // the receipt from later overwriting the merged coupon list.
                                    requestGeneration.nextGeneration()
                                    // The revision is read before the merge and then marked
                                    // applied, so the entitlement-change refresh does not refetch
                                    // for a change already shown locally.
                                    val changeRevision =
                                        CouponEntitlementChangeTracker.currentRevision()
                                    val currentCoupons =
                                        receivableCoupons.value ?: detail.receivableCoupons
                                    receivableCouponsData.value = ReceivableCouponPolicy.markReceived(
                                        currentCoupons!!,
                                        decision.receivedUuids
                                    )
                                    showToast.postValue("")
                                    couponRefreshCursor.markApplied(changeRevision)
                                }
                            }

                            is CouponReceiveDecision.Refresh -> {
                                val isCurrentSession = AuthSessionManager.isCurrent(authSnapshot)
                                var changeRevision: Long? = null
                                if (isCurrentSession) {
                                    // A revision is captured only for a successful response that
                                    // reports failed coupons; other refresh cases mark nothing.
                                    changeRevision =
                                        if (
                                            response.isSuccess &&
                                            (response.data?.failed_count ?: 0) > 0
                                        ) {
                                            CouponEntitlementChangeTracker.currentRevision()
                                        } else {
                                            null
                                        }
                                    val toastMessage = decision.toastMessage
                                    if (toastMessage != null) {
                                        showToast.postValue(toastMessage)
                                    } else if (!response.isSuccess) {
                                        showToast.postValue("")
                                    }
                                    // Only unsuccessful responses carry a code worth routing to
                                    // auth handling.
                                    if (!response.isSuccess) {
                                        handleAuthFailure(
                                            response.code,
                                            response.msg,
                                            authSnapshot
                                        )
                                    }
                                }
                                // The revision is marked applied only if the refetch was actually
                                // applied and not superseded by a newer load.
                                if (isCurrentSession && refreshDetailInCurrentLoading(detail, repository)) {
                                    changeRevision?.let {
                                        couponRefreshCursor.markApplied(it)
                                    }
                                }
                            }

                            // A malformed response is neither merged nor refreshed.
                            CouponReceiveDecision.InvalidResponse -> {
                                if (AuthSessionManager.isCurrent(authSnapshot)) {
                                    showToast.postValue("")
                                }
                            }
                        }
                    }

                    CouponReceiveRequestResult.BusinessFailureRefreshed -> Unit
                }
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                // Any throwable is normalised; it is reported if the session is unchanged or if it
                // is an auth error, so auth failures still reach the handler after a session
                // switch.
                val serverError = ExceptionHandler.toServerException(error)
                if (
                    AuthSessionManager.isCurrent(authSnapshot) ||
                    isAuthException(serverError)
                ) {
                    handleServerError(serverError, authSnapshot)
                }
            } finally {
                dialogLease.release()
                // loadingState is cleared only when finish returns true for this attempt id.
                if (couponReceiveGate.finish(attemptId)) {
                    loadingState.value = false
                }
            }
        }
    }

    /**
     * Returns whether a refresh is running or pending. If the cursor has nothing new to begin, it
     * reports the cursor's pending flag; without detail or a detail repository it closes the
     * refresh as failed and returns false; otherwise it launches the refetch and returns true.
     */
    fun refreshForCouponEntitlementChangeIfNeeded(): Boolean {
        val revision = couponRefreshCursor.beginRefresh() ?: return couponRefreshCursor.isRefreshPending()
        val detail = detail.value
        val repository = repository as? TourProductDetailRepository
        if (detail == null || repository == null) {
            couponRefreshCursor.completeRefresh(revision, false)
            return false
        }
        viewModelScope.launch {
            val dialogLease = loadingChange.showDialog("")
            var succeeded = false
            try {
                // succeeded stays false on error or supersession, and that outcome is what
                // completeRefresh receives.
                succeeded = refreshDetailInCurrentLoading(detail, repository)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                // No snapshot was taken at the start, so a fresh one is captured for error
                // handling.
                handleServerError(
                    ExceptionHandler.toServerException(error),
                    AuthSessionManager.captureSnapshot("refresh-tour-after-coupon")
                )
            } finally {
                couponRefreshCursor.completeRefresh(revision, succeeded)
                dialogLease.release()
            }
        }
        return true
    }

    /**
     * Posts true on success; errors go to launchRequest's default handling.
     */
    fun reservation(skuInfo: String, type: String) {
        launchRequest(
            block = { reservationBody(type, skuInfo) },
            success = { reserveResult.postValue(true) }
        )
    }

    /**
     * A course sends the detail uuid, a commodity sends the detail number, and any other type
     * sends neither.
     */
    private suspend fun reservationBody(type: String, skuInfo: String): BaseBean<*> {
        return apiService.submitReservation(
            ReservationBody(
                if (type == CourseType.Course.value) detailData.value?.uuid else null,
                skuInfo,
                if (type == CourseType.Commodity.value) detailData.value?.number else null,
                type
            )
        )
    }

    fun setUuid(uuid: String?) {
        this.uuid = uuid
    }

    /**
     * Every error is toasted. A generic service tip or a containsMessage match asks the screen to
     * refresh, code 50077 is posted as an error event, and anything else goes to
     * MyUtils.handleServiceError with the top activity and detail uuid.
     */
    fun checkoutProduct(body: CheckProductBody) {
        launchRequest(
            block = { apiService.checkProductOrder(body) },
            success = { checkOrderResult.postValue(it) },
            error = {
                showToast.postValue(it.message)
                if (TextUtils.equals(getString(R.string.service_error_normal_tip), it.message) || containsMessage(it.message)) {
                    refreshRequired.postValue(true)
                } else if (it.code == 50077) {
                    errorEvent.postValue(it)
                } else {
                    MyUtils.handleServiceError(
                        ActivityUtils.getTopActivity(),
                        it.code,
                        it.message,
                        detailData.value?.uuid ?: "",
                        0
                    )
                }
                true
            },
            showLoading = true
        )
    }

    fun getCheckOrderResult(): EventLiveData<CheckOrderBean> = checkOrderResult
    /**
     * Each call takes a new generation, so only the last of several overlapping calls reaches
     * applyDetail. It falls back to tourService when no repository was given, and it shows loading
     * only on refresh.
     */
    fun getDetail(uuid: String, refresh: Boolean = false) {
        val generation = requestGeneration.nextGeneration()
        val committer = LatestRequestResultCommitter<TourProductDetailBean>(
            requestGeneration,
            generation,
            onCommit = ::applyDetail
        )
        launchRequest(
            block = {
                (repository?.getProductDetail(uuid) ?: tourService.getProductDetail(uuid))!!
            },
            success = { bean -> committer.commit(bean) },
            showLoading = refresh
        )
    }

    fun getErrorEvent(): EventLiveData<ServerException> = errorEvent
    fun getReserveResult(): EventLiveData<Boolean> = reserveResult
    fun getUuid(): String? = uuid
    fun getSkuList(): EventLiveData<List<SkuSingleProductUIBean>> = skuList
    /**
     * With the detail repository, the full SKU list is wrapped in one SkuSingleProductUIBean whose
     * image falls back from a blank preview to the background image. Otherwise the activity tours
     * are fetched and posted with the caller's type value echoed back unchanged.
     */
    fun getSku(type: Int = -1) {
        if (repository is TourProductDetailRepository) {
            launchRequest(
                block = {
                    apiService.getAllProductSku(
                        detailData.value?.uuid ?: "",
                        repository.getDeductedFlag()
                    )
                },
                success = { list ->
                    val bean = detailData.value
                    skuList.postValue(
                        listOf(
                            createSkuProductUI(
                                bean?.name ?: "",
                                bean?.previewImage?.takeIf { it.isNotBlank() }
                                    ?: detailData.value?.backgroundImageURL ?: "",
                                detailData.value?.isReserve ?: false,
                                list?.toSkuLocalList() ?: emptyList(),
                                repository.getSkuTypes() ?: emptyList()
                            )
                        )
                    )
                },
                showLoading = true
            )
        } else {
            launchRequest(
                block = {
                    tourService.getActivityTours(
                        detailData.value?.uuid ?: ""
                    )
                },
                success = { data ->
                    if (detailData.value?.isReserve == true && data != null) {
                        // The beans are changed in place, and these same objects are posted just
                        // below, so receivers see reserve status.
                        data.toList().forEach { bean ->
                            bean.switchStatusToReserve()
                        }
                    }
                    skuPairs.postValue(Pair(type, data?.toList() ?: emptyList()))
                },
                showLoading = true
            )
        }
    }

    fun getSkuPairs(): EventLiveData<Pair<Int, List<TourProductSkuBean>>> = skuPairs
    fun getRefreshRequired(): EventLiveData<Boolean> = refreshRequired

    /**
     * These codes share the Int slot of buttonState with the TourProductStatus values used for
     * stop-sale and sold-out.
     */
    enum class TourProductBuyButtonStatus(val code: Int) {
        OWNED(0),
        BUY(1),
        RESERVE(2),
        NOT_SALE(3)
    }
}
