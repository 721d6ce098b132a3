package com.melrevex.fxvip.bean.vip

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

//信息
@Parcelize
data class InfoData(
    @SerializedName("attitude")
    val attitude: String? = null,
    @SerializedName("capacity")
    val capacity: String? = null,
    @SerializedName("province")
    val province: String? = null,
    @SerializedName("teacher")
    val teacher: String? = null,
    @SerializedName("teacher_reservation")
    val teacherReservation: String? = null,
    @SerializedName("university_lectures")
    val universityLectures: String? = null,
) : Parcelable, Serializable
