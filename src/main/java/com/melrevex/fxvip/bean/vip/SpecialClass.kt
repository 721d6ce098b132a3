/*
 * Describes one special class offering parsed from JSON, with Gson mapping keys such as
 * distribution_intro onto camelCase properties through @SerializedName. All nine properties are
 * nullable and default to null, so absent keys stay null.
 */
package com.melrevex.fxvip.bean.vip

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpecialClass(
    /**
     * 优势
     */
    @SerializedName("advantage")
    val advantage: String? = null,
    /**
     * 高校
     */
    @SerializedName("college")
    val college: String? = null,
    /**
     * 报名截止时间
     */
    @SerializedName("deadline")
    val deadline: String? = null,
    /**
     * 调剂简介
     */
    @SerializedName("distribution_intro")
    val distributionIntro: String? = null,
    /**
     * 简介
     */
    @SerializedName("introduction")
    val introduction: String? = null,
    /**
     * 链接
     */
    @SerializedName("link")
    val link: String? = null,
    /**
     * 专项班名称
     */
    @SerializedName("name")
    val name: String? = null,
    /**
     * UUID
     */
    @SerializedName("uuid")
    val uuid: String? = null,
    /**
     * 报名方式
     */
    @SerializedName("way")
    val way: String? = null
) : Parcelable, Serializable
