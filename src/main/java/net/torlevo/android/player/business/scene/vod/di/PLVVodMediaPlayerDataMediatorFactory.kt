package net.torlevo.android.player.business.scene.vod.di

import net.torlevo.android.player.business.scene.vod.model.mediator.PLVVodMediaPlayerDataMediator
import net.torlevo.android.player.sdk.foundation.di.InstanceProvider

// region PLVVodMediaPlayerDataMediatorFactory

internal val PLVVodMediaPlayerDataMediatorFactory: (InstanceProvider) -> PLVVodMediaPlayerDataMediator = {
    PLVVodMediaPlayerDataMediator()
}

// endregion
