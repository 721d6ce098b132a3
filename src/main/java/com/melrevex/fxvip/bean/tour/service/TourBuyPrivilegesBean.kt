/*
 * Holds purchase and enrollment flags for a tour service group, decoded by Gson from snake_case
 * JSON keys and passable as Parcelable or Serializable.
 */
package com.melrevex.fxvip.bean.tour.service

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Flags are nullable Booleans, so null means the key was missing, which is distinct from false.
 */
@Parcelize
data class TourBuyPrivilegesBean(
    @SerializedName("group_id")
    var groupId : String ?= null,
    @SerializedName("idcard_match")
    var idcardMatch : Boolean ?= null,
    /**
     * 能否报名
     */
    @SerializedName("is_enable")
    var isEnable : Boolean ?= null,
    /**
     * 是否购买
     */
    @SerializedName("is_owned")
    var isOwned : Boolean ?= null,
    @SerializedName("product_numbers")
    val productNumbers: List<String>? = null,
    @SerializedName("product_uuids")
    val productUuids: List<String>? = null,
    @SerializedName("questionnaire_done")
    var questionnaireDone : Boolean ?= null,
    @SerializedName("service_normal")
    val serviceNormal : Boolean ?= null,
    @SerializedName("tag")
    val tag: Int? = null,
):Parcelable,Serializable {
    /**
     * Maps course and product kinds to integer codes kept in value, the same Int type as tag.
     */
    enum class TagType(val value: Int) {
        // 组合课程
        CombineCourse(1),

        // 单课程
        SingleCourse(2),

        // 单商品
        SingleProduct(3)
    }
}
