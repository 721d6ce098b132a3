/*
 * Reports a live-view analytics event once for each entry into an activity whose intent carries a
 * context bundle from buildContextBundle. That bundle holds a random entry id. On each resume the
 * id is compared with the last reported id, which is kept per activity in a weak map, in the
 * intent extras and in saved instance state, so a rotation or a second resume does not repeat the
 * event. The callbacks fire only after register has run, and buildContextBundle calls it.
 */
package com.melrevex.fxvip.analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.util.UUID
import java.util.WeakHashMap

object LiveViewActivityTracker : Application.ActivityLifecycleCallbacks {
    private const val CONTEXT_KEY = "com.melrevex.fxvip.analytics.live_view_context"
    private const val REPORTED_ID_KEY = "com.melrevex.fxvip.analytics.live_view_reported_id"
    private const val ENTRY_ID_KEY = "entry_id"
    private const val LIVE_NUMBER_KEY = "live_number"
    private const val LIVE_NAME_KEY = "live_name"

    private var application: Application? = null
    private val entryStates = WeakHashMap<Activity, LiveViewEntryState>()

    @JvmStatic
    fun buildContextBundle(activity: Activity, liveNumber: String, liveName: String?): Bundle {
        // Registers here so the callbacks are in place before the launched activity is created.
        register(activity)
        val contextBundle = Bundle().apply {
            // A fresh UUID for each bundle makes each launch a new entry, while a recreated
            // activity keeps the same id through its intent.
            putString(ENTRY_ID_KEY, UUID.randomUUID().toString())
            putString(LIVE_NUMBER_KEY, liveNumber)
            putString(LIVE_NAME_KEY, liveName.orEmpty())
        }
        return Bundle().apply {
            putBundle(CONTEXT_KEY, contextBundle)
        }
    }

    @JvmStatic
    @Synchronized
    fun register(context: Context) {
        // Contexts that are not an Application are ignored; switching to a new application drops
        // the old callbacks and every tracked state.
        val app = context.applicationContext as? Application ?: return
        val currentApplication = application
        if (currentApplication === app) {
            return
        }
        currentApplication?.unregisterActivityLifecycleCallbacks(this)
        entryStates.clear()
        app.registerActivityLifecycleCallbacks(this)
        application = app
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity.intent?.hasExtra(CONTEXT_KEY) != true) {
            return
        }

        val reportedId = savedInstanceState?.getString(REPORTED_ID_KEY)
            ?: activity.intent?.getStringExtra(REPORTED_ID_KEY)
        entryStates[activity] = LiveViewEntryState(reportedId)
    }

    override fun onActivityDestroyed(activity: Activity) {
        entryStates.remove(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }

        val intent = activity.intent ?: return
        val contextBundle = intent.getBundleExtra(CONTEXT_KEY) ?: return
        // Entries with a missing or blank id or live number are skipped and never reported.
        val entryId = contextBundle.getString(ENTRY_ID_KEY)?.takeIf { it.isNotBlank() } ?: return
        val liveNumber = contextBundle.getString(LIVE_NUMBER_KEY)?.takeIf { it.isNotBlank() } ?: return
        val state = entryStates.getOrPut(activity) {
            LiveViewEntryState(intent.getStringExtra(REPORTED_ID_KEY))
        }

        val shouldReport = state.markReported(entryId)
        // The id is written into the intent even when nothing is reported, so a state rebuilt
        // later by getOrPut or onActivityCreated starts with it and the same entry is not reported
        // twice.
        intent.putExtra(REPORTED_ID_KEY, entryId)
        if (shouldReport) {
            AppAnalytics.trackLiveView(
                liveNumber = liveNumber,
                liveName = contextBundle.getString(LIVE_NAME_KEY)
            )
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        entryStates[activity]?.reportedId?.let { entryId ->
            outState.putString(REPORTED_ID_KEY, entryId)
        }
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit
}
