/*
 * Gson and Parcelable request body that wraps a nullable list of analytics events under the JSON
 * key "events".
 */
package com.melrevex.fxvip.analytics.server

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmField

@Parcelize
data class ServerAnalyticsUploadRequest(
    @SerializedName("events")
    @JvmField
    var events: List<ServerAnalyticsEventRequest?>? = null,
) : Parcelable, Serializable
