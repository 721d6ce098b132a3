/*
 * Passes each BadgeAchievementPreparationState to the activity's handleBadgePreparationState. The
 * observer makes no decisions itself, and the activity reacts to every update.
 */
package com.melrevex.fxvip.ui.main.activity

import com.melrevex.fxvip.ui.badge.BadgeAchievementPreparationState

private class MainManagerActivityInitObserver3(
    private val activity: MainManagerActivity
) : (BadgeAchievementPreparationState) -> Unit {
    override fun invoke(p1: BadgeAchievementPreparationState) {
        activity.handleBadgePreparationState(p1)
    }
}
