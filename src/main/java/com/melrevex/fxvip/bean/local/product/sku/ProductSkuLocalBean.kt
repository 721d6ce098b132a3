package com.melrevex.fxvip.bean.local.product.sku

import android.os.Parcelable
import com.melrevex.fxvip.utils.CoursePriceStatus
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * 商品sku 售卖信息
 *
 */
@Parcelize
data class ProductSkuLocalBean(
    var uuid: String? = null,
    var code: String,
    var options: MutableList<String?>,
    var strikePrice: Long? = null,
    var discountPrice: Long? = null,
    var image: String? = null,
    var price: Long? = null,
    var stock: Boolean,
    var isVisible: Boolean,
    var priceType: CoursePriceStatus = CoursePriceStatus.Normal
) : Parcelable, Serializable
