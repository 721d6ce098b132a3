/*
 * Runs one share attempt through a stage machine behind a single lock, so each attempt ends at
 * most once. attachPayload ends rendering and sends save-image attempts to WAITING_SAVE_PERMISSION
 * and all other channels to WAITING_THIRD_PARTY_AUTHORIZATION. The begin methods then move on to
 * SAVING or PREPARING_THIRD_PARTY. Dismissal either cancels an early stage or marks a running
 * preparation as cancelled. Each complete method terminates only from its own stages, then passes
 * onTerminal a snapshot.
 */
package com.melrevex.fxvip.ui.badge

internal class BadgeShareAttemptGate<T>(
    val attemptId: Long,
    val channel: BadgeShareChannel,
    private val rewardName: String,
    private val submitTime: String,
    private val onTerminal: (BadgeShareAttemptResult<T>) -> Unit
) {
    /**
     * Guards stage, payload and hostAttached together, so each transition and the snapshot taken
     * at termination see one consistent state.
     */
    private val lock = Any()

    /**
     * Starts at RENDERING; only the gate's own methods change it, and outside reads go through the
     * lock.
     */
    var stage = BadgeShareAttemptStage.RENDERING
        get() = synchronized(lock) { field }
        private set
    private var payload: T? = null
    /**
     * Cleared by decideDismiss and never set back; terminate copies it into the result so callers
     * can skip UI work after dismissal.
     */
    private var hostAttached = true

    fun attachPayload(value: T): Boolean = synchronized(lock) {
        // Accepts one payload, and only while rendering; a second call returns false and keeps the
        // first value.
        if (stage != BadgeShareAttemptStage.RENDERING || payload != null) return@synchronized false
        payload = value
        stage = if (channel == BadgeShareChannel.SAVE_IMAGE) {
            BadgeShareAttemptStage.WAITING_SAVE_PERMISSION
        } else {
            BadgeShareAttemptStage.WAITING_THIRD_PARTY_AUTHORIZATION
        }
        true
    }

    fun beginSave(): Boolean = synchronized(lock) {
        if (stage != BadgeShareAttemptStage.WAITING_SAVE_PERMISSION) return@synchronized false
        stage = BadgeShareAttemptStage.SAVING
        true
    }

    fun beginThirdPartyPreparation(): Boolean = synchronized(lock) {
        if (stage != BadgeShareAttemptStage.WAITING_THIRD_PARTY_AUTHORIZATION) {
            return@synchronized false
        }
        stage = BadgeShareAttemptStage.PREPARING_THIRD_PARTY
        true
    }

    /**
     * COMPLETE_FALSE leaves the cancelled stage in place so completeThirdPartyPreparation can
     * still terminate from it; IGNORE covers attempts that already moved on or ended.
     */
    fun decidePreparation(): BadgeSharePreparationDecision = synchronized(lock) {
        when (stage) {
            BadgeShareAttemptStage.PREPARING_THIRD_PARTY -> {
                stage = BadgeShareAttemptStage.DISPATCHING_THIRD_PARTY
                BadgeSharePreparationDecision.DISPATCH
            }

            BadgeShareAttemptStage.PREPARING_THIRD_PARTY_CANCELLED ->
                BadgeSharePreparationDecision.COMPLETE_FALSE

            else -> BadgeSharePreparationDecision.IGNORE
        }
    }

    /**
     * hostAttached is cleared before the stage is checked, so even a NONE decision makes any later
     * result report a detached host.
     */
    fun decideDismiss(): BadgeShareDismissDecision = synchronized(lock) {
        hostAttached = false
        when (stage) {
            BadgeShareAttemptStage.PREPARING_THIRD_PARTY -> {
                // A running preparation is not interrupted; it is only marked cancelled and ends
                // when the preparation work reports back.
                stage = BadgeShareAttemptStage.PREPARING_THIRD_PARTY_CANCELLED
                BadgeShareDismissDecision.WAIT_FOR_THIRD_PARTY_PREPARATION
            }

            BadgeShareAttemptStage.PREPARING_THIRD_PARTY_CANCELLED ->
                BadgeShareDismissDecision.WAIT_FOR_THIRD_PARTY_PREPARATION

            BadgeShareAttemptStage.DISPATCHING_THIRD_PARTY ->
                BadgeShareDismissDecision.NONE

            BadgeShareAttemptStage.TERMINAL ->
                BadgeShareDismissDecision.NONE

            // Nothing is in flight in these stages, so the attempt moves to CANCELLED for the
            // caller's cancel() to terminate.
            BadgeShareAttemptStage.RENDERING,
            BadgeShareAttemptStage.WAITING_THIRD_PARTY_AUTHORIZATION,
            BadgeShareAttemptStage.WAITING_SAVE_PERMISSION -> {
                stage = BadgeShareAttemptStage.CANCELLED
                BadgeShareDismissDecision.COMPLETE_FALSE
            }

            BadgeShareAttemptStage.SAVING ->
                BadgeShareDismissDecision.CONTINUE_SAVE

            BadgeShareAttemptStage.CANCELLED ->
                BadgeShareDismissDecision.COMPLETE_FALSE
        }
    }

    fun cancel(): Boolean = terminate(
        setOf(BadgeShareAttemptStage.CANCELLED),
        success = false
    )

    fun completeAuthorization(): Boolean = terminate(
        setOf(
            BadgeShareAttemptStage.WAITING_THIRD_PARTY_AUTHORIZATION,
            BadgeShareAttemptStage.WAITING_SAVE_PERMISSION
        ),
        success = false
    )

    fun completeRendering(): Boolean = terminate(
        setOf(BadgeShareAttemptStage.RENDERING),
        success = false
    )

    fun completeSave(success: Boolean): Boolean = terminate(
        setOf(BadgeShareAttemptStage.SAVING),
        success = success
    )

    fun completeThirdPartyPreparation(): Boolean = terminate(
        setOf(
            BadgeShareAttemptStage.PREPARING_THIRD_PARTY,
            BadgeShareAttemptStage.PREPARING_THIRD_PARTY_CANCELLED
        ),
        success = false
    )

    fun completeDispatch(success: Boolean): Boolean = terminate(
        setOf(BadgeShareAttemptStage.DISPATCHING_THIRD_PARTY),
        success = success
    )

    fun isTerminal(): Boolean = stage == BadgeShareAttemptStage.TERMINAL

    fun isHostAttached(): Boolean = synchronized(lock) { hostAttached }

    /**
     * Builds the result under the lock but calls onTerminal after releasing it. A stage outside
     * allowedStages returns false, so repeated or late completions do nothing. For example,
     * completeSave(true) after a dismissal during SAVING still terminates, with success true and
     * hostAttached false.
     */
    private fun terminate(
        allowedStages: Set<BadgeShareAttemptStage>,
        success: Boolean
    ): Boolean {
        val result = synchronized(lock) {
            if (stage !in allowedStages) return@synchronized null
            stage = BadgeShareAttemptStage.TERMINAL
            BadgeShareAttemptResult(
                snapshot = BadgeShareAttemptSnapshot(
                    attemptId = attemptId,
                    channel = channel,
                    payload = payload,
                    rewardName = rewardName,
                    submitTime = submitTime,
                    shareWay = channel.shareWayIndex
                ),
                success = success,
                hostAttached = hostAttached
            )
        } ?: return false
        onTerminal(result)
        return true
    }
}

// Numeric share-way code reported with each attempt snapshot.
internal val BadgeShareChannel.shareWayIndex: Int
    get() = when (this) {
        BadgeShareChannel.WECHAT -> 0
        BadgeShareChannel.MOMENTS -> 1
        BadgeShareChannel.QQ -> 2
        BadgeShareChannel.SAVE_IMAGE -> 3
    }
