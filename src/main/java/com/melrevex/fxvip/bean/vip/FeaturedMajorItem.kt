package com.melrevex.fxvip.bean.vip

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * 专业信息对象
 *
 * @param id 专业ID
 * @param name 专业名称
 */
@Parcelize
data class FeaturedMajorItem(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null
): Parcelable, Serializable
