package com.melrevex.common.http

import android.util.Pair
import com.melrevex.common.baserx.ServerException
import java.lang.reflect.Type
import okhttp3.Request

/**
 * What the app hands to NetworkApi and Api: base URL and headers per service interface, the Gson
 * type adapters, and how a response body becomes a ServerException.
 */
interface IApiProvider {
    fun getBaseUrl(service: Class<*>): String

    fun addHeaders(service: Class<*>, builder: Request.Builder)

    /**
     * Null when the body is a success; otherwise the error the request fails with.
     */
    fun parseServerException(response: String): ServerException?

    /**
     * Each pair is registered with GsonBuilder.registerTypeAdapter(first, second).
     */
    fun getTypeAdapters(): List<Pair<Type, Any>>
}
