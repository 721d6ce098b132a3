/*
 * Copies one activity lifecycle snapshot into a SharedPreferences editor. It does not commit or
 * apply, so the caller must do that for the values to be saved.
 */
package com.melrevex.common.commonutils

import android.content.SharedPreferences

internal class ActivityLifecycleUpdate(
    private val running: Boolean,
    private val inForeground: Boolean,
    private val state: String,
    private val activity: String,
    private val timestampMs: Long,
    private val activeCount: Int,
    private val startedCount: Int
) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.run {
            putBoolean("process_running", running)
            putBoolean("in_foreground", inForeground)
            putString("process_state", state)
            putString("last_activity", activity)
            // The state string goes into both process_state and last_lifecycle, and one timestamp
            // fills both time keys, so each pair always matches after this update.
            putString("last_lifecycle", state)
            putLong("last_lifecycle_at_ms", timestampMs)
            putLong("process_marked_at_ms", timestampMs)
            putInt("active_activity_count", activeCount)
            putInt("started_activity_count", startedCount)
        }
    }
}
