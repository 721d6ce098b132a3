/*
 * Writes an uncaught exception record to a preferences editor. It combines the given thread,
 * exception details and time with the last activity, last lifecycle step and foreground state kept
 * in LogUtils.
 */
package com.melrevex.common.commonutils

import android.content.SharedPreferences

internal class UncaughtExceptionUpdate(
    private val timestampMs: Long,
    private val thread: Thread,
    private val exceptionClass: String,
    private val exceptionMessage: String
) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        // A null last activity or lifecycle is stored as an empty string.
        val activity = LogUtils.lastActivity.get().orEmpty()
        val lifecycle = LogUtils.lastLifecycle.get().orEmpty()
        editor.run {
            putBoolean("process_running", true)
            putBoolean("in_foreground", LogUtils.startedActivityCount.get() > 0)
            putString("process_state", "uncaught_exception")
            putString("last_activity", activity)
            putString("last_lifecycle", lifecycle)
            putLong("last_lifecycle_at_ms", LogUtils.lastLifecycleAtMs.get())
            putLong("process_marked_at_ms", timestampMs)
            putString("exit_reason", "uncaught_exception")
            putString("exit_thread", thread.name)
            putString("exit_exception_class", exceptionClass)
            // Only the first 500 characters of the message are kept, which bounds the size of the
            // stored value.
            putString("exit_exception_message", exceptionMessage.take(500))
            putLong("exit_recorded_at_ms", timestampMs)
        }
    }
}
