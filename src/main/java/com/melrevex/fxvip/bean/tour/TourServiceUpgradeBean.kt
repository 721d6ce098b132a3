/*
 * Carries one tour service upgrade record decoded by Gson, with each field bound to its JSON key
 * by @SerializedName.
 */
package com.melrevex.fxvip.bean.tour

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable with a null default, so a key absent from the JSON leaves that field
 * null.
 */
@Parcelize
data class TourServiceUpgradeBean(
    @SerializedName("tag")
    val tag: Int? = null,
    @SerializedName("tag_name")
    val tagName: String? = null,
    @SerializedName("order_number")
    val orderNumber: String? = null,
    @SerializedName("product_number")
    val productNumber: String? = null,
    @SerializedName("product_uuid")
    val productUuid: String? = null,
    @SerializedName("ptype")
    val ptype: Int? = null,
) : Parcelable, Serializable
