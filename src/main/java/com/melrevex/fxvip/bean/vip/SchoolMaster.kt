/*
 * Carries one master group from JSON: Gson reads master_type and number as Long and the subjects
 * array as a list of MasterSubjectSubject objects, and absent keys stay null.
 */
package com.melrevex.fxvip.bean.vip

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize has to be able to write each MasterSubjectSubject in subjects as well.
 */
@Parcelize
data class SchoolMaster(
    /**
     * master_type : 2
     * master_type_name : string
     * number : 2
     * subjects : [MasterSubjectSubject]
     * uuid : string
     */
    @SerializedName("master_type") val masterType: Long? = null,
    @SerializedName("master_type_name") val masterTypeName: String? = null,
    @SerializedName("number") val number: Long? = null,
    @SerializedName("subjects") val subjects: List<MasterSubjectSubject>? = null,
    @SerializedName("uuid") val uuid: String? = null
) : Parcelable, Serializable
