/*
 * Wraps a nullable list of year strings so it can be parceled.
 */
package com.melrevex.fxvip.bean.tour

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TourAlbumYearBean(
    val years: List<String>?
):Parcelable
