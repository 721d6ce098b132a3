/*
 * Models the order detail top hint as either a string resource or an expiry value with a callback.
 */
package com.melrevex.fxvip.bean.local.order

import androidx.annotation.StringRes

sealed class OrderDetailTopHintType {
    data class Basic(@StringRes val content: Int) : OrderDetailTopHintType()

    /**
     * The finish callback is optional and defaults to null.
     */
    data class Expire(
        var expire: Long,
        var onCountdownFinished: (() -> Unit)? = null
    ) : OrderDetailTopHintType()
}
