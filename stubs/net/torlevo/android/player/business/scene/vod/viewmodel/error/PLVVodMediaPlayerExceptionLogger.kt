// Stand-in for the player SDK's VOD exception logger: failures of the player's coroutines are
// logged (the vendor's error-log server can't be had, so nothing is sent).
package net.torlevo.android.player.business.scene.vod.viewmodel.error

import kotlinx.coroutines.CoroutineScope
import net.torlevo.android.player.business.scene.vod.model.PLVVodMediaPlayerRepo
import net.torlevo.android.player.business.scene.vod.model.mediator.PLVVodMediaPlayerDataMediator
import net.torlevo.android.player.sdk.foundation.log.PLVMediaPlayerLogger

class PLVVodMediaPlayerExceptionLogger(
    private val scope: CoroutineScope,
    private val mediator: PLVVodMediaPlayerDataMediator,
    private val repo: PLVVodMediaPlayerRepo,
) {
    fun log(e: Throwable) {
        PLVMediaPlayerLogger.error("PLVVodMediaPlayer", "video ${mediator.vodMediaResource?.videoId}: ${e.message}", e)
    }
}
