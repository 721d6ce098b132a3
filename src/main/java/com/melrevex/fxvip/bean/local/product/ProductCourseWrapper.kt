/*
 * Bundles a course's display data, business data and optional share data, which defaults to null,
 * into one parcelable, serializable value.
 */
package com.melrevex.fxvip.bean.local.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductCourseWrapper(
    val uiData: ProductCourseDetailUIBean,
    val businessData: ProductCourseBusinessBean,
    val shareData: ProductShareBean? = null
) : Parcelable, java.io.Serializable
