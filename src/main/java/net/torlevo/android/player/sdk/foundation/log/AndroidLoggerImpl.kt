/*
 * Implements Logger by passing each level's tag, message and optional throwable straight to the
 * matching android.util.Log call, with no filtering or formatting.
 */
package net.torlevo.android.player.sdk.foundation.log

import android.util.Log

object AndroidLoggerImpl : Logger {
    override fun debug(tag: String, message: String?, e: Throwable?) {
        Log.d(tag, message, e)
    }

    override fun error(tag: String, message: String?, e: Throwable?) {
        Log.e(tag, message, e)
    }

    override fun info(tag: String, message: String?, e: Throwable?) {
        Log.i(tag, message, e)
    }

    override fun warn(tag: String, message: String?, e: Throwable?) {
        Log.w(tag, message, e)
    }
}
