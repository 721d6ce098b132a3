/*
 * Keeps two shared counters on LogUtils up to date and reports each step to
 * LogUtils.recordActivityLifecycle. Created and destroyed change the active count, started and
 * stopped change the started count, and resumed and paused only report the current values. The
 * foreground flag passed on is true whenever the started count is above zero.
 */
package com.melrevex.common.commonutils

import android.app.Activity
import android.app.Application
import android.os.Bundle

class AppExitLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // coerceAtLeast(0) clamps only the value passed on here; the stored counter itself is left
        // unchanged.
        val activeCount = LogUtils.activeActivityCount.incrementAndGet().coerceAtLeast(0)
        LogUtils.recordActivityLifecycle(activity, "activity_created", true, LogUtils.startedActivityCount.get() > 0, activeCount, LogUtils.startedActivityCount.get())
    }

    override fun onActivityStarted(activity: Activity) {
        val startedCount = LogUtils.startedActivityCount.incrementAndGet().coerceAtLeast(0)
        LogUtils.recordActivityLifecycle(activity, "activity_started", true, startedCount > 0, LogUtils.activeActivityCount.get(), startedCount)
    }

    override fun onActivityResumed(activity: Activity) {
        LogUtils.recordActivityLifecycle(activity, "activity_resumed", true, LogUtils.startedActivityCount.get() > 0, LogUtils.activeActivityCount.get(), LogUtils.startedActivityCount.get())
    }

    override fun onActivityPaused(activity: Activity) {
        LogUtils.recordActivityLifecycle(activity, "activity_paused", true, LogUtils.startedActivityCount.get() > 0, LogUtils.activeActivityCount.get(), LogUtils.startedActivityCount.get())
    }

    override fun onActivityStopped(activity: Activity) {
        // The count returned by decrementNonNegative drives both the foreground flag and the
        // started count that is recorded.
        val startedCount = LogUtils.decrementNonNegative(LogUtils.startedActivityCount)
        LogUtils.recordActivityLifecycle(
            activity,
            "activity_stopped",
            LogUtils.activeActivityCount.get() > 0,
            startedCount > 0,
            LogUtils.activeActivityCount.get(),
            startedCount
        )
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        // The process is reported as running only while a created activity remains; destroying the
        // only activity gives a count of 0, so running is false.
        val activeCount = LogUtils.decrementNonNegative(LogUtils.activeActivityCount)
        LogUtils.recordActivityLifecycle(
            activity,
            "activity_destroyed",
            activeCount > 0,
            LogUtils.startedActivityCount.get() > 0,
            activeCount,
            LogUtils.startedActivityCount.get()
        )
    }
}
