/*
 * Holds a uuid and integer process, passable as Parcelable or Serializable.
 */
package com.melrevex.fxvip.bean.body

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class TourServiceNotificationFinishBody(
    var uuid: String,
    var process: Int
) : Parcelable, Serializable
