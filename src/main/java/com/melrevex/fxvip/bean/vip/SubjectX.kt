package com.melrevex.fxvip.bean.vip

import com.google.gson.annotations.SerializedName

/**
 * 学科详情
 */
data class SubjectX constructor(
    // 学科名
    @SerializedName("name") val name: String? = null,
    // 唯一标识
    @SerializedName("uuid") val uuid: String? = null
)
