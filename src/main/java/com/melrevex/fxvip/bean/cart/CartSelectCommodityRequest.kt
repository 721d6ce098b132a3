package com.melrevex.fxvip.bean.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize

/**
 * 购物车模块 - 选择单个商品
 */
@Parcelize
data class CartSelectCommodityRequest constructor(
    /**
     * 商品id
     */
    @SerializedName("shop_id")
    @JvmField
    var shopId: String? = null,
    /**
     * 是否选中
     */
    @SerializedName("is_select")
    @JvmField
    var isSelect: Boolean? = null
) : Parcelable, Serializable {
}
