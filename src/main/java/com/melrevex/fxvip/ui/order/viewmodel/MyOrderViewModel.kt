/*
 * Holds the order tabs, which start as the default tabs, and a badge count for each tab. Calling
 * refreshBadges fills the counts from the red-point request.
 */
package com.melrevex.fxvip.ui.order.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.fxvip.api.RequestAction
import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.bean.order.FywjOrderListRedPointBean
import com.melrevex.fxvip.ui.order.model.OrderTab
import com.melrevex.fxvip.utils.extensions.requestSingleAction

/**
 * 订单 Tab 列表与各 Tab 的红点数量
 */
class MyOrderViewModel : BaseViewModel() {

    private val _tabs = MutableLiveData<List<OrderTab>>(OrderTab.defaultTabs)
    val tabs: LiveData<List<OrderTab>> = _tabs

    /**
     * This has no starting value, so observers get nothing until the first refresh succeeds.
     */
    private val _badgeCounts = MutableLiveData<List<Int>>()
    val badgeCounts: LiveData<List<Int>> = _badgeCounts

    fun refreshBadges() {
        requestSingleAction(
            RequestAction(
                "orderRedPoint",
                { getApiService().getFywjOrderRedPoint(null, null) },
                { bean: FywjOrderListRedPointBean? ->
                    _badgeCounts.value = listOf(
                        0,
                        bean?.noPaidCount ?: 0,
                        bean?.waitPostCount ?: 0,
                        bean?.postCount ?: 0,
                        bean?.afterSaleCount ?: 0,
                        bean?.quantityEvaluationsCount ?: 0,
                    )
                },
            ),
        )
    }
}
