package com.melrevex.fxvip.bean.body

import com.google.gson.annotations.SerializedName

/**
 * 添加预约
 *
 */

data class ReservationBody(
    /**
     * 商品ID
     */
    @SerializedName("product")
    val product: String? = null,

    /**
     * 静态sku_info
     */
    @SerializedName("sku_info")
    val skuInfo: String? = null,

    /**
     * 数量
     */
    @SerializedName("number")
    val number: String? = null,

    /**
     * 类型
     */
    @SerializedName("type")
    val type: String

)
