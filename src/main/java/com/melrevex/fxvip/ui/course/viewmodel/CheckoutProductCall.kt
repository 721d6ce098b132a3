package com.melrevex.fxvip.ui.course.viewmodel

import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.bean.product.CheckProductBody

/**
 * 调用确认订单 API
 *
 * 执行网络请求前将 ViewModel 当前的升级状态写入请求体字段 [CheckProductBody.tourServiceUpgrade]。
 */
internal suspend fun checkoutProductCall(
    body: CheckProductBody,
    model: SingleCourseDetailViewModel,
) = apiService.checkProductOrder(
    body.also { it.tourServiceUpgrade = model.serviceUpgrade },
)
