/*
 * Wraps a single mutable trip uuid that can be passed as Parcelable or Serializable.
 */
package com.melrevex.fxvip.bean.tour

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TripData(
    var uuid : String ?= null
):Parcelable,Serializable
