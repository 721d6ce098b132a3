/*
 * Fetches an order's success info from ApiService, sending the order number, the pay flag and
 * SensorsDataUtil property payloads, then unwraps the response data and stamps the requested order
 * number onto it before composing with RxSchedulers.ioMain().
 */
package com.melrevex.fxvip.ui.order.model

import com.melrevex.common.baserx.RxSchedulers
import com.melrevex.common.http.Api
import com.melrevex.fxvip.api.ApiService
import com.melrevex.fxvip.bean.OrderSuccessBean
import com.melrevex.fxvip.ui.order.contract.PaymentResultCheckContract
import com.melrevex.fxvip.utils.SensorsDataUtil

class PaymentResultCheckModel : PaymentResultCheckContract.Model {

    /**
     * The service is obtained once, when the model is constructed.
     */
    private val apiService: ApiService = Api.getService(ApiService::class.java)

    override fun getOrderSuccessInfo(
        order_no: String,
        isPaySuccess: Boolean
    ) = apiService.getOrderSuccess(
        order_no, isPaySuccess,
        SensorsDataUtil.getPresetPropertiesJson(), SensorsDataUtil.getCommonProperties()
    )
        .map {
            // the order number is not part of the response, so it is filled in from the request
            it.data?.apply { number = order_no }
        }.compose(RxSchedulers.ioMain())

}
