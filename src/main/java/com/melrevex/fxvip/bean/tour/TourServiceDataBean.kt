/*
 * Carries one tour service record that Gson maps from snake_case JSON keys, and that can be passed
 * between Android components as Parcelable or Serializable.
 */
package com.melrevex.fxvip.bean.tour

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable with a null default, so a missing key stays null; process has no
 * annotation, so it reads the JSON key matching its own name.
 */
@Parcelize
data class TourServiceDataBean(
    @SerializedName("service_uuid")
    val serviceUuid: String? = null,
    @SerializedName("service_number")
    val serviceNumber: String? = null,
    @SerializedName("product_name")
    val productName: String? = null,
    @SerializedName("customer_name")
    val customerName: String? = null,
    @SerializedName("start_date")
    val startDate: String? = null,
    @SerializedName("end_date")
    val endDate: String? = null,
    val process: Int? = null,
    @SerializedName("redpoints")
    val redPoints: Int? = null
) : Parcelable, Serializable
