/*
 * Gives Java and Kotlin callers static logging calls that all go through the loggerImpl field,
 * which defaults to AndroidLoggerImpl. JvmStatic and JvmOverloads let Java call each level with or
 * without a throwable.
 */
package net.torlevo.android.player.sdk.foundation.log

import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object PLVMediaPlayerLogger {

    /**
     * The field's type is the AndroidLoggerImpl object itself, so that object is the only value it
     * can hold.
     */
    @JvmField
    var loggerImpl: AndroidLoggerImpl = AndroidLoggerImpl

    @Suppress(".JvmOverloads", ".JvmStatic")
    @JvmStatic
    @JvmOverloads
    fun debug(tag: String, message: String?, e: Throwable? = null) {
        loggerImpl.debug(tag, message, e)
    }

    @Suppress(".JvmOverloads", ".JvmStatic")
    @JvmStatic
    @JvmOverloads
    fun error(tag: String, message: String?, e: Throwable? = null) {
        loggerImpl.error(tag, message, e)
    }

    @Suppress(".JvmOverloads", ".JvmStatic")
    @JvmStatic
    @JvmOverloads
    fun info(tag: String, message: String?, e: Throwable? = null) {
        loggerImpl.info(tag, message, e)
    }

    @Suppress(".JvmOverloads", ".JvmStatic")
    @JvmStatic
    @JvmOverloads
    fun warn(tag: String, message: String?, e: Throwable? = null) {
        loggerImpl.warn(tag, message, e)
    }

    @Suppress(".JvmStatic")
    @JvmStatic
    fun exception(e: Throwable?) {
        // A null throwable, or one with no message, gives the text "exception occur: null".
        error("PLVMediaPlayerLogger", "exception occur: ${e?.message}", e)
    }
}
