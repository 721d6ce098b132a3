/*
 * Handles the guide popup closing. It first clears the activity's guide-showing flag, then resumes
 * any pending redirect, passing "guideDismiss" as the reason.
 */
package com.melrevex.fxvip.ui.main.activity

import razerdp.basepopup.BasePopupWindow

private class MainManagerActivityHandleGuideService11(
    private val activity: MainManagerActivity
) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        activity.setGuideShowing(false)
        if (activity.isPendingRedirect) {
            activity.resumeRedirect("guideDismiss")
        }
    }
}
