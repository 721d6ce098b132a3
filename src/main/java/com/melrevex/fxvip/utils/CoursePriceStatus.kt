/*
 * Closed set of course price states; every case is a singleton object except PromotionPrice, which
 * carries a name, and every case can travel in a Parcel or through Java serialization.
 */
package com.melrevex.fxvip.utils

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * <pre>
 * 课程价格变量
 * </pre>
 */
sealed class CoursePriceStatus : Parcelable, Serializable {

    @Parcelize
    @StabilityInferred(parameters = 1)
    object Normal : CoursePriceStatus()

    @Parcelize
    @StabilityInferred(parameters = 1)
    object Coupon : CoursePriceStatus()

    /**
     * A plain class rather than a data class, so two instances with the same name are not equal to
     * each other.
     */
    @Parcelize
    @StabilityInferred(parameters = 1)
    class PromotionPrice(val name: String) : CoursePriceStatus()

    @Parcelize
    @StabilityInferred(parameters = 1)
    object Upgrade : CoursePriceStatus()

    @Parcelize
    @StabilityInferred(parameters = 1)
    object Strikethrough : CoursePriceStatus()

    @Parcelize
    @StabilityInferred(parameters = 1)
    object Reserve : CoursePriceStatus()
}
