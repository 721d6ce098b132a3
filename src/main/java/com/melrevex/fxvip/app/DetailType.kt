package com.melrevex.fxvip.app

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

//商品 课程类型，用于跳转详情
@Parcelize
enum class DetailType : Parcelable {
    /**
     * Parcelize writes each constant by its name, so renaming changes parcelled data.
     */
    COURSE, // 课程
    PRODUCT, // 书系
    GOODS, //商品
    BUNDLE, // 组合商品
}
