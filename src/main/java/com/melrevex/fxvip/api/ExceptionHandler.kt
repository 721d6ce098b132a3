package com.melrevex.fxvip.api

import com.google.gson.JsonParseException
import com.melrevex.common.baserx.ServerException
import org.json.JSONException
import retrofit2.HttpException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException
import javax.net.ssl.SSLException

/**
 * Turns any failure of a request into a ServerException. A ServerException (a server code) passes
 * through as it is; the other failures get the code and message of their Error entry.
 */
object ExceptionHandler {

    fun toServerException(e: Throwable): ServerException {
        if (e is ServerException) return e
        val error = when (e) {
            is HttpException -> Error.HTTP_ERROR
            is JsonParseException, is JSONException, is ParseException -> Error.PARSE_ERROR
            is ConnectException, is UnknownHostException -> Error.NETWORK_ERROR
            is SSLException -> Error.SSL_ERROR
            is InterruptedIOException -> Error.TIMEOUT_ERROR
            else -> Error.UNKNOWN
        }
        return ServerException(error.code, error.message)
    }
}
