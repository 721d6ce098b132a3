package com.melrevex.fxvip.bean.vip

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * 选科报告学生信息
 */
@Parcelize
data class SubjectSelectionStudentInfoBean(
    // 学生姓名
    @SerializedName("name") val name: String? = null,
    // 省
    @SerializedName("province") val province: String? = null,
    // 产品名称
    @SerializedName("product_name") val productName: String? = null,
    // 考试成绩
    @SerializedName("score") val score: Int? = null,
    // 年
    @SerializedName("year") val year: Int? = null
) : Parcelable,Serializable
