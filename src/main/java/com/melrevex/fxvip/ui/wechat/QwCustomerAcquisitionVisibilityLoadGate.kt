/*
 * Decides whether a visibility load may start and reports each decision with the phase before and
 * after it. The phase moves from NotStarted to InFlight, then to Succeeded or RetryPending as the
 * caller reports outcomes. The caller should start a load only when a decision is accepted, and
 * later report it with markSucceeded or markRetryPending. Succeeded is final, because neither
 * trigger is accepted from it.
 */
package com.melrevex.fxvip.ui.wechat

/**
 * Gates customer-acquisition visibility loads by phase: one cold-start attempt, no load while one
 * is in flight, and one retry on a later main-foreground trigger once a load is marked for retry.
 * The first main-foreground trigger is always rejected.
 */
class QwCustomerAcquisitionVisibilityLoadGate {
    var phase: QwCustomerAcquisitionVisibilityLoadPhase =
        QwCustomerAcquisitionVisibilityLoadPhase.NotStarted
        private set

    private var firstMainForegroundSeen = false

    fun requestLoad(
        trigger: QwCustomerAcquisitionVisibilityLoadTrigger,
    ): QwCustomerAcquisitionVisibilityLoadDecision {
        val previousPhase = phase
        // This check runs before any phase check and leaves the phase unchanged. For example,
        // after RetryPending the first MainForeground is still rejected, and the next one is
        // accepted.
        if (trigger == QwCustomerAcquisitionVisibilityLoadTrigger.MainForeground &&
            !firstMainForegroundSeen
        ) {
            firstMainForegroundSeen = true
            return newDecision(
                accepted = false,
                trigger = trigger,
                previousPhase = previousPhase,
                reason = "first_main_foreground",
            )
        }

        // A second ColdStart after any attempt is rejected, with the reason taken from the current
        // phase.
        val accepted = when (trigger) {
            QwCustomerAcquisitionVisibilityLoadTrigger.ColdStart ->
                phase == QwCustomerAcquisitionVisibilityLoadPhase.NotStarted

            QwCustomerAcquisitionVisibilityLoadTrigger.MainForeground ->
                phase == QwCustomerAcquisitionVisibilityLoadPhase.RetryPending
        }
        // The phase is set before newDecision, so an accepted decision reports InFlight as
        // currentPhase.
        if (accepted) phase = QwCustomerAcquisitionVisibilityLoadPhase.InFlight
        return newDecision(
            accepted = accepted,
            trigger = trigger,
            previousPhase = previousPhase,
            reason = if (accepted) "accepted" else describePhase(),
        )
    }

    fun markSucceeded() {
        // Marks are ignored outside InFlight, so a duplicate or late report cannot move the phase
        // out of Succeeded or RetryPending.
        if (phase == QwCustomerAcquisitionVisibilityLoadPhase.InFlight) {
            phase = QwCustomerAcquisitionVisibilityLoadPhase.Succeeded
        }
    }

    fun markRetryPending() {
        if (phase == QwCustomerAcquisitionVisibilityLoadPhase.InFlight) {
            phase = QwCustomerAcquisitionVisibilityLoadPhase.RetryPending
        }
    }

    /**
     * Used only for rejections, so each reason names what the current phase is waiting for.
     */
    private fun describePhase(): String =
        when (phase) {
            QwCustomerAcquisitionVisibilityLoadPhase.NotStarted -> "awaiting_cold_start"
            QwCustomerAcquisitionVisibilityLoadPhase.InFlight -> "request_in_flight"
            QwCustomerAcquisitionVisibilityLoadPhase.RetryPending -> "awaiting_main_foreground"
            QwCustomerAcquisitionVisibilityLoadPhase.Succeeded -> "already_succeeded"
        }

    private fun newDecision(
        accepted: Boolean,
        trigger: QwCustomerAcquisitionVisibilityLoadTrigger,
        previousPhase: QwCustomerAcquisitionVisibilityLoadPhase,
        reason: String,
    ): QwCustomerAcquisitionVisibilityLoadDecision =
        QwCustomerAcquisitionVisibilityLoadDecision(
            accepted = accepted,
            trigger = trigger,
            previousPhase = previousPhase,
            currentPhase = phase,
            reason = reason,
        )
}
