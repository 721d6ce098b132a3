/*
 * Holds a refund detail record that Gson fills from JSON by the listed serialized names, and is
 * Serializable so the whole object graph can be serialized as one. The nested RefundStatus enum
 * turns an integer status code into a named state, and DeductDetailDisplayBean is the element type
 * of the deduct_detail_display list.
 */
package com.melrevex.fxvip.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and keys missing from the JSON keep these defaults. carryover_amount_in is the only nullable
 * Int, so "absent" (null) stays distinct from 0.
 */
data class RefundDetailBean(
        @SerializedName("uuid") var uuid: String? = null,
        @SerializedName("refund_review_status_front") var refund_review_status_front: Int = 0,
        @SerializedName("order_number") var order_number: String? = null,
        @SerializedName("add_time") var add_time: String? = null,
        @SerializedName("pay_time") var pay_time: String? = null,
        @SerializedName("create_time") var create_time: String? = null,
        @SerializedName("confirm_time") var confirm_time: String? = null,
        @SerializedName("refund_time") var refund_time: String? = null,
        @SerializedName("recent_update_time") var recent_update_time: String? = null,
        @SerializedName("fail_time") var fail_time: String? = null,
        @SerializedName("pay_type") var pay_type: Int = 0,
        @SerializedName("get_pay_type") var get_pay_type: String? = null,
        @SerializedName("username") var username: String? = null,
        @SerializedName("mobile") var mobile: String? = null,
        @SerializedName("product_name") var product_name: String? = null,
        @SerializedName("product_number") var product_number: String? = null,
        @SerializedName("total_price") var total_price: Int = 0,
        @SerializedName("discounted_price") var discounted_price: Int = 0,
        @SerializedName("pay_price") var pay_price: Int = 0,
        @SerializedName("refund_price") var refund_price: Int = 0,
        @SerializedName("deduct_price") var deduct_price: Int = 0,
        @SerializedName("carryover_amount_in") var carryover_amount_in: Int? = null,
        @SerializedName("deduct_detail_display") var deduct_detail_display: MutableList<DeductDetailDisplayBean> = ArrayList(),
        @SerializedName("expired_time") var expired_time: Long = 0,
        @SerializedName("tips") var tips: String? = null,
        @SerializedName("refund_reason") var refund_reason: Int = 0,
        @SerializedName("refund_reason_detail") var refund_reason_detail: String? = null,
        @SerializedName("refund_reason_display") var refund_reason_display: String? = null,
        @SerializedName("biz_id") var biz_id: String? = null,
        @SerializedName("refund_channel") var refund_channel: String? = null,
        @SerializedName("actually_paid") var actuallyPaid: Int = 0,
) : Serializable {

    /**
     * 退款状态
     * 1. 待确认 2. 退款中 3. 退款完成 4. 退款失败 5. 已拒绝
     */
    enum class RefundStatus(val status: Int) {
        /**
         * The number passed to each constant must match the literal in getRefundStatus, because
         * that lookup does not read the status field; changing a code means changing both.
         */
        WAIT_CONFIRM(1),
        REFUNDING(2),
        REFUND_SUCCESS(3),
        REFUND_FAILED(4),
        REFUND_REJECTED(5);

        /**
         * JvmStatic lets Java callers write RefundStatus.getRefundStatus(code) without going
         * through Companion.
         */
        companion object {
            /**
             * java静态调用
             */
            @JvmStatic
            fun getRefundStatus(status: Int): RefundStatus? {
                // Any code outside 1..5 returns null. For example, 0, the default of
                // refund_review_status_front, maps to no constant, so callers must handle null.
                return when (status) {
                    1 -> WAIT_CONFIRM
                    2 -> REFUNDING
                    3 -> REFUND_SUCCESS
                    4 -> REFUND_FAILED
                    5 -> REFUND_REJECTED
                    else -> null
                }
            }
        }
    }


    // One entry of deduct_detail_display. mold and label stay null when their keys are absent, and
    // price stays 0.
    data class DeductDetailDisplayBean(
            @SerializedName("mold") var mold: String? = null,
            @SerializedName("label") var label: String? = null,
            @SerializedName("price") var price: Int = 0,
    ) : Serializable
}
