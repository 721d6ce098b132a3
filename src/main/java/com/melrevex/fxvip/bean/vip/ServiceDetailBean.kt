/*
 * Holds one service's detail as parsed from JSON: the product name, the list of service stages and
 * optional enrolment fields. The enrolment fields default to null when a Kotlin caller leaves them
 * out.
 */
package com.melrevex.fxvip.bean.vip

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code and Serializable also allows Java serialization, so
 * every nested type, such as ServiceStageBean, must support the same mechanism.
 */
@Parcelize
data class ServiceDetailBean(
    /**服务信息**/
    // 产品名称
    @SerializedName("product_name")
    val courseName: String?,
    // 服务过程
    @SerializedName("service_process")
    val serviceProcess : List<ServiceStageBean>?,
    //   招生信息
    @SerializedName("province")
    val province: String? = null,
    @SerializedName("score")
    val score: String? = null,
    @SerializedName("subject")
    val subject: List<String>? = null,
    @SerializedName("year")
    val year: String? = null
) : Parcelable, Serializable
