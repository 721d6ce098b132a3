/*
 * Runs the request and returns Success on normal completion. On a ServerException it reports the
 * error, waits for refresh, then returns BusinessFailureRefreshed. Any other exception propagates.
 */
package com.melrevex.fxvip.ui.coupon

import com.melrevex.common.baserx.ServerException

internal suspend fun <T> executeCouponReceiveWithBusinessFailureRefresh(
    request: suspend () -> T,
    onBusinessFailure: (ServerException) -> Unit,
    refresh: suspend () -> Unit,
): CouponReceiveRequestResult<T> {
    return try {
        CouponReceiveRequestResult.Success(request())
    } catch (e: ServerException) {
        onBusinessFailure(e)
        refresh()
        CouponReceiveRequestResult.BusinessFailureRefreshed
    }
}
