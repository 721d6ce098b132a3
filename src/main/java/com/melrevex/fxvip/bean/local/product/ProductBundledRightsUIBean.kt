/*
 * Groups a product name with its normal and distribution rights lists, passable through Android
 * parcels or Java serialization.
 */
package com.melrevex.fxvip.bean.local.product

import android.os.Parcelable
import com.melrevex.fxvip.bean.product.ProductUserRightsBean
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the constructor properties, which are all nullable and null by default.
 */
@Parcelize
data class ProductBundledRightsUIBean(
    // 商品名
    var productName: String? = null,
    // 普通权益列表
    var normalRights: List<ProductUserRightsBean>? = null,
    // 分销权益列表
    var distributionRights: List<ProductUserRightsBean>? = null,
) : Parcelable, Serializable
