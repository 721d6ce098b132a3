/*
 * Wire model of one analytics event. It carries custom properties in cusp and common params in gp,
 * plus the id, app key, page name, user ids and timestamp as strings, each mapped to its JSON name
 * by SerializedName.
 */
package com.melrevex.fxvip.analytics.server

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kotlin.jvm.JvmField

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class ServerAnalyticsEventRequest(
    @SerializedName("cusp")
    @JvmField
    var cusp: @RawValue HashMap<String, Any?>? = null,

    @SerializedName("gp")
    @JvmField
    var gp: @RawValue HashMap<String, Any?>? = null,

    @SerializedName("id")
    @JvmField
    var id: String? = null,

    @SerializedName("appkey")
    @JvmField
    var appKey: String? = null,

    @SerializedName("page_name")
    @JvmField
    var pageName: String? = null,

    @SerializedName("puid")
    @JvmField
    var puid: String? = null,

    @SerializedName("ts")
    @JvmField
    var ts: String? = null,

    @SerializedName("umid")
    @JvmField
    var umid: String? = null
) : Parcelable, Serializable
