package net.torlevo.android.player.business.scene.vod.di

import net.torlevo.android.player.business.scene.vod.model.PLVVodMediaPlayerRepo
import net.torlevo.android.player.business.scene.vod.model.mediator.PLVVodMediaPlayerDataMediator
import net.torlevo.android.player.business.scene.vod.viewmodel.PLVVodMediaPlayerViewModel
import net.torlevo.android.player.business.scene.vod.viewmodel.coroutine.PLVVodMediaPlayerCoroutineScope
import net.torlevo.android.player.business.scene.vod.viewmodel.usecase.PLVVodMediaPlayerViewModelUseCases
import net.torlevo.android.player.sdk.foundation.di.InstanceProvider

// region PLVVodMediaPlayerViewModelFactory

internal val PLVVodMediaPlayerViewModelFactory: (InstanceProvider) -> PLVVodMediaPlayerViewModel = { provider ->
    PLVVodMediaPlayerViewModel(
        provider.get(PLVVodMediaPlayerCoroutineScope::class.java),
        provider.get(PLVVodMediaPlayerRepo::class.java),
        provider.get(PLVVodMediaPlayerViewModelUseCases::class.java),
        provider.get(PLVVodMediaPlayerDataMediator::class.java),
    )
}

// endregion
