/*
 * Implements RefundConfirmRepository by forwarding each call to the service returned by
 * getApiService(). Only getRefundDetail changes the response: it removes zero-price deduction
 * entries in place and then returns that same object.
 */
package com.melrevex.fxvip.ui.order.repository

import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.ReasonBean
import com.melrevex.fxvip.bean.RefundDetailBean
import com.google.gson.JsonObject
import javax.inject.Inject

/**
 * 真实退款确认仓库
 */
class RealRefundConfirmRepository @Inject constructor() :
    RefundConfirmRepository {
    override suspend fun getRefundReasons(): BaseBean<List<ReasonBean>> {
        return getApiService().getRefundReasons()
    }

    override suspend fun getRefundDetail(id: String): BaseBean<RefundDetailBean> {
        val response = getApiService().getRefundDetail(id)
        // 过滤掉金额为 0 的扣款明细
        response.data?.deduct_detail_display?.removeAll { it.price == 0 }
        return response
    }

    override suspend fun submitRefund(
        id: String,
        body: JsonObject
    ): BaseBean<RefundDetailBean> {
        // The body is sent exactly as the caller built it, and no fields are added here.
        return getApiService().confirmRefund(id, body)
    }
}
