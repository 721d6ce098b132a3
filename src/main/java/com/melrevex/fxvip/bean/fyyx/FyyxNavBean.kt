/*
 * Gson fills these nullable fields from the JSON keys name, tags and title, leaving absent ones
 * null; @Parcelize generates the Parcelable code.
 */
package com.melrevex.fxvip.bean.fyyx

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FyyxNavBean(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("tags")
    val tags: Int? = null,
    @SerializedName("title")
    val title: String? = null
) : Parcelable
