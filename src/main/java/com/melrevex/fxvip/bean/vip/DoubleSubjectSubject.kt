/*
 * Holds one subject's name and uuid inside a DoubleSubjectRound, as parsed by Gson.
 */
package com.melrevex.fxvip.bean.vip

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Both fields default to null, so the no-argument form builds an empty subject.
 */
@Parcelize
data class DoubleSubjectSubject(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("uuid")
    val uuid: String? = null,
) : Parcelable, Serializable
