// Stand-in for the SDK foundation's plain network request API: a GET of any address, on the
// served Retrofit and OkHttp.
package com.pelrinex.foundationsdk.net.api

import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Url

interface PLVCommonNetworkRequestApi {
    @GET
    suspend fun get(@Url url: String): ResponseBody
}

val api_common_network_request: PLVCommonNetworkRequestApi by lazy {
    Retrofit.Builder()
        .baseUrl("https://localhost/")
        .client(OkHttpClient())
        .build()
        .create(PLVCommonNetworkRequestApi::class.java)
}
