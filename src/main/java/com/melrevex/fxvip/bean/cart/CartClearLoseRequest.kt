package com.melrevex.fxvip.bean.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize

/**
 * 购物车模块 - 清空失效
 */
@Parcelize
data class CartClearLoseRequest constructor(
    /**
     * 商品id
     */
    @SerializedName("shops")
    @JvmField
    var shops: String? = null
) : Parcelable, Serializable {
}
