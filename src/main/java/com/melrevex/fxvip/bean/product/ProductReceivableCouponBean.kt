package com.melrevex.fxvip.bean.product

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import kotlin.jvm.JvmField

/**
 * 优惠券
 */
@Parcelize
data class ProductReceivableCouponBean(
    @SerializedName(value = "uuid")
    @JvmField
    var uuid: String? = null,

    @SerializedName(value = "mold")
    @JvmField
    var mold: Int? = null, // 类型：1满减，2每满减，3指定满减，4指定每满减，5折扣(右上角的提示)

    @SerializedName(value = "amount")
    @JvmField
    var amount: Long? = null,  // 满多少

    @SerializedName(value = "discount")
    @JvmField
    var discount: Long? = null,  // 减多少，折扣少%

    @SerializedName(value = "mini_amount_display")
    @JvmField
    var miniAmountDisplay: String? = null,  // 减20元/满100减20/点享vip9.8折/超级vip8.9折

    @SerializedName(value = "receive_time_display")
    @JvmField
    var receiveTimeDisplay: String? = null,  // 领取时间至到期时间

    @SerializedName(value = "is_received")
    @JvmField
    var isReceived: Boolean? = null,  // false显示"立即领取",true显示"已领取",过期为"已失效"

    @SerializedName(value = "received_uuid")    // 已领取的uuid，立即领取为空
    @JvmField
    var receivedUuid: String? = null
) : Parcelable, Serializable {
}
