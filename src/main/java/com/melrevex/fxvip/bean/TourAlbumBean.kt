/*
 * Holds one tour album record parsed by Gson, with snake_case keys mapped through @SerializedName,
 * and can be passed between Android components as a Parcelable; every field is nullable.
 */
package com.melrevex.fxvip.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TourAlbumBean(
    @SerializedName("add_time")
    val addTime: String? = null,
    val city: String? = null,
    @SerializedName("del_state")
    val delState: Long? = null,
    val images: List<String>? = null,
    @SerializedName("modified_time")
    val modifiedTime: String? = null,
    val month: Long? = null,
    val status: Long? = null,
    val uuid: String? = null,
    val year: Long? = null
) : Parcelable
