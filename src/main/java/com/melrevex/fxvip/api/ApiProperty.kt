package com.melrevex.fxvip.api

import com.melrevex.common.http.NetworkApi

/**
 * Each service is created once, on first read, from the shared NetworkApi instance, and is reused
 * afterwards.
 */
val apiServiceKT: ApiServiceKT by lazy {
    NetworkApi.instanceLazy.createService(ApiServiceKT::class.java)
}

val openServiceKT: OpenServiceKT by lazy {
    NetworkApi.instanceLazy.createService(OpenServiceKT::class.java)
}

val authServiceKT: AuthServiceKT by lazy {
    NetworkApi.instanceLazy.createService(AuthServiceKT::class.java)
}

val nonePreFixServiceKT: NonePreFixServiceKT by lazy {
    NetworkApi.instanceLazy.createService(NonePreFixServiceKT::class.java)
}

val tourServiceKT: TourServiceKT by lazy {
    NetworkApi.instanceLazy.createService(TourServiceKT::class.java)
}
