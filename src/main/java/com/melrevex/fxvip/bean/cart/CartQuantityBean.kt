package com.melrevex.fxvip.bean.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize

/**
 * 购物车模块 - 购物车商品总数量
 */
@Parcelize
data class CartQuantityBean constructor(
    /**
     * 商品数量
     */
    @SerializedName("count")
    @JvmField
    var count: Int? = null
) : Parcelable, Serializable {
}
