package net.torlevo.android.player.business.scene.vod.di

import net.torlevo.android.player.business.scene.vod.model.PLVVodMediaPlayerRepo
import net.torlevo.android.player.business.scene.vod.model.mediator.PLVVodMediaPlayerDataMediator
import net.torlevo.android.player.business.scene.vod.viewmodel.usecase.VodMediaInfoUseCase
import net.torlevo.android.player.sdk.foundation.di.InstanceProvider

// region VodMediaInfoUseCase

internal val VodMediaInfoUseCaseFactory: (InstanceProvider) -> VodMediaInfoUseCase = { provider ->
    VodMediaInfoUseCase(
        provider.get(PLVVodMediaPlayerRepo::class.java),
        provider.get(PLVVodMediaPlayerDataMediator::class.java),
    )
}

// endregion VodMediaInfoUseCase
