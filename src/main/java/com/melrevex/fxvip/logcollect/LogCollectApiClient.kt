/*
 * Builds one Retrofit LogCollectService lazily on first access. The synchronized lazy gives
 * concurrent callers a single shared instance. The service uses an OkHttp client with a 15-second
 * connect timeout, a 30-second read/write timeout and a Gson converter.
 */
package com.melrevex.fxvip.logcollect

import java.util.concurrent.TimeUnit

import kotlin.LazyThreadSafetyMode

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object LogCollectApiClient {
    private const val CONNECT_TIMEOUT_SECONDS = 15L
    private const val READ_WRITE_TIMEOUT_SECONDS = 30L

    val service: LogCollectService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Retrofit.Builder()
            .baseUrl(normalizeBaseUrl("https://api.logcollect.example/"))
            .client(buildHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(LogCollectService::class.java)
    }

    private fun buildHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(READ_WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(READ_WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
    }

    private fun normalizeBaseUrl(baseUrl: String): String {
        val trimmed = baseUrl.trim()
        if (trimmed.isEmpty()) return "https://api.logcollect.example/"
        return if (trimmed.endsWith("/")) trimmed else "$trimmed/"
    }
}
