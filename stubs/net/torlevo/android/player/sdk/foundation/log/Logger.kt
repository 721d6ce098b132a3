// Stand-in for the player SDK foundation's logger interface and its accessors, which hand on to
// the SDK's own PLVMediaPlayerLogger.
package net.torlevo.android.player.sdk.foundation.log

interface Logger {
    fun debug(tag: String, message: String?, e: Throwable?)
    fun error(tag: String, message: String?, e: Throwable?)
    fun info(tag: String, message: String?, e: Throwable?)
    fun warn(tag: String, message: String?, e: Throwable?)
}

fun getLogger(): PLVMediaPlayerLogger = PLVMediaPlayerLogger

@get:JvmName("loggerInstance")
val logger: PLVMediaPlayerLogger
    get() = PLVMediaPlayerLogger
