// Stand-ins for the video cache module's proxy cache (a local HTTP proxy that caches video as it
// plays, started by setupProxyCacheServer). No proxy server runs here, so the cache reports itself
// off and a preload does nothing.
package com.pelrinex.video.cache

object PLVProxyCacheProvider {
    @JvmStatic
    fun isProxyCacheEnable(): Boolean = false
}
