package net.torlevo.android.player.business.scene.vod.di

import net.torlevo.android.player.business.scene.common.coroutine.PLVMediaPlayerGlobalCoroutineScope
import net.torlevo.android.player.business.scene.vod.model.PLVVodMediaPlayerRepo
import net.torlevo.android.player.business.scene.vod.model.mediator.PLVVodMediaPlayerDataMediator
import net.torlevo.android.player.business.scene.vod.viewmodel.error.PLVVodMediaPlayerExceptionLogger
import net.torlevo.android.player.sdk.foundation.di.InstanceProvider

// region PLVVodMediaPlayerExceptionLoggerFactory

internal val PLVVodMediaPlayerExceptionLoggerFactory: (InstanceProvider) -> PLVVodMediaPlayerExceptionLogger = { provider ->
    PLVVodMediaPlayerExceptionLogger(
        provider.get(PLVMediaPlayerGlobalCoroutineScope::class.java),
        provider.get(PLVVodMediaPlayerDataMediator::class.java),
        provider.get(PLVVodMediaPlayerRepo::class.java),
    )
}

// endregion
