/*
 * Carries a badge check's user id, generation, request id and phase. Gson maps each field from its
 * snake_case JSON name, and every field may be null.
 */
package com.melrevex.fxvip.ui.badge

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize

@Parcelize
data class BadgeCheckEvent(
    @SerializedName("user_id") @JvmField var userId: String? = null,
    @SerializedName("generation") @JvmField var generation: Long? = null,
    @SerializedName("request_id") @JvmField var requestId: Long? = null,
    @SerializedName("phase") @JvmField var phase: BadgeCheckPhase? = null
) : Parcelable, Serializable
