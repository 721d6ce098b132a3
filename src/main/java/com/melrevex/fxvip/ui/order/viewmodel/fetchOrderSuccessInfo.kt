package com.melrevex.fxvip.ui.order.viewmodel

import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.OrderSuccessBean
import com.melrevex.fxvip.utils.SensorsDataUtil

// The preset-properties header is the service's default one.
internal suspend fun ConfirmOrderViewModel.fetchOrderSuccessInfo(tag: String): BaseBean<OrderSuccessBean> =
    getApiService().getOrderSuccessInfo(
        tag,
        SensorsDataUtil.getPresetPropertiesJson(),
        SensorsDataUtil.buildPropertiesJson(hashMapOf("forward_page_name" to sourcePage)),
        isShoppingCartCheckout
    )
