/*
 * Carries a playback token with its viewer, video and timing details; Gson maps each property to a
 * JSON key, and @JvmField exposes it as a public field without getters or setters.
 */
package com.melrevex.fxvip.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so a no-argument constructor exists, and Gson leaves any key
 * missing from the JSON as null.
 */
@Parcelize
data class TorlevoPlaybackTokenBean(
    @SerializedName("token") @JvmField var token: String? = null,
    @SerializedName("userId") @JvmField var userId: String? = null,
    @SerializedName("appId") @JvmField var appId: String? = null,
    @SerializedName("videoId") @JvmField var videoId: String? = null,
    @SerializedName("viewerIp") @JvmField var viewerIp: String? = null,
    @SerializedName("viewerId") @JvmField var viewerId: String? = null,
    @SerializedName("viewerName") @JvmField var viewerName: String? = null,
    @SerializedName("extraParams") @JvmField var extraParams: String? = null,
    @SerializedName("ttl") @JvmField var ttl: Long? = null,
    @SerializedName("createdTime") @JvmField var createdTime: Long? = null,
    @SerializedName("expiredTime") @JvmField var expiredTime: Long? = null,
    @SerializedName("iswxa") @JvmField var iswxa: Int? = null,
    @SerializedName("disposable") @JvmField var disposable: Boolean? = null,
    @SerializedName("type") @JvmField var type: String? = null,
    @SerializedName("traceId") @JvmField var traceId: String? = null
) : Parcelable, Serializable {
    /**
     * Replaces the generated toString, so logs print fixed text and never any field value, the
     * token included.
     */
    override fun toString(): String {
        return "TorlevoPlaybackTokenBean(token=<redacted>)"
    }
}
