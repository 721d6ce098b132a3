/*
 * Wraps either a successful response or a business failure that was followed by a refresh.
 */
package com.melrevex.fxvip.ui.coupon

internal sealed interface CouponReceiveRequestResult<out T> {
    data class Success<T>(
        val response: T,
    ) : CouponReceiveRequestResult<T>

    data object BusinessFailureRefreshed : CouponReceiveRequestResult<Nothing>
}
