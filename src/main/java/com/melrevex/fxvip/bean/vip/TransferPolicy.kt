/*
 * Holds one transfer-policy record that Gson fills from JSON keys such as file_path, and that can
 * be passed between Android components as a Parcelable or a Serializable.
 */
package com.melrevex.fxvip.bean.vip

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and defaults to null, so a JSON key that is absent leaves its property
 * null.
 */
@Parcelize
data class TransferPolicy constructor(
    // 上下文环境
    @SerializedName("context") val context: String? = null,
    @SerializedName("file_path") val filePath: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("uuid") val uuid: String? = null
) : Parcelable,Serializable
