package net.torlevo.android.player.business.scene.vod.di

import kotlinx.coroutines.CoroutineScope
import net.torlevo.android.player.business.scene.vod.viewmodel.coroutine.PLVVodMediaPlayerCoroutineScope
import net.torlevo.android.player.sdk.foundation.di.InstanceProvider

// region PLVVodMediaPlayerCoroutineScopeProvider

internal val PLVVodMediaPlayerCoroutineScopeProvider: (InstanceProvider) -> CoroutineScope = { provider ->
    provider.get(PLVVodMediaPlayerCoroutineScope::class.java)
}

// endregion
