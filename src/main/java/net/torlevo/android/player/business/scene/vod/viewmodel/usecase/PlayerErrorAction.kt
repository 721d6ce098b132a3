/*
 * Invoking this action never returns normally: it always throws a business exception with the
 * general player error code and a message that carries the event's what and extra.
 */
package net.torlevo.android.player.business.scene.vod.viewmodel.usecase

import net.torlevo.android.player.business.scene.auxiliary.listener.event.EventMessageBuilder
import net.torlevo.android.player.business.scene.common.player.error.PLVMediaPlayerBusinessError
import net.torlevo.android.player.business.scene.common.player.error.PLVMediaPlayerBusinessException
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnErrorEvent

internal class PlayerErrorAction(
    private val event: PLVMediaPlayerOnErrorEvent,
) {
    suspend operator fun invoke() {
        // For example, what 1 and extra -1004 build the message player error what=[1],
        // extra=[-1004].
        throw PLVMediaPlayerBusinessException(
            PLVMediaPlayerBusinessError.ERROR_GENERAL_PLAYER_ERROR,
            EventMessageBuilder
                .startMessage("player error what=[")
                .append(event.what)
                .append("], extra=[")
                .append(event.extra)
                .append("]")
                .toString()
        )
    }
}
