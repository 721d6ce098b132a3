package com.melrevex.fxvip.bean.local.product.sku

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * SKU 按钮UI 状态
 *
 */
@Parcelize
data class SkuButtonUIStateBean(
    //是否被选中
    var isSelected: Boolean,
    //是否被禁用
    var isEnabled: Boolean,
    //是否可见
    var isVisible: Boolean,
    //名称
    var name: String,
    //类型
    var type: String
) : Parcelable, Serializable
