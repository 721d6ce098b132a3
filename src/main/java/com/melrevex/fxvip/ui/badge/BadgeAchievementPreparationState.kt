/*
 * Models badge resource preparation as a closed set of states. Every state except Idle carries an
 * attemptId, and Ready holds the prepared resources in place of a bare candidate key.
 */
package com.melrevex.fxvip.ui.badge

sealed interface BadgeAchievementPreparationState {
    data object Idle : BadgeAchievementPreparationState

    data class Preparing(
        val candidateKey: String,
        val attemptId: Long
    ) : BadgeAchievementPreparationState

    data class Ready(
        val resources: BadgeAchievementPreparedResources,
        val attemptId: Long
    ) : BadgeAchievementPreparationState

    data class Cancelled(
        val candidateKey: String,
        val attemptId: Long
    ) : BadgeAchievementPreparationState

    data class Failed(
        val candidateKey: String,
        val fingerprint: String,
        val attemptId: Long
    ) : BadgeAchievementPreparationState
}
