/*
 * Lazily built API service instances from NetworkApi, each created on first access and then
 * reused; Kotlin's default lazy synchronizes that first creation across threads.
 */
package com.melrevex.fxvip.api

import com.melrevex.common.http.NetworkApi

val apiService: ApiServiceKT by lazy {
    NetworkApi.instance.createService(ApiServiceKT::class.java)
}

val openService: OpenServiceKT by lazy {
    NetworkApi.instance.createService(OpenServiceKT::class.java)
}

val authService: AuthServiceKT by lazy {
    NetworkApi.instance.createService(AuthServiceKT::class.java)
}

val nonePreFixService: NonePreFixServiceKT by lazy {
    NetworkApi.instance.createService(NonePreFixServiceKT::class.java)
}

val tourService: TourServiceKT by lazy {
    NetworkApi.instance.createService(TourServiceKT::class.java)
}
