/*
 * Describes one banner entry with title, image URL, text and ordering, mapped from snake_case JSON
 * keys.
 */
package com.melrevex.fxvip.bean.tour

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other tour beans, this one is not Parcelable.
 */
data class TourBannerBean(
    @SerializedName("add_time") val addTime: String,
    val context: String,
    @SerializedName("del_state") val delState: Long,
    @SerializedName("image_url") val imageURL: String,
    @SerializedName("modified_time") val modifiedTime: String,
    val ordering: Long,
    val status: Long,
    val title: String,
    val uuid: String
)
