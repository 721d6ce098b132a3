/*
 * Carries one dorm record from JSON: Gson matches each field to its @SerializedName key, and a key
 * that is absent leaves the field null.
 */
package com.melrevex.fxvip.bean.vip

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable lets it travel in a Bundle; images may arrive null rather than empty.
 */
@Parcelize
data class SchoolDorm(
    /**
     * address : string
     * images : ["string"]
     * introduce : string
     * name : string
     * uuid : string
     */
    @SerializedName("address") val address: String? = null,
    @SerializedName("images") val images: List<String>? = null,
    @SerializedName("introduce") val introduce: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("uuid") val uuid: String? = null
) : Parcelable, Serializable
