/*
 * Records a fresh process start: the process is running but not in the foreground, and the start
 * time is saved. Every exit_* key is removed so that details of an earlier uncaught exception do
 * not carry over to this run.
 */
package com.melrevex.common.commonutils

import android.content.SharedPreferences

internal class ProcessStartedUpdate(
    private val timestampMs: Long
) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.run {
            putBoolean("process_running", true)
            putBoolean("in_foreground", false)
            putLong("process_started_at_ms", timestampMs)
            putLong("process_marked_at_ms", timestampMs)
            putString("process_state", "process_started")
            remove("exit_reason")
            remove("exit_thread")
            remove("exit_exception_class")
            remove("exit_exception_message")
            remove("exit_recorded_at_ms")
        }
    }
}
