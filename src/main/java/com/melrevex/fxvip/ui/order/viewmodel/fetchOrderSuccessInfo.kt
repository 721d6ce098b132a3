package com.melrevex.fxvip.ui.order.viewmodel

import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.OrderSuccessBean
import com.melrevex.fxvip.utils.SensorsDataUtil

// The second parameter of the API call is left at its default value.
private suspend fun ConfirmOrderViewModel.fetchOrderSuccessInfo(tag: String): BaseBean<OrderSuccessBean> =
    getApiService().getOrderSuccessInfo(tag, properties = SensorsDataUtil.buildPropertiesJson(
        mapOf("forward_page_name" to sourcePage)
    ), isShoppingCartRequest = checkOrder?.isShoppingCartCheckout == true)
