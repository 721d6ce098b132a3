package net.torlevo.android.player.business.scene.vod.di

import net.torlevo.android.player.business.scene.vod.model.datasource.PLVVodMediaNetworkDataSource
import net.torlevo.android.player.business.scene.vod.model.mediator.PLVVodMediaPlayerDataMediator
import net.torlevo.android.player.sdk.foundation.di.InstanceProvider

// region PLVVodMediaNetworkDataSourceFactory

internal val PLVVodMediaNetworkDataSourceFactory: (InstanceProvider) -> PLVVodMediaNetworkDataSource = { provider ->
    PLVVodMediaNetworkDataSource(
        provider.get(PLVVodMediaPlayerDataMediator::class.java),
    )
}

// endregion
