/*
 * Course-detail outline payload pairing trial entries with outline rows; the lists stay nullable
 * because an explicit JSON null overrides the empty defaults.
 */
package com.melrevex.fxvip.bean.course

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CourseDetailOutlineBean(
    @SerializedName("auditions")
    val auditions: List<Audition>? = emptyList(),
    @SerializedName("outline")
    val outline: List<Outline>? = emptyList(),
) : Serializable
