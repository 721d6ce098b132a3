/*
 * Gson-mapped, serializable record for one trial entry of a course; every field is nullable and
 * defaults to null, so missing JSON keys leave null.
 */
package com.melrevex.fxvip.bean.course

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Audition(

    @SerializedName("audition_type")
    val auditionType: Int? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("object_uuid")
    val objectUuid: String? = null,

    @SerializedName("uuid")
    val uuid: String? = null,

    @SerializedName("video_id")
    val videoId: String? = null
) : Serializable
