/*
 * Builds the coroutine scope for the media player from the data mediator and the exception logger,
 * both obtained from the InstanceProvider passed in.
 */
package net.torlevo.android.player.business.scene.vod.di

import net.torlevo.android.player.business.scene.vod.model.mediator.PLVVodMediaPlayerDataMediator
import net.torlevo.android.player.business.scene.vod.viewmodel.coroutine.PLVVodMediaPlayerCoroutineScope
import net.torlevo.android.player.business.scene.vod.viewmodel.error.PLVVodMediaPlayerExceptionLogger
import net.torlevo.android.player.sdk.foundation.di.InstanceProvider

/**
 * Both dependencies are looked up each time this lambda runs, so the provider must already be able
 * to supply the mediator and the logger.
 */
internal val PLVVodMediaPlayerCoroutineScopeFactory: (InstanceProvider) -> PLVVodMediaPlayerCoroutineScope =
    { provider ->
        PLVVodMediaPlayerCoroutineScope(
            provider.get(PLVVodMediaPlayerDataMediator::class.java),
            provider.get(PLVVodMediaPlayerExceptionLogger::class.java),
        )
    }
