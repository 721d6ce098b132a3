/*
 * Describes one trial course entry read by Gson from the JSON keys named in each SerializedName,
 * and passed as a Parcelable through Parcelize.
 */
package com.melrevex.fxvip.bean.product

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON stays null; unlike
 * the teacher beans, this class is not Serializable.
 */
@Parcelize
data class ProductDetailTrialCourseBean(
    @SerializedName("is_checked")
    val isChecked: Boolean? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("number")
    val number: String? = null,
    @SerializedName("teacher_name")
    val teacherName: String? = null,
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("video_id")
    val videoId: String? = null,
    @SerializedName("year")
    val year: Int? = null,
) : Parcelable
