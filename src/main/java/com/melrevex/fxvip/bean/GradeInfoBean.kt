/*
 * Holds a description, school entries read from the JSON key primary_school, and an optional
 * poi_code, and can be passed between Android components as a Parcelable.
 */
package com.melrevex.fxvip.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GradeInfoBean(
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("primary_school")
    val grades: List<SchoolIdBean?>?,
    @SerializedName("poi_code")
    val poiCode: Int? = null
) : Parcelable
