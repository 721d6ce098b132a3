/*
 * Pairs a subject's uuid and name, nested inside teacher details, so it is both Parcelable and
 * Serializable.
 */
package com.melrevex.fxvip.bean.product

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductDetailTeacherSubjectBean(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("name")
    val name: String,
) : Parcelable, Serializable
