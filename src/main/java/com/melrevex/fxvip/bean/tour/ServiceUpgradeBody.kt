/*
 * Pairs a nullable integer tag with a nullable uuid, and can travel through a Parcel or through
 * Java serialization.
 */
package com.melrevex.fxvip.bean.tour

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceUpgradeBody(
    @SerializedName("tag") val tag: Int? = null, //权益类型
    @SerializedName("uuid") val uuid: String? = null //权益uuid
) : Parcelable, Serializable
