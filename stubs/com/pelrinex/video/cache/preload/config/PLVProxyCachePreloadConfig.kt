// Stand-in for the video cache module's preload config: how much of a video a preload fetches.
package com.pelrinex.video.cache.preload.config

class PLVProxyCachePreloadConfig(val preloadBytes: Long = 1024L * 1024L) {
    companion object {
        private val globalConfig = PLVProxyCachePreloadConfig()

        @JvmStatic
        fun getGlobalConfig(): PLVProxyCachePreloadConfig = globalConfig
    }
}
