package com.melrevex.fxvip.api

import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.SalesLinkBean
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Requests with no API prefix: the path is the whole short link, taken as it is.
 */
interface NonePreFixServiceKT {

    @GET("{path}")
    suspend fun fetchByPath(@Path(value = "path", encoded = true) path: String): BaseBean<SalesLinkBean>
}
