package com.melrevex.common.http

import java.util.concurrent.ConcurrentHashMap

/**
 * Service interfaces for Java callers: each is created once through a NetworkApi of its own
 * provider, and reused.
 */
object Api {
    private val networkApi = NetworkApi()
    private val services = ConcurrentHashMap<Class<*>, Any>()

    /**
     * Must run before the first getService; a new provider drops the services made so far.
     */
    @JvmStatic
    fun setProvider(provider: IApiProvider) {
        networkApi.setProvider(provider)
        services.clear()
    }

    @JvmStatic
    fun <T> getService(service: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return services.getOrPut(service) { networkApi.createService(service) as Any } as T
    }
}
