/*
 * Carries a user ID, a badge and request context as one mutable record. The record can be written
 * to a Parcel, through Java serialization, or as JSON through Gson under the snake_case names.
 */
package com.melrevex.fxvip.ui.badge

import android.os.Parcelable
import com.melrevex.fxvip.bean.badge.BadgeBean
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so a record may be incomplete. BadgePresentationUiModel.fromModel
 * returns null for it when the user ID is blank or the badge is null.
 */
@Parcelize
data class BadgePresentationModel(
    @SerializedName("user_id")
    @JvmField
    var userId: String? = null,
    @SerializedName("badge")
    @JvmField
    var badge: BadgeBean? = null,
    @SerializedName("source")
    @JvmField
    var source: BadgePresentationSource? = null,
    @SerializedName("request_id")
    @JvmField
    var requestId: Long? = null,
    @SerializedName("generation")
    @JvmField
    var generation: Long? = null,
    @SerializedName("session_version")
    @JvmField
    var sessionVersion: Long? = null,
    @SerializedName("pending_record_token")
    @JvmField
    var pendingRecordToken: String? = null
) : Parcelable, Serializable
