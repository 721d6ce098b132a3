package com.melrevex.fxvip.bean.local.product.sku

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * 打包的其他商品SKU信息
 */
@Parcelize
data class ProductSkuIdentityBean(
    /**
     * 属性Code列表，用空格间隔排列
     * 167 167 714 08 169
     */
    var uuid: String? = null,

    /**
     * SKU Code
     */
    var code: String? = null
) : Parcelable, Serializable
