package com.melrevex.fxvip.bean.vip

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * 特色专业信息接口响应实体类
 *
 * @param level 专业等级文本
 * @param majors 专业列表集合（包含专业ID与专业名称）
 * @param number 数量
 * @param uuid 专业等级唯一标识符
 */
@Parcelize
data class FeaturedMajor(
    @SerializedName("level") val level: String? = null,
    @SerializedName("majors") val majors: List<FeaturedMajorItem>? = null,
    @SerializedName("number") val number: Long? = null,
    @SerializedName("uuid") val uuid: String? = null
): Parcelable, Serializable
