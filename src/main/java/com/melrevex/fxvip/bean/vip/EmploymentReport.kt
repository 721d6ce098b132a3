package com.melrevex.fxvip.bean.vip

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * 就业质量报告信息
 *
 * @param name 报告名称
 * @param url  报告链接
 * @param uuid 报告ID
 */
@Parcelize
data class EmploymentReport(
    @SerializedName("name") val name: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("uuid") val uuid: String? = null,
) : Parcelable, Serializable
