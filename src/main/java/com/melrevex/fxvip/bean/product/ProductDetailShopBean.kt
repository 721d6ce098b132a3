package com.melrevex.fxvip.bean.product

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmField

/**
 * Describe: 商品的店铺信息
 */
@Parcelize
data class ProductDetailShopBean constructor(
    /**
     * 所属店铺uuid
     */
    @SerializedName("uuid")
    @JvmField
    var uuid: String? = null,
    /**
     * 所属店铺名称
     */
    @SerializedName("name")
    @JvmField
    var name: String? = null,
    /**
     * 所属店铺唯一标识
     */
    @SerializedName("code")
    @JvmField
    var code: String? = null,
    /**
     * 所属店铺品牌名称
     */
    @SerializedName("brand_names")
    @JvmField
    var brandNames: MutableList<String>? = null,
    /**
     * 所属hupun店铺名称
     */
    @SerializedName("hupun_shop_name")
    @JvmField
    var hupunShopName: String? = null,
    /**
     * 所属hupun昵称
     */
    @SerializedName("hupun_shop_nick")
    @JvmField
    var hupunShopNick: String? = null
) : Parcelable, Serializable
