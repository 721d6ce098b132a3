/*
 * Decides when a third-party share launch counts as done by tracking activities that have started
 * and not yet stopped. Callers report each start and stop, schedule or cancel a check as the
 * returned decision says, and run completeLaunchIfIdle when that check fires. Success, fail or
 * timeout ends the machine once. All state is guarded by one lock, and onTerminal runs outside it.
 */
package com.melrevex.fxvip.ui.share

import java.util.Collections
import java.util.IdentityHashMap

/**
 * 第三方分享发起的内部状态机。
 *
 * 记录已启动且尚未停止的 Activity；当它们全部停止后安排一次复查，复查时仍无 Activity 启动则以
 * LAUNCHED 结束。失败和超时同样进入终态，终态只回调一次。
 */
internal class ThirdPartyShareLaunchStateMachine(
    ownerToken: Any,
    private val onTerminal: (ThirdPartyShareLaunchResult) -> Unit,
) {
    private val lock = Any()
    private var checkScheduled = false
    private var launched = false
    private var terminated = false

    /**
     * 以 owner 作为首个 token，按对象身份记录已启动且尚未停止的 Activity。
     */
    private val startedActivityTokens: MutableSet<Any> =
        Collections.newSetFromMap(IdentityHashMap<Any, Boolean>()).also { tokens ->
            tokens.add(ownerToken)
        }

    /**
     * Only the first terminal call wins, and later ones return false. onTerminal is invoked only
     * after the lock is released.
     */
    private fun tryTerminate(result: ThirdPartyShareLaunchResult): Boolean {
        synchronized(lock) {
            if (terminated) return false
            terminated = true
            checkScheduled = false
        }
        onTerminal(result)
        return true
    }

    fun isLaunched(): Boolean {
        synchronized(lock) {
            return launched
        }
    }

    fun onActivityStarted(activityToken: Any): ThirdPartyShareBackgroundDecision {
        synchronized(lock) {
            // 终态后忽略之后启动的 Activity。
            if (terminated) return ThirdPartyShareBackgroundDecision.NONE
            startedActivityTokens.add(activityToken)
            // A start that arrives while a check is pending cancels it, so the later check sees
            // checkScheduled as false and does nothing.
            return if (checkScheduled) {
                checkScheduled = false
                ThirdPartyShareBackgroundDecision.CANCEL_CHECK
            } else {
                ThirdPartyShareBackgroundDecision.NONE
            }
        }
    }

    fun onActivityStopped(activityToken: Any, appInBackground: Boolean): ThirdPartyShareBackgroundDecision {
        synchronized(lock) {
            // 终态后或未记录过的 token 不再处理。
            if (terminated || !startedActivityTokens.remove(activityToken)) {
                return ThirdPartyShareBackgroundDecision.NONE
            }
            return if (appInBackground) {
                ThirdPartyShareBackgroundDecision.NONE
            } else if (startedActivityTokens.isEmpty()) {
                checkScheduled = true
                ThirdPartyShareBackgroundDecision.SCHEDULE_CHECK
            } else {
                ThirdPartyShareBackgroundDecision.NONE
            }
        }
    }

    fun completeLaunchIfIdle(): Boolean {
        val task = synchronized(lock) {
            // The check succeeds only while it is still pending and no activity has started since.
            // The result is built under the lock and delivered after it.
            if (terminated || !checkScheduled || startedActivityTokens.isNotEmpty()) return false
            checkScheduled = false
            launched = true
            terminated = true
            ThirdPartyShareLaunchResult(
                dispatchAccepted = true,
                outcome = ThirdPartyShareLaunchOutcome.LAUNCHED,
            )
        }
        onTerminal(task)
        return true
    }

    fun fail(error: Throwable?): Boolean {
        return tryTerminate(
            ThirdPartyShareLaunchResult(
                outcome = ThirdPartyShareLaunchOutcome.ERROR,
                error = error,
                dispatchAccepted = false,
            )
        )
    }

    fun timeout(): Boolean {
        return tryTerminate(
            ThirdPartyShareLaunchResult(
                outcome = ThirdPartyShareLaunchOutcome.TIMEOUT,
                dispatchAccepted = true,
            )
        )
    }
}
