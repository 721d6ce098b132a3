package com.melrevex.fxvip.bean.tour

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

//课程导游
@Parcelize
data class TourProcessTeacherInfo(
        @SerializedName("uuid")
        val uuid: String? = null,
        @SerializedName("staff_uuid")
        val staffUuid: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("qr_code")
        val qrCode: String? = null,
        @SerializedName("introduction")
        val introduction: String? = null,
        @SerializedName("avatar")
        val avatar: String? = null
) : Parcelable, Serializable
