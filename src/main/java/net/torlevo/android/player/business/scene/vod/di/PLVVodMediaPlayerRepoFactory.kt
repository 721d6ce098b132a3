package net.torlevo.android.player.business.scene.vod.di

import net.torlevo.android.player.business.scene.common.model.datasource.PLVElogLocalDataSource
import net.torlevo.android.player.business.scene.vod.model.PLVVodMediaPlayerRepo
import net.torlevo.android.player.business.scene.vod.model.datasource.PLVVodMediaLocalDataSource
import net.torlevo.android.player.business.scene.vod.model.datasource.PLVVodMediaNetworkDataSource
import net.torlevo.android.player.business.scene.vod.model.mediator.PLVVodMediaPlayerDataMediator
import net.torlevo.android.player.sdk.foundation.di.InstanceProvider

// region PLVVodMediaPlayerRepoFactory

internal val PLVVodMediaPlayerRepoFactory: (InstanceProvider) -> PLVVodMediaPlayerRepo = { provider ->
    PLVVodMediaPlayerRepo(
        provider.get(PLVVodMediaPlayerDataMediator::class.java),
        provider.get(PLVVodMediaNetworkDataSource::class.java),
        provider.get(PLVVodMediaLocalDataSource::class.java),
        provider.get(PLVElogLocalDataSource::class.java)
    )
}

// endregion
