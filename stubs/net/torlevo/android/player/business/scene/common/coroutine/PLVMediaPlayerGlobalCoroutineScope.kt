// Stand-in for the player SDK's process-wide coroutine scope.
package net.torlevo.android.player.business.scene.common.coroutine

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

object PLVMediaPlayerGlobalCoroutineScope : CoroutineScope {
    override val coroutineContext: CoroutineContext =
        Dispatchers.Default + SupervisorJob() + CoroutineExceptionHandler { _, e -> e.printStackTrace() }
}
