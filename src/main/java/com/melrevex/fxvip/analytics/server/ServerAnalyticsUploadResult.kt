/*
 * Server reply to an analytics upload: the event IDs, the accepted count and the failed count,
 * each left null when absent from the JSON.
 */
package com.melrevex.fxvip.analytics.server

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmField

@Parcelize
data class ServerAnalyticsUploadResult(
    @SerializedName("event_ids")
    @JvmField
    @JsonAdapter(ServerAnalyticsEventIdsAdapter::class)
    var eventIds: List<String>? = null,
    @SerializedName("accepted_count")
    @JvmField
    var acceptedCount: Int? = null,
    @SerializedName("failed_count")
    @JvmField
    var failedCount: Int? = null,
) : Parcelable, Serializable
