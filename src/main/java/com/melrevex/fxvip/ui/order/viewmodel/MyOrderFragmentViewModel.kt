/*
 * Drives an order screen that pages through orders and then, once they run out, through
 * recommended courses. refresh picks one of three order queries by pageConfig, and every
 * successful order page goes into orderPagingHelper. When a page reports it is the last, the base
 * class's loadPage(true) starts the course list. Later refreshes see loadingStatus true and call
 * loadMore instead. The single-order actions each send one request and report success through
 * their own EventLiveData.
 */
package com.melrevex.fxvip.ui.order.viewmodel

import com.melrevex.common.base.BasePagingViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.common.base.PagingHelper
import com.melrevex.fxvip.api.RequestAction
import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.OrderListPageConfig
import com.melrevex.fxvip.bean.CancelReansonBean
import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.bean.OrderBean
import com.melrevex.fxvip.bean.body.CancelReturnBody
import com.melrevex.fxvip.bean.body.ConfirmReceiptBody
import com.melrevex.fxvip.ui.order.model.OrderTab
import com.melrevex.fxvip.utils.WechatUtils
import com.melrevex.fxvip.utils.extensions.requestSingleAction
import org.apache.commons.lang3.StringUtils

/**
 * Lists orders first, then recommended courses once the orders run out; courseList comes from the
 * base paging helper and orderList from orderPagingHelper.
 */
class MyOrderFragmentViewModel : BasePagingViewModel<CourseBean>() {
    /**
     * Not read here; reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var tab: OrderTab
    /**
     * Guards only loadPageData, not the order requests. It is cleared in requestSingleAction's
     * trailing block, so a course call arriving before that block runs is dropped, not queued.
     */
    private var loading = false

    /**
     * Set this before calling refresh. The default is Normal with an empty status query.
     */
    var pageConfig: OrderListPageConfig = OrderListPageConfig.Normal("")

    private val orderPagingHelper = PagingHelper<OrderBean>()

    /**
     * Shares orderPagingHelper's last-page event, so true means no order pages are left.
     */
    val loadingStatus: EventLiveData<Boolean> = orderPagingHelper.lastPageEvent

    val orderList = orderPagingHelper.items

    val courseList = items
    val cancelReasons = EventLiveData<Pair<String, List<CancelReansonBean>>>()

    val cancelOrderResult = EventLiveData<Boolean>()
    val confirmReceiptResult = EventLiveData<Boolean>()
    val cancelReturnResult = EventLiveData<Boolean>()

    /**
     * Asks for recommended courses ten per page and hands the response to the base class's
     * handlePage.
     */
    override fun loadPageData(page: Int) {
        if (loading) return
        loading = true
        requestSingleAction(
            action = RequestAction(
                key = "recommend",
                block = { apiService.getRecommendCourses(page, 10) },
                onSuccess = { bean -> handlePage(bean) }
            )
        ) {
            blockedEvent.postValue(Unit)
            loading = false
        }
    }

    /**
     * With clean true, both pagers restart and the first order page is requested. With clean
     * false, it either fetches the next order page or, once orders are exhausted, pages courses.
     * Example: if Normal orders end on page 2, that response starts courses, and the next
     * refresh(false) calls loadMore.
     */
    fun refresh(clean: Boolean) {
        if (clean) {
            orderPagingHelper.reset()
            // Must be cleared before the check below; otherwise a clean refresh after orders ran
            // out would jump straight to courses.
            loadingStatus.value = false
            resetPaging()
        }
        if (loadingStatus.value == true) {
            loadMore()
            return
        }

        when (pageConfig) {
            is OrderListPageConfig.Normal -> {
                requestNormalOrder()
            }

            is OrderListPageConfig.GoodsReview -> {
                requestWaitReviewOrder()
            }

            is OrderListPageConfig.GoodsRefund -> {
                requestGoodsRefundOrderAndNormalRefundOrder()
            }

        }
    }

    /**
     * Pages through after-sale refund records using the same order pager and the same handoff to
     * courses.
     */
    private fun requestGoodsRefundOrderAndNormalRefundOrder() {
        requestSingleAction(
            action = RequestAction(
                key = "refundOrderList",
                block = { apiService.getRefundAfterSales(orderPagingHelper.nextPage) },
                onSuccess = { bean ->
                    orderPagingHelper.onPageLoaded(bean)
                    if (bean?.isLastPage() == true) {
                        // The course list starts only after the final order page has been added.
                        loadPage(true)
                    }
                }
            )
        ) {
            blockedEvent.postValue(Unit)
        }
    }

