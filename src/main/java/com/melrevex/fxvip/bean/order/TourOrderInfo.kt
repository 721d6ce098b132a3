/*
 * Plain Gson model for tour details, not Parcelable; every field is nullable, so absent keys give
 * null.
 */
package com.melrevex.fxvip.bean.order

import com.google.gson.annotations.SerializedName

data class TourOrderInfo(
    @SerializedName("gathering_city")
    val gatheringCity: String?,
    @SerializedName("tour_info")
    val tourInfo: String?,
    @SerializedName("background_image_url")
    val backgroundImageUrl: String?
)
