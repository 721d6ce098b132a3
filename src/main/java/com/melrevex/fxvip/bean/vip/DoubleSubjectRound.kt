/*
 * Holds one round, with its number, uuid and a list of DoubleSubjectSubject entries; Gson leaves
 * fields null when their keys are absent.
 */
package com.melrevex.fxvip.bean.vip

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Parcelling or serializing this class needs every nested type to support it too, which
 * DoubleSubjectSubject does.
 */
@Parcelize
data class DoubleSubjectRound(
    @SerializedName("number")
    val number: Long? = null,
    @SerializedName("round")
    val round: String? = null,
    @SerializedName("subjects")
    val subjects: List<DoubleSubjectSubject>? = null,
    @SerializedName("uuid")
    val uuid: String? = null,
) : Parcelable, Serializable
