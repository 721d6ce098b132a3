/*
 * Observer callback that hands every HomePopupCoordinatorState emission to the activity's
 * handleHomePopupState. It keeps only a reference to the activity.
 */
package com.melrevex.fxvip.ui.main.activity

import com.melrevex.fxvip.ui.main.popup.HomePopupCoordinatorState

private class MainManagerActivityInitObserver2(
    private val activity: MainManagerActivity
) : (HomePopupCoordinatorState) -> Unit {
    override fun invoke(p1: HomePopupCoordinatorState) {
        activity.handleHomePopupState(p1)
    }
}
