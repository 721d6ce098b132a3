/*
 * Builds one shared Retrofit service for the script host, using a Gson converter and an OkHttp
 * client from the SDK's network manager.
 */
package com.easefun.polyvsdk.net.api

import com.easefun.polyvsdk.PolyvSDKClient
import com.easefun.polyvsdk.net.manager.PLVNetWorkManager
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

const val scriptApiHost = "script.media-sdk.example"

/**
 * Created on first access, so the SDK application context must be available by then.
 */
val scriptApi: PLVScriptApi by lazy {
    Retrofit.Builder()
        .baseUrl("https://$scriptApiHost/")
        .client(PLVNetWorkManager.createOkHttpClientBuilder(PolyvSDKClient.getApplicationContext(), "").build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(PLVScriptApi::class.java)
}
