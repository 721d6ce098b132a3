/*
 * Describes one promotional price entry, with every field defaulting to null. It implements both
 * Parcelable and Serializable, so it can be passed either way.
 */
package com.melrevex.fxvip.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PromotionPriceInfoBean(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("price_type")
    val priceType: Int? = null,

    @SerializedName("uuid")
    val uuid: String? = null,

    @SerializedName("value")
    val value: Int? = null,
) : Parcelable, Serializable
