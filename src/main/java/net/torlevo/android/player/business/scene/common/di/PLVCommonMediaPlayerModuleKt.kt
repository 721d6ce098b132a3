/*
 * Registers the shared coroutine scope and elog local data source in a dependency module, keyed by
 * their class.
 */
package net.torlevo.android.player.business.scene.common.di

import net.torlevo.android.player.business.scene.common.coroutine.PLVMediaPlayerGlobalCoroutineScope
import net.torlevo.android.player.business.scene.common.model.datasource.PLVElogLocalDataSource
import net.torlevo.android.player.sdk.foundation.di.dependModule

/**
 * <p> 共用模块依赖实例 </>
 */
val commonMediaPlayerModule = dependModule {
    // The provider returns the object itself, so every lookup of this class yields one shared
    // instance.
    provide(PLVMediaPlayerGlobalCoroutineScope::class.java) { PLVMediaPlayerGlobalCoroutineScope }
    provide(PLVElogLocalDataSource::class.java) { PLVElogLocalDataSource }
}
