/*
 * Holds an immutable snapshot of home-popup coordination: host readiness, update gating, badge
 * check progress, the active command and the last outcome.
 */
package com.melrevex.fxvip.ui.main.popup

/**
 * Every field has a default of false, null or 0, so the no-argument constructor gives the initial
 * state.
 */
data class HomePopupCoordinatorState(
    val hostReady: Boolean = false,
    val hostAttemptId: Long? = null,
    val homeVisible: Boolean = false,
    val updateGateReleased: Boolean = false,
    val updateCheckPending: Boolean = false,
    val badgeFlowRevision: Long? = null,
    val badgeCheckTerminal: Boolean = false,
    val activeCommand: HomePopupCommand? = null,
    val lastCompletedSlotId: Long? = null,
    val lastTerminal: HomePopupTerminal? = null,
    val revision: Long = 0L
)
