// Stand-in for the video SDK's script API (the server that keeps play positions), as its caller
// uses it: a Retrofit interface and its accessor.
package com.easefun.polyvsdk.net.api

import com.easefun.polyvsdk.net.api.vo.PLVPlayProgressResponseVO
import retrofit2.http.GET
import retrofit2.http.Query

interface PLVScriptApi {
    @GET("play-progress")
    suspend fun requestPlayProgress(@Query("vid") vid: String, @Query("sessionId") sessionId: String): PLVPlayProgressResponseVO?
}

fun getApiScriptTorlevoNet(): PLVScriptApi = scriptApi
