// Stand-in for the player SDK foundation's Retrofit factory: a Retrofit API on OkHttp (with the
// SDK's DNS) and Gson.
package net.torlevo.android.player.sdk.foundation.network.retrofit

import net.torlevo.android.player.sdk.foundation.network.httpdns.PLVMediaPlayerHttpDns
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private val client: OkHttpClient by lazy { OkHttpClient.Builder().dns(PLVMediaPlayerHttpDns).build() }

fun <T> createRetrofitApi(clazz: Class<T>, baseUrl: String): T =
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(clazz)
