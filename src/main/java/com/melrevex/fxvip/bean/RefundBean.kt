/*
 * Holds one refund record decoded from JSON by Gson: its review states, price, expiry and the
 * refunded product's validity settings. Numeric fields default to zero and text fields to null
 * when a key is absent.
 */
package com.melrevex.fxvip.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable, so the whole record can be written by Java serialization.
 */
data class RefundBean(
    // 退款单uuid
    @SerializedName("uuid") var uuid: String? = null,
    // 退款前端审核状态
    @SerializedName("refund_review_status_front") var refund_review_status_front: Int = 0,
    // 退款审核状态
    @SerializedName("refund_review_status") var refund_review_status: Int = 0,
    // 退款金额
    @SerializedName("refund_price") var refund_price: Int = 0,
    // 过期时间
    @SerializedName("expired_time") var expired_time: Long = 0,
    // 产品uuid
    @SerializedName("product_uuid") var product_uuid: String? = null,
    // 产品编号
    @SerializedName("product_number") var product_number: String? = null,
    // 产品名称
    @SerializedName("product_name") var product_name: String? = null,
    // 有效期类型
    @SerializedName("valid_type") var valid_type: Int = 0,
    // 固定格式时间
    @SerializedName("valid_end_time") var valid_end_time: String? = null,
    // 有效天数
    @SerializedName("valid_days") var valid_days: Int = 0,
) : Serializable
