package com.melrevex.fxvip.bean.vip

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * 科目实体
 */
@Parcelize
data class MasterSubjectSubject(
    /**
     * 分类名称
     */
    @SerializedName("cate_name")
    val cateName: String? = null,

    /**
     * 分类编号
     */
    @SerializedName("cate_number")
    val cateNumber: String? = null,

    /**
     * 科目名称
     */
    @SerializedName("name")
    val name: String? = null,

    /**
     * 科目代码
     */
    @SerializedName("number")
    val number: String? = null,

    /**
     * 科目唯一标识
     */
    @SerializedName("uuid")
    val uuid: String? = null
) : Parcelable, Serializable
