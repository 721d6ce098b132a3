/*
 * Defines the fixed order-list tabs as six parcelable, serializable singletons, each pairing a
 * title with the OrderListPageConfig for its list and a badge index. Three tabs filter by a
 * comma-joined status list, and two use dedicated configs.
 */
package com.melrevex.fxvip.ui.order.model

import android.os.Parcelable
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.app.OrderListPageConfig
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import org.apache.commons.lang3.StringUtils

/**
 * 封装订单页签的文案、badge 位以及列表配置。
 */
@Parcelize
sealed class OrderTab(
    val title: String,
    val config: OrderListPageConfig,
    val badgeIndex: Int,
    val showRecommend: Boolean = true
) : Parcelable, Serializable {
    @Parcelize
    object All : OrderTab(
        title = "全部",
        config = OrderListPageConfig.Normal(""),
        badgeIndex = 0
    )

    /**
     * The status list is joined with ',' once, when the object is first initialised. For example,
     * statuses s1 and s2 become "s1,s2".
     */
    @Parcelize
    object PendingPay : OrderTab(
        title = "待付款",
        config = OrderListPageConfig.Normal(
            StringUtils.join(AppConstant.ORDER_STATUS.unpaidStatusesWithInstallments(), ',')
        ),
        badgeIndex = 1
    )

    @Parcelize
    object PendingShip : OrderTab(
        title = "待发货",
        config = OrderListPageConfig.Normal(
            StringUtils.join(AppConstant.ORDER_STATUS.paidOnlyStatuses(), ',')
        ),
        badgeIndex = 2
    )

    @Parcelize
    object PendingReceive : OrderTab(
        title = "待收货",
        config = OrderListPageConfig.Normal(
            StringUtils.join(AppConstant.ORDER_STATUS.postingStatuses(), ',')
        ),
        badgeIndex = 3
    )

    /**
     * Refund and Review use their own config objects instead of a status filter string.
     */
    @Parcelize
    object Refund : OrderTab(
        title = "退款/售后",
        config = OrderListPageConfig.GoodsRefund,
        badgeIndex = 4
    )

    @Parcelize
    object Review : OrderTab(
        title = "待评价",
        config = OrderListPageConfig.GoodsReview,
        badgeIndex = 5
    )

    companion object {
        /**
         * Each tab's position in this list equals its badgeIndex, from 0 to 5. No tab overrides
         * showRecommend, so every tab keeps true.
         */
        val defaultTabs: List<OrderTab> = listOf(
            All,
            PendingPay,
            PendingShip,
            PendingReceive,
            Refund,
            Review
        )
    }
}
