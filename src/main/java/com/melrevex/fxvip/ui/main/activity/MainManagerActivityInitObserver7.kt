/*
 * Forwards each Boolean form result unchanged to the activity's handleFisherFormResult.
 */
package com.melrevex.fxvip.ui.main.activity

private class MainManagerActivityInitObserver7(
    private val activity: MainManagerActivity
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        activity.handleFisherFormResult(p1)
    }
}
