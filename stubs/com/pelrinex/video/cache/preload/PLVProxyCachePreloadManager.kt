// Stand-in for the video cache module's preload manager: without a proxy cache, nothing is fetched.
package com.pelrinex.video.cache.preload

import com.pelrinex.video.cache.preload.config.PLVProxyCachePreloadConfig

object PLVProxyCachePreloadManager {
    @JvmStatic
    fun preload(url: String?, proxyCachePreloadConfig: PLVProxyCachePreloadConfig = PLVProxyCachePreloadConfig.getGlobalConfig()) {
    }
}
