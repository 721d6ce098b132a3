/*
 * Holds one user rights item (uuid, name, tag, detail and a link URL) and is both Parcelable and
 * Serializable.
 */
package com.melrevex.fxvip.bean.product

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and defaults to null, so partial data still constructs.
 */
@Parcelize
data class ProductUserRightsBean(
    var uuid : String ?= null , // 权益项uuid
    var name : String? = null, // 权益项名称
    var tag : Int? = null, // 权益项标签
    var detail: String? = null, // 权益项详情
    var url: String? = null, // 权益项引导跳转地址
) : Parcelable, Serializable
