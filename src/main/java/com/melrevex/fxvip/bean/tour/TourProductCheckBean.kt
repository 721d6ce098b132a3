/*
 * Holds a tour product summary read from JSON, with each field nullable and null when not
 * supplied.
 */
package com.melrevex.fxvip.bean.tour

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable allows Java serialization; name has no annotation, so it binds to the JSON key name
 * as is.
 */
data class TourProductCheckBean(

    @SerializedName("background_image_url")
    val backgroundImageURL: String? = null,
    @SerializedName("days_and_nights")
    val daysAndNights: String? = null,
    @SerializedName("gathering_city")
    val gatheringCity: String? = null,
    val name: String? = null,
    @SerializedName("target_people")
    val targetPeople: String? = null,
    @SerializedName("uuid")
    val uuid: String? = null

) : Serializable
