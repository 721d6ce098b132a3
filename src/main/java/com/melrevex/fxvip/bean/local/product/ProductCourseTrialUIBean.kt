/*
 * Holds a trial video's id and display name so they can travel by parcel or serialization.
 */
package com.melrevex.fxvip.bean.local.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductCourseTrialUIBean(
    val videoId: String,
    val name: String,
) : Parcelable, java.io.Serializable
