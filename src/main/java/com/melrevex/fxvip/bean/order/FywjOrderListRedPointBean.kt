package com.melrevex.fxvip.bean.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 中台订单列表相关红点数据
 */
@Parcelize
data class FywjOrderListRedPointBean(
    /**
     * 售后单数量
     */
    @SerializedName("after_sale_count")
    val afterSaleCount: Int? = null,

    /**
     * 未付款订单数量
     */
    @SerializedName("no_paid_count")
    val noPaidCount: Int? = null,

    /**
     * 邮寄相关订单数量
     */
    @SerializedName("post_count")
    val postCount: Int? = null,

    /**
     * 待评价订单数量
     */
    @SerializedName("quantity_evaluations_count")
    val quantityEvaluationsCount: Int? = null,

    /**
     * 待邮寄的订单数量
     */
    @SerializedName("wait_post_count")
    val waitPostCount: Int? = null
) : Parcelable
