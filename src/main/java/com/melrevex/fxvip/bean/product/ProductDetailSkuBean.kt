package com.melrevex.fxvip.bean.product

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Describe: 商品规格（sku）
 */
@Parcelize
data class ProductDetailSkuBean(
    /**
     * 规格id
     */
    @SerializedName("uuid")
    val uuid: String,
    /**
     * 规格名称
     */
    @SerializedName("name")
    val name: String,
    /**
     * 规格选项
     */
    @SerializedName("options")
    val options: MutableList<String>
) : Parcelable, Serializable
