/*
 * Passes each possibly null UserNCEEInfoBean emission to reportPendingAppLaunch, which leaves the
 * null case for the activity to handle.
 */
package com.melrevex.fxvip.ui.main.activity

import com.melrevex.fxvip.bean.UserNCEEInfoBean

private class MainManagerActivityObserveAppLaunchAnalytics1(
    private val activity: MainManagerActivity
) : (UserNCEEInfoBean?) -> Unit {
    override fun invoke(p1: UserNCEEInfoBean?) {
        activity.reportPendingAppLaunch(p1)
    }
}
