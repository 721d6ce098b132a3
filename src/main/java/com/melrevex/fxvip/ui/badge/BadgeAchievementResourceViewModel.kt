/*
 * Prepares the resources a badge-achievement popup needs for one candidate key in a coroutine and
 * publishes progress as Idle, Preparing, Ready, Failed or Cancelled. Each prepare call tags its
 * attempt with a fresh id from requestSequence. cancelPreparation and resetIfMatches bump that
 * sequence and cancel prepareJob. A finishing coroutine writes its outcome only if its id is still
 * the latest, so stale loads never overwrite newer state.
 */
package com.melrevex.fxvip.ui.badge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.commonutils.LogUtils
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class BadgeAchievementResourceViewModel(
    private val resourceLoader: BadgeAchievementResourceLoader =
        AndroidBadgeAchievementResourceLoader,
    private val timeoutMillis: Long = 10_000,
) : BaseViewModel() {
    private val mutableState = MutableLiveData<BadgeAchievementPreparationState>(
        BadgeAchievementPreparationState.Idle
    )
    val state: LiveData<BadgeAchievementPreparationState> = mutableState

    // Bumped on every new attempt or reset; results from older attempts are ignored.
    private val requestSequence = AtomicLong(0)
    /**
     * Holds only the most recent load; earlier jobs are cancelled before a new one replaces this
     * reference.
     */
    private var prepareJob: Job? = null

    fun prepare(candidateKey: String, model: BadgePresentationModel) {
        // A blank or whitespace-only key is ignored, leaving the state unchanged.
        val normalizedKey = candidateKey.trim().takeIf { it.isNotEmpty() } ?: return
        val current = mutableState.value
        // A repeat request for a key already Preparing or Ready is a no-op. Failed, Cancelled or
        // Idle for the same key starts a new attempt.
        when (current) {
            is BadgeAchievementPreparationState.Preparing -> {
                if (current.candidateKey == normalizedKey) {
                    return
                }
            }

            is BadgeAchievementPreparationState.Ready -> {
                if (current.resources.candidateKey == normalizedKey) {
                    return
                }
            }

            else -> Unit
        }

        prepareJob?.cancel()
        // For example, if the sequence is at 3, this attempt gets id 4. Any later bump makes its
        // result stale.
        val attemptId = requestSequence.incrementAndGet()
        val imageUrl = model.badge?.imageUrl
        // The fingerprint is passed to the loader and kept in Failed alongside the key.
        val imagePolicyFingerprint = buildCandidateKey(imageUrl)
        mutableState.value = BadgeAchievementPreparationState.Preparing(
            candidateKey = normalizedKey,
            attemptId = attemptId,
        )
        prepareJob = viewModelScope.launch {
            try {
                // A zero or negative timeout becomes 1 ms. A timeout yields null, which is turned
                // into an exception so it ends in Failed like any loader error.
                val resources = withTimeoutOrNull(timeoutMillis.coerceAtLeast(1)) {
                    resourceLoader.loadPreparedResources(
                        normalizedKey,
                        imagePolicyFingerprint,
                        imageUrl,
                    )
                } ?: throw IllegalStateException("首次获得弹窗资源准备超时")
                // If attempt 4 finishes after another call moved the sequence to 5, this check is
                // false and the result is dropped.
                if (requestSequence.get() == attemptId) {
                    mutableState.value = BadgeAchievementPreparationState.Ready(resources, attemptId)
                }
            } catch (error: CancellationException) {
                // Rethrowing keeps coroutine cancellation from being logged and recorded as
                // Failed.
                throw error
            } catch (error: Throwable) {
                LogUtils.logDebugTagged(
                    "BadgeAchievementResource",
                    "首次获得弹窗资源准备失败；${badgeAchievementResourceFailureDiagnostic(error)}",
                )
                if (requestSequence.get() == attemptId) {
                    mutableState.value = BadgeAchievementPreparationState.Failed(
                        candidateKey = normalizedKey,
                        fingerprint = imagePolicyFingerprint,
                        attemptId = attemptId,
                    )
                }
            }
        }
    }

    fun cancelPreparation() {
        // Only an in-flight preparation can be cancelled; Ready, Failed and Idle are left as they
        // are.
        val current = mutableState.value as? BadgeAchievementPreparationState.Preparing ?: return
        // The bump makes any completion of the cancelled attempt fail the id check, so Cancelled
        // stays.
        requestSequence.incrementAndGet()
        prepareJob?.cancel()
        prepareJob = null
        mutableState.value = BadgeAchievementPreparationState.Cancelled(
            candidateKey = current.candidateKey,
            attemptId = current.attemptId,
        )
    }

    fun resetIfMatches(candidateKey: String) {
        // Reads the key of whatever state is current; Idle or an unset value has no key, so
        // nothing is reset.
        val activeCandidate = when (val current = mutableState.value) {
            is BadgeAchievementPreparationState.Preparing -> current.candidateKey
            is BadgeAchievementPreparationState.Ready -> current.resources.candidateKey
            is BadgeAchievementPreparationState.Failed -> current.candidateKey
            is BadgeAchievementPreparationState.Cancelled -> current.candidateKey
            BadgeAchievementPreparationState.Idle, null -> null
        }
        // The key is trimmed before comparing, like the key stored by prepare.
        if (activeCandidate != candidateKey.trim()) return

        // As in cancelPreparation, the bump invalidates any pending result before the state
        // returns to Idle.
        requestSequence.incrementAndGet()
        prepareJob?.cancel()
        prepareJob = null
        mutableState.value = BadgeAchievementPreparationState.Idle
    }
}
