package com.melrevex.fxvip.bean.body

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 *
 * @Description:     商品订单确认
 */
@Parcelize
@StabilityInferred(parameters = 0)
data class ProductConfirmOrderBody(
    /**
     * 购物车结算标识ID
     */
    @SerializedName(value = "checkout_id")
    val checkoutId: String,

    /**
     * 支付终端
     */
    @SerializedName(value = "pay_type")
    val payType: Int,

    /**
     * 分期数
     */
    @SerializedName(value = "hb_inst_num")
    var instNum: Int? = null,

    /**
     * 配送地址
     */
    @SerializedName(value = "myaddress_uuid")
    var addressUUID: String? = null,

    /**
     * 支付方式
     */
    @SerializedName(value = "sub_pay_type")
    var subPayType: Int? = null

) : ConfirmOrderInterface, Parcelable, Serializable
