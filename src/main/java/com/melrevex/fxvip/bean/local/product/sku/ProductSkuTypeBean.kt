package com.melrevex.fxvip.bean.local.product.sku

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * SKU 类型及选项
 *
 */
@Parcelize
data class ProductSkuTypeBean(
    @SerializedName("name")
    val name: String,
    @SerializedName("options")
    val options: List<String>
) : Parcelable, Serializable
