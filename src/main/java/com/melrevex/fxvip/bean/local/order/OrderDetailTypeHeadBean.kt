/*
 * Pairs a drawable resource id for the background with styled text content.
 */
package com.melrevex.fxvip.bean.local.order

import android.text.SpannedString
import androidx.annotation.DrawableRes

data class OrderDetailTypeHeadBean(
    @DrawableRes var infoBg: Int,
    var content: SpannedString
)
