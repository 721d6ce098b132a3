/*
 * Routes OkHttp's logging into a java.util.logging Logger: setLevel sets how much of each exchange
 * is written, and setLogLevel sets the severity of each line.
 */
package com.melrevex.common.http

import java.util.logging.Logger
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Logs requests and responses to java.util.logging under the given tag, through OkHttp's
 * HttpLoggingInterceptor.
 */
class LoggerInterceptor(tag: String) : Interceptor {

    enum class Level { NONE, BASIC, HEADERS, BODY }

    private val logger = Logger.getLogger(tag)
    private var logLevel: java.util.logging.Level = java.util.logging.Level.INFO
    private val delegate = HttpLoggingInterceptor { message -> logger.log(logLevel, message) }

    fun setLevel(level: Level) {
        // Mapped by constant name, so each Level name must match one in
        // HttpLoggingInterceptor.Level.
        delegate.level = HttpLoggingInterceptor.Level.valueOf(level.name)
    }

    fun setLogLevel(level: java.util.logging.Level) {
        logLevel = level
    }

    override fun intercept(chain: Interceptor.Chain): Response = delegate.intercept(chain)
}
