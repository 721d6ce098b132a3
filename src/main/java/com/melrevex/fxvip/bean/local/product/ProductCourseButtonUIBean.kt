package com.melrevex.fxvip.bean.local.product

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * 课程按钮UI数据
 */
@Parcelize
data class ProductCourseButtonUIBean(
    // 描述文字
    var text: String?,
    // 是否可用
    var isEnabled: Boolean = true,
    // 背景样式资源
    var buttonBgResource: Int? = null,
    // 是否显示底部购物车
    var showCartBottom :Boolean = false,
    // 添加商品文案
    var addCartText : String = "加购物车",
    // 购买商品文案
    var cartBuyText : String = "立即抢购",
    // 购物车商品个数
    var cartCount :Int? = null,

    ) : Parcelable, Serializable
