/*
 * Runs a dispatcher or album-writer call and turns any exception into a false return, passing the
 * throwable to an optional onFailure callback. For dispatch, true means only that the call
 * returned without throwing, while write passes the writer's own Boolean through.
 */
package com.melrevex.fxvip.ui.badge

import com.melrevex.fxvip.ui.share.ThirdPartyShareLaunchResult

internal object BadgeShareOperationBoundary {
    fun dispatch(
        dispatcher: BadgeThirdPartyDispatcher,
        channel: BadgeShareChannel,
        payload: BadgeThirdPartySharePayload,
        onResult: (ThirdPartyShareLaunchResult) -> Unit,
        onFailure: (Throwable) -> Unit = {},
    ): Boolean = runCatching {
        // onResult goes straight to the dispatcher, so launch results arrive through it and not
        // through this return value.
        dispatcher.dispatch(channel, payload, onResult)
    }.fold(
        onSuccess = { true },
        onFailure = { throwable ->
            onFailure(throwable)
            false
        },
    )

    fun <T : Any> write(
        writer: BadgeAlbumWriter<T>,
        payload: T,
        onFailure: (Throwable) -> Unit = {},
    ): Boolean = runCatching {
        writer.write(payload)
    }.fold(
        onSuccess = { it },
        onFailure = { throwable ->
            onFailure(throwable)
            false
        },
    )
}
