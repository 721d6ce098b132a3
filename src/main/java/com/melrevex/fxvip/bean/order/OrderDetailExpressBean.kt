/*
 * Carries one shipment's tracking record, which Gson fills from snake_case JSON keys. @Parcelize
 * generates the Parcelable code so the record can be passed in an Intent or Bundle, and that code
 * must also be able to write the nested ExpressTraceBean list.
 */
package com.melrevex.fxvip.bean.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and defaults to null, so missing keys stay null; the Int fields can
 * therefore tell a missing value from 0.
 */
@Parcelize
data class OrderDetailExpressBean(
        @SerializedName("delivery_code")
        val deliveryCode: String? = null, //快递公司代码
        @SerializedName("delivery_name")
        val deliveryName: String? = null, //快递公司名称
        @SerializedName("delivery_number")
        val deliveryNumber: String? = null, //运单号
        @SerializedName("express_type")
        val expressType: Int? = null, //物流状态
        @SerializedName("express_type_text")
        val expressTypeText: String? = null,
        @SerializedName("is_subscribe")
        val isSubscribe: Boolean? = null, //是否有订阅状态
        @SerializedName("outer_trade_id")
        val outerTradeId: String? = null, //外部交易id
        @SerializedName("shop_nick")
        val shopNick: String? = null, //商家昵称
        @SerializedName("status")
        val status: Int? = null,
        @SerializedName("status_text")
        val statusText: String? = null,
        @SerializedName("trace_list")
        val traceList: List<ExpressTraceBean>? = null,
        @SerializedName("uuid")
        val uuid: String? = null //单号唯一id
) : Parcelable
