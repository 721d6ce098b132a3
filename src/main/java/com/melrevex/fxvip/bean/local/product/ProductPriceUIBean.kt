/*
 * Price display data holding a course price status, the price text, an optional strikePrice and an
 * isRise flag that defaults to false.
 */
package com.melrevex.fxvip.bean.local.product

import android.os.Parcelable
import com.melrevex.fxvip.utils.CoursePriceStatus
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class ProductPriceUIBean(
    var type: CoursePriceStatus,
    var price: String,
    var strikePrice: String? = null,
    var isRise: Boolean = false,
) : Parcelable, Serializable
