package com.melrevex.fxvip.bean.local.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 订单中的商品信息 UI Bean
 */
@Parcelize
data class OrderProductInfoUIBean(
    var showLikeGoods: Boolean,
    var image: String? = null,
    var title: String? = null,
    var subTitle: String? = null,
    var extraInfo: String? = null,
    var protection: String? = null,
    var inOrder: Boolean = true,
    var quantity: Int? = null
) : Parcelable, Serializable
