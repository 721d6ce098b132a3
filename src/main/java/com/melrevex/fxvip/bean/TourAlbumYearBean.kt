/*
 * Wraps a nullable list of year strings and can be passed as a Parcelable.
 */
package com.melrevex.fxvip.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TourAlbumYearBean(
    val years: List<String>?
) : Parcelable
