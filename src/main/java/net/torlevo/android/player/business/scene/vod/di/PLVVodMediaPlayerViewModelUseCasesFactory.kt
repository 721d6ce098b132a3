package net.torlevo.android.player.business.scene.vod.di

import net.torlevo.android.player.business.scene.vod.viewmodel.usecase.PLVVodMediaPlayerViewModelUseCases
import net.torlevo.android.player.business.scene.vod.viewmodel.usecase.VodGetVideoJsonUseCase
import net.torlevo.android.player.business.scene.vod.viewmodel.usecase.VodGetVideoTokenUseCase
import net.torlevo.android.player.business.scene.vod.viewmodel.usecase.VodMediaDataSourceUseCase
import net.torlevo.android.player.business.scene.vod.viewmodel.usecase.VodMediaInfoUseCase
import net.torlevo.android.player.business.scene.vod.viewmodel.usecase.VodPlayerErrorHandleUseCase
import net.torlevo.android.player.business.scene.vod.viewmodel.usecase.VodQosTraceUseCase
import net.torlevo.android.player.business.scene.vod.viewmodel.usecase.VodRememberPlayProgressUseCase
import net.torlevo.android.player.business.scene.vod.viewmodel.usecase.VodUpdateSubtitleUseCase
import net.torlevo.android.player.business.scene.vod.viewmodel.usecase.VodViewLogUseCase
import net.torlevo.android.player.sdk.foundation.di.InstanceProvider

// region PLVVodMediaPlayerViewModelUseCasesFactory

internal val PLVVodMediaPlayerViewModelUseCasesFactory: (InstanceProvider) -> PLVVodMediaPlayerViewModelUseCases = { provider ->
    PLVVodMediaPlayerViewModelUseCases(
        provider.get(VodGetVideoJsonUseCase::class.java),
        provider.get(VodMediaInfoUseCase::class.java),
        provider.get(VodGetVideoTokenUseCase::class.java),
        provider.get(VodMediaDataSourceUseCase::class.java),
        provider.get(VodViewLogUseCase::class.java),
        provider.get(VodPlayerErrorHandleUseCase::class.java),
        provider.get(VodQosTraceUseCase::class.java),
        provider.get(VodRememberPlayProgressUseCase::class.java),
        provider.get(VodUpdateSubtitleUseCase::class.java),
    )
}

// endregion
