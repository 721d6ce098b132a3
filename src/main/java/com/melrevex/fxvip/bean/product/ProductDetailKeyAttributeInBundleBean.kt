package com.melrevex.fxvip.bean.product

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Describe: 捆绑商品关键信息
 */
@Parcelize
data class ProductDetailKeyAttributeInBundleBean(
    /**
     * 捆绑子商品名称
     */
    val name: String? = null,
    /**
     * 捆绑商品关键信息
     */
    @SerializedName("attribute_labels")
    val attributeLabels: MutableList<ProductDetailKeyAttributeBean>? = null
) : Parcelable, Serializable
