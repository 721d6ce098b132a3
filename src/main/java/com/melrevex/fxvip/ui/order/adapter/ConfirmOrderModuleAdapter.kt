package com.melrevex.fxvip.ui.order.adapter

import com.melrevex.fxvip.utils.MyUtils

/** Formatted shipping fee, or [freeShippingText] when the fee is zero. */
fun formatShippingFee(shippingFee: Long, freeShippingText: String): String {
    // Only an exact zero fee shows the free text; any other value, negative included, is
    // formatted.
    return if (shippingFee != 0L) {
        "¥ ${MyUtils.formatPrice(shippingFee.toString())}"
    } else {
        freeShippingText
    }
}
