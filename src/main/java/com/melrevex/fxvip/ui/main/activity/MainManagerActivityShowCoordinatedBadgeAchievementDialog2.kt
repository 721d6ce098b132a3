/*
 * Callback that reports each BadgePresentationModel it receives to the shared view model's
 * onBadgeFirstFrameDisplayed. It holds only that view model.
 */
package com.melrevex.fxvip.ui.main.activity

import com.melrevex.fxvip.ui.badge.BadgePresentationModel
import com.melrevex.fxvip.ui.main.viewmodel.MainManagerSharedViewModel

private class MainManagerActivityShowCoordinatedBadgeAchievementDialog2(
    private val viewModel: MainManagerSharedViewModel
) : (BadgePresentationModel) -> Unit {
    override fun invoke(p1: BadgePresentationModel) {
        viewModel.onBadgeFirstFrameDisplayed(p1)
    }
}
