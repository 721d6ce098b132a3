// Stand-ins for the player SDK's server APIs (Retrofit interfaces), with the calls its data
// sources make. The servers are the vendor's and can't be had here.
package net.torlevo.android.player.business.scene.common.model.api

import com.easefun.polyvsdk.net.api.vo.PLVPlayProgressResponseVO
import com.pelrinex.foundationsdk.net.security.RequestSignatureHandler
import net.torlevo.android.player.business.scene.common.model.api.vo.PLVVodVideoJsonRequestResultVO
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Tag
import retrofit2.http.Url

interface PLVBaseNetworkRequestApi {
    @GET
    suspend fun get(@Url url: String): ResponseBody
}

interface PLVPlayerApi {
    @GET("videojson/{vid}.json")
    suspend fun getVideoJson(@Path("vid") videoId: String): PLVVodVideoJsonRequestResultVO?

    @GET("secure/{vid}.json")
    suspend fun getVideoJsonSecure(@Path("vid") videoId: String): PLVVodVideoJsonRequestResultVO?
}

interface PLVPrtasApi {
    @GET("v2/view")
    suspend fun sendVodViewLog(@QueryMap params: Map<String, String>): ResponseBody

    @GET("qos")
    suspend fun sendQosEvent(
        @Query("pid") playId: String?,
        @Query("uid") userId: String?,
        @Query("vid") videoId: String?,
        @Query("cid") channelId: String?,
        @Query("time") time: Long?,
        @Query("time_business") timeBusiness: Long?,
        @Query("time_player") timePlayer: Long?,
        @Query("error") error: String?,
        @Query("type") type: String?,
        @Query("domain") domain: String?,
        @Query("session_id") sessionId: String?,
        @Query("pn") pn: String?,
        @Query("pv") pv: String?,
        @Query("param1") param1: String?,
        @Query("param2") param2: String?,
        @Query("param3") param3: String?,
        @Query("param4") param4: String?,
        @Query("param5") param5: String?,
    ): ResponseBody
}

interface PLVElogApi {
    @FormUrlEncoded
    @POST("v4/vod/elog")
    suspend fun sendVodElog(
        @Tag signatureHandler: RequestSignatureHandler,
        @Field("version") version: String,
        @Field("userId") userId: String,
        @Field("data") data: String,
        @Field("action") action: Int,
        @Field("ptime") time: Long,
    ): ResponseBody
}

interface PLVScriptApi {
    @GET("play-progress")
    suspend fun getPlayProgress(@Query("vid") videoPoolId: String, @Query("viewerId") viewerId: String): PLVPlayProgressResponseVO?
}

interface PLVHlsVideoccApi

interface PLVTorlevoApi
