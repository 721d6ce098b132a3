package net.torlevo.android.player.business.scene.vod.di

import net.torlevo.android.player.business.scene.vod.model.datasource.PLVVodMediaLocalDataSource
import net.torlevo.android.player.business.scene.vod.model.mediator.PLVVodMediaPlayerDataMediator
import net.torlevo.android.player.sdk.foundation.di.InstanceProvider

// region PLVVodMediaLocalDataSourceFactory

internal val PLVVodMediaLocalDataSourceFactory: (InstanceProvider) -> PLVVodMediaLocalDataSource = { provider ->
    PLVVodMediaLocalDataSource(provider.get(PLVVodMediaPlayerDataMediator::class.java))
}

// endregion
