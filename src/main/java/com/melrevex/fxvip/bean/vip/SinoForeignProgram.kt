/*
 * Holds one cooperative program record parsed from JSON. Gson maps each snake_case key onto its
 * property through @SerializedName. Every property is nullable with a null default, so a key
 * missing from the JSON leaves that property null instead of failing.
 */
package com.melrevex.fxvip.bean.vip

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SinoForeignProgram(
    /**
     * 是否可以留学
     */
    @SerializedName("can_abroad")
    val canAbroad: Boolean? = null,
    /**
     * 是否可以推荐
     */
    @SerializedName("can_recommend")
    val canRecommend: Boolean? = null,
    /**
     * 报名截止时间
     */
    @SerializedName("deadline")
    val deadline: String? = null,
    /**
     * 合作办学简介
     */
    @SerializedName("introduction")
    val introduction: String? = null,
    /**
     * 是否联合标记
     */
    @SerializedName("is_joint_marked")
    val isJointMarked: Boolean? = null,
    /**
     * 合作办学链接
     */
    @SerializedName("link")
    val link: String? = null,
    /**
     * 合作办学项目名称
     */
    @SerializedName("name")
    val name: String? = null,
    /**
     * 学费
     */
    @SerializedName("tuition")
    val tuition: Long? = null,
    /**
     * 合作办学项目ID
     */
    @SerializedName("uuid")
    val uuid: String? = null
) : Parcelable, Serializable
