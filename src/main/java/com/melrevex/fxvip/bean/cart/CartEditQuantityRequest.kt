package com.melrevex.fxvip.bean.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize

/**
 * 购物车模块 - 修改购物车商品数量
 */
@Parcelize
data class CartEditQuantityRequest constructor(
    /**
     * 商品数量
     */
    @SerializedName("quantity")
    @JvmField
    var quantity: String? = null
) : Parcelable, Serializable {
}
