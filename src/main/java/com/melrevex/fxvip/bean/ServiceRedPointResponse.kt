/*
 * Single nullable count that can travel as Parcelable or Java Serializable.
 */
package com.melrevex.fxvip.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class ServiceRedPointResponse(
    var total: Int? = null
) : Parcelable, Serializable
