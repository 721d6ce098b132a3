package com.melrevex.fxvip.bean.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize

/**
 * 购物车模块 - 可售商品全选 全不选
 */
@Parcelize
data class CartSelectAllOrNoneRequest constructor(
    /**
     * 是否全选
     */
    @SerializedName("is_all")
    @JvmField
    var isAll: Boolean? = null
) : Parcelable, Serializable {
}
