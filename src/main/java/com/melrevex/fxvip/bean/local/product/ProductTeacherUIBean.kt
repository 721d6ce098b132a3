/*
 * Holds one teacher's display data as a Parcelable and Serializable data class, with Gson
 * SerializedName keys mapping JSON fields, so video_id and video_url fill videoId and videoUrl.
 */
package com.melrevex.fxvip.bean.local.product

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class ProductTeacherUIBean(

        @SerializedName(value = "uuid")
        var uuid: String? = null,

        @SerializedName(value = "number")
        var number: String? = null,

        @SerializedName(value = "name")
        var name: String? = null,

        @SerializedName(value = "image")
        var image: String? = null,

        @SerializedName(value = "video_id")
        var videoId: String? = null,

        @SerializedName(value = "introduce")
        var introduce: String? = null,

        @SerializedName(value = "time")
        var time: String? = null,

        @SerializedName(value = "video_url")
        var videoUrl: String? = null
) : Parcelable, Serializable
