/*
 * Wraps a single badge uuid, which Gson writes under the key "uuid"; it stays null unless set.
 */
package com.melrevex.fxvip.bean.badge

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize

@Parcelize
data class BadgeClaimRequest(
        // 勋章唯一标识
        @SerializedName("uuid") @JvmField var uuid: String? = null
) : Parcelable, Serializable
