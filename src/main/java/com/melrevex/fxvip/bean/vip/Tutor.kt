package com.melrevex.fxvip.bean.vip

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * 课程的导师
 */
@Parcelize
data class Tutor(
    @SerializedName("college_name")
    val collegeName: String? = null,
    @SerializedName("tutor_link")
    val tutorLink: String? = null,
    @SerializedName("uuid")
    val uuid: String? = null
) : Parcelable, Serializable
