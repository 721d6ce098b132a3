/*
 * Follows a share launch through activity lifecycle events while holding the shared dispatch
 * ownership. start claims ownership, registers for activity callbacks and arms a 5-second timeout;
 * started and stopped events go to the state machine, whose decisions schedule or cancel a delayed
 * idle check. When the machine reports a result, callbacks and pending tasks are removed, and only
 * if this observer still owns the slot does cleanup run and onComplete receive the result.
 */
package com.melrevex.fxvip.ui.share

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity

internal class ThirdPartyShareLaunchObserver(
    private val owner: AppCompatActivity,
    private val dispatchOwnership: ThirdPartyShareDispatchOwnership = ThirdPartyShareDispatchOwnership.shared,
    private val onOwnedCleanup: () -> Unit = {},
    private val onComplete: (ThirdPartyShareLaunchResult) -> Unit
) : Application.ActivityLifecycleCallbacks {

    private companion object {
        const val LAUNCH_TIMEOUT_MS = 5_000L
        const val CHECK_DELAY_MS = 500L
    }

    private val application = owner.application
    // A fresh object per observer, so identity checks on ownership never match another observer.
    private val token = Any()
    private val machine = ThirdPartyShareLaunchStateMachine(owner) { result ->
        unregister()
        dispatchOwnership.releaseIfOwner(token, onOwnedCleanup) { onComplete(result) }
    }
    private val handler = Handler(Looper.getMainLooper())
    private var registered = false

    private val timeoutTask = Runnable { machine.timeout() }
    private val checkTask = Runnable { machine.completeLaunchIfIdle() }

    val isWaiting: Boolean get() = machine.isLaunched()

    fun fail(error: Throwable?): Boolean = machine.fail(error)

    fun start(): Boolean {
        // Returns false with nothing registered when another observer already holds the slot.
        if (!dispatchOwnership.claim(token)) return false
        try {
            application.registerActivityLifecycleCallbacks(this)
            this.registered = true
            handler.postDelayed(timeoutTask, LAUNCH_TIMEOUT_MS)
            return true
        } catch (error: Throwable) {
            // Rolls back registration and ownership before rethrowing, so a failed start leaves
            // the slot free.
            unregister()
            dispatchOwnership.releaseOwner(token)
            throw error
        }
    }

    private fun unregister() {
        handler.removeCallbacks(timeoutTask)
        handler.removeCallbacks(checkTask)
        // The flag makes later calls harmless once callbacks are removed, while task removal
        // repeats every time.
        if (registered) {
            registered = false
            runCatching { application.unregisterActivityLifecycleCallbacks(this) }
        }
    }

    private fun handle(decision: ThirdPartyShareBackgroundDecision) {
        when (decision) {
            ThirdPartyShareBackgroundDecision.SCHEDULE_CHECK -> {
                // Removing before posting restarts the 500 ms delay, so back-to-back stops leave
                // one pending check, not several.
                handler.removeCallbacks(checkTask)
                handler.postDelayed(checkTask, CHECK_DELAY_MS)
            }
            ThirdPartyShareBackgroundDecision.CANCEL_CHECK -> handler.removeCallbacks(checkTask)
            else -> Unit
        }
    }

    override fun onActivityStarted(activity: Activity) {
        handle(machine.onActivityStarted(activity))
    }

    override fun onActivityStopped(activity: Activity) {
        handle(machine.onActivityStopped(activity, activity.isChangingConfigurations))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
