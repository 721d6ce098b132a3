/*
 * Dispatches taps on a sub-product's buttons inside an order detail. Some actions are handled here
 * with the shared context, rxManager and launcher, and others are handed back through per-call
 * lambdas with fields read from the sub-product.
 */
package com.melrevex.fxvip.ui.order.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.melrevex.common.baserx.RxManager
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.OrderDetailBean
import com.melrevex.fxvip.flutter.FlutterNavigationUtils
import com.melrevex.fxvip.ui.main.activity.WebViewActivity
import com.melrevex.fxvip.ui.order.adapter.list.OrderButtonType

/**
 * 订单子商品按钮的点击分发器。
 * 负责处理去学习、客服、问卷评价、物流跳转、退款详情以及确认收货等事件。
 */
class SubOrderButtonClickHandler(
    private val context: Context,
    private val rxManager: RxManager?,
    private val launcher: ActivityResultLauncher<Intent>
) {
    /**
     * 根据按钮类型分发子商品的点击行为。
     *
     * @param bean       子商品数据，可能为 null
     * @param orderNumber 父订单号，用于构造页面入参
     * @param action     子商品按钮对应的业务类型
     * @param onRefund   跳转退款详情的回调
     */
    fun handleClick(
        bean: OrderDetailBean.OrderDetailSubProductBean?,
        orderNumber: String,
        action: OrderButtonType,
        onGoStudy: (Pair<Boolean?, String?>) -> Unit,
        onRefund: (String?) -> Unit,
        onConfirmReceipt: (String?, String?) -> Unit
    ) {
        when (action) {
            // Both values are null when bean is null, so onGoStudy must cope with a missing expiry
            // flag and course id.
            OrderButtonType.GoStudy ->
                onGoStudy(Pair(bean?.isCourseExpired, bean?.courseUUID))

            OrderButtonType.GoService -> {
                // Nothing is posted when rxManager is null. Otherwise the course-refresh event is
                // sent before the back-to-service event, both with payload 1.
                rxManager?.postEvent(AppConstant.eventRefreshMyCourse, 1)
                rxManager?.postEvent(AppConstant.eventBackServicePage, 1)
            }

            OrderButtonType.GoEvaluateService ->
                WebViewActivity.startWithLauncher(context, launcher, bean?.questionnaire_url)

            // orderNo is always the parent order number. expressId is the uuid of the first
            // express entry, and it is null when bean, its express list or that first item is
            // missing.
            OrderButtonType.CheckLogistic ->
                FlutterNavigationUtils.openPage(
                    context,
                    "/bundle_logistic_tracking_detail",
                    mapOf(
                        "orderNo" to orderNumber,
                        "expressId" to bean?.express?.getOrNull(0)?.uuid,
                    )
                )

            OrderButtonType.OrderRefundDetail ->
                onRefund(bean?.subNumber)
            // Only subNumber and appImg reach the callback, both null when bean is null. Any other
            // action type is ignored.
            OrderButtonType.SubConfirmReceipt ->
                onConfirmReceipt(bean?.subNumber,bean?.appImg)
            else -> Unit
        }
    }
}