    private fun requestNormalOrder() {
        requestSingleAction(
            action = RequestAction(
                key = "order",
                block = {
                    val normalConfig = pageConfig as? OrderListPageConfig.Normal
                    normalConfig?.statusQuery.let {
                        // pageConfig is read again when the block runs. Because let is not
                        // null-safe, a config that is no longer Normal sends a null status instead
                        // of skipping the request.
                        apiService.getOrderList(1, it, orderPagingHelper.nextPage, null, null, null, null)
                    }
                },
                onSuccess = { bean ->
                    orderPagingHelper.onPageLoaded(bean)
                    if (bean?.isLastPage() == true) {
                        loadPage(true)
                    }
                }
            )
        ) {
            blockedEvent.postValue(Unit)
        }
    }

    /**
     * Builds the status filter by comma-joining successStatuses, for example two statuses A and B
     * become "A,B".
     */
    private fun requestWaitReviewOrder() {
        requestSingleAction(
            action = RequestAction(
                key = "orderWaitReview",
                block = {
                    apiService.getOrderList(
                        1,
                        StringUtils.join(AppConstant.ORDER_STATUS.successStatuses(), ','),
                        orderPagingHelper.nextPage,
                        null,
                        null,
                        0,
                        null
                    )
                },
                onSuccess = { bean ->
                    orderPagingHelper.onPageLoaded(bean)
                    if (bean?.isLastPage() == true) {
                        loadPage(true)
                    }
                }
            )
        ) {
            blockedEvent.postValue(Unit)
        }
    }

    /**
     * params is passed unchanged to updateOrder. Only success posts a value (true); nothing here
     * posts false.
     */
    fun cancelOrder(orderNumber: String, params: HashMap<String, String>) {
        requestSingleAction(
            action = RequestAction(
                key = "cancelOrder",
                block = { apiService.updateOrder(orderNumber, params) },
                onSuccess = { cancelOrderResult.postValue(true) }
            ),
        )
    }

    /**
     * Sends the optional reason with the order number; the observer gets true on success only.
     */
    fun cancelReturn(orderNumber: String, reason: String?) {
        requestSingleAction(
            action = RequestAction(
                key = "confirmReceipt",
                block = { apiService.cancelAfterSale(CancelReturnBody(orderNumber, reason)) },
                onSuccess = { cancelReturnResult.postValue(true) }
            ),
        )
    }

    fun confirmReceipt(orderNumber: String, note: String?) {
        requestSingleAction(
            action = RequestAction(
                key = "confirmReceipt",
                block = { apiService.confirmReceipt(ConfirmReceiptBody(orderNumber, note)) },
                onSuccess = { confirmReceiptResult.postValue(true) }
            ),
        )
    }

    /**
     * Looks up customer-service details and tries to open a chat; no toast is shown when the chat
     * opens.
     */
    fun contract() {
        requestSingleAction(
            action = RequestAction(
                key = "contract",
                block = { apiService.getContractService() },
                onSuccess = { bean ->
                    val qwId = bean?.qwId
                    val serviceLink = bean?.serviceLink
                    // The toast is shown when the service info is missing or the chat could not be opened
                    when {
                        qwId.isNullOrEmpty() -> showToast.postValue("客服信息异常，请稍后再试")
                        serviceLink.isNullOrEmpty() -> showToast.postValue("客服信息异常，请稍后再试")
                        // Reached only when both values are non-empty, so both are smart-cast to
                        // non-null here.
                        WechatUtils.openServiceChat(qwId, serviceLink).isOpenFailure ->
                            showToast.postValue("客服信息异常，请稍后再试")
                    }
                }
            ),
        )
    }

    /**
     * Pairs the order number with its reasons so the observer can match them. Null entries are
     * dropped, and a null response becomes an empty list.
     */
    fun getCancelReason(orderNumber: String) {
        requestSingleAction(
            action = RequestAction(
                key = "cancelReason",
                block = { apiService.getCancelReasons(orderNumber) },
                onSuccess = { bean -> cancelReasons.postValue(orderNumber to (bean?.filterNotNull() ?: emptyList())) }
            ),
        )
    }
}
