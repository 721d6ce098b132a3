package net.torlevo.android.player.business.scene.vod.di

import net.torlevo.android.player.business.scene.vod.model.PLVVodMediaPlayerRepo
import net.torlevo.android.player.business.scene.vod.model.mediator.PLVVodMediaPlayerDataMediator
import net.torlevo.android.player.business.scene.vod.viewmodel.usecase.VodGetVideoJsonUseCase
import net.torlevo.android.player.sdk.foundation.di.InstanceProvider

// region VodGetVideoJsonUseCase

internal val VodGetVideoJsonUseCaseFactory: (InstanceProvider) -> VodGetVideoJsonUseCase = { provider ->
    VodGetVideoJsonUseCase(
        provider.get(PLVVodMediaPlayerRepo::class.java),
        provider.get(PLVVodMediaPlayerDataMediator::class.java),
    )
}

// endregion VodGetVideoJsonUseCase
