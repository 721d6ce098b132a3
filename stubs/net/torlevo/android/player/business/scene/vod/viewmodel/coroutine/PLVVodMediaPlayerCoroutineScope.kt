// Stand-in for the player SDK's VOD coroutine scope: main-thread work whose failures go to the
// exception logger.
package net.torlevo.android.player.business.scene.vod.viewmodel.coroutine

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import net.torlevo.android.player.business.scene.vod.model.mediator.PLVVodMediaPlayerDataMediator
import net.torlevo.android.player.business.scene.vod.viewmodel.error.PLVVodMediaPlayerExceptionLogger
import kotlin.coroutines.CoroutineContext

class PLVVodMediaPlayerCoroutineScope(
    private val mediator: PLVVodMediaPlayerDataMediator,
    private val exceptionLogger: PLVVodMediaPlayerExceptionLogger,
) : CoroutineScope {
    override val coroutineContext: CoroutineContext =
        Dispatchers.Main + SupervisorJob() + CoroutineExceptionHandler { _, e -> exceptionLogger.log(e) }
}
