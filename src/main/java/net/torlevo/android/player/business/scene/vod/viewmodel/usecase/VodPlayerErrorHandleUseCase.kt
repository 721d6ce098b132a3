/*
 * Registers one error observer on the mediator's event registry when the player starts. The stored
 * observer keeps repeated start calls from registering it again.
 */
package net.torlevo.android.player.business.scene.vod.viewmodel.usecase

import kotlinx.coroutines.launch
import net.torlevo.android.common.libs.lang.state.MutableObserver
import net.torlevo.android.player.business.scene.vod.model.mediator.PLVVodMediaPlayerDataMediator
import net.torlevo.android.player.business.scene.vod.viewmodel.coroutine.PLVVodMediaPlayerCoroutineScope
import net.torlevo.android.player.core.api.listener.event.PLVMediaPlayerOnErrorEvent

class VodPlayerErrorHandleUseCase(
    private val coroutineScope: PLVVodMediaPlayerCoroutineScope,
    private val mediator: PLVVodMediaPlayerDataMediator,
) {

    private var errorObserver: MutableObserver<PLVMediaPlayerOnErrorEvent>? = null

    fun notifyPlayerStart() {
        if (errorObserver != null) return

        // If the registry or its onError is null, the field stays null, so a later call tries to
        // register again.
        errorObserver = mediator.eventListenerRegistry?.onError?.observe { _ ->
            coroutineScope.launch {
            }
        }
    }
}
