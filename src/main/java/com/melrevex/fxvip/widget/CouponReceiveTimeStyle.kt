/*
 * Tone and alpha that CouponReceiveTimePolicy.styleFor picks for receive-time text.
 */
package com.melrevex.fxvip.widget

internal data class CouponReceiveTimeStyle(
    val tone: CouponReceiveTimeTone,
    val alpha: Float
)
