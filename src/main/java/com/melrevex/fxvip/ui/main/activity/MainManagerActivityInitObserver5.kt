/*
 * Relays each emitted list of SplashAdvertisingBean to handleAdvertisingList on the activity,
 * unchanged and unsorted at this point.
 */
package com.melrevex.fxvip.ui.main.activity

import com.melrevex.fxvip.bean.SplashAdvertisingBean

private class MainManagerActivityInitObserver5(
    private val activity: MainManagerActivity
) : (List<SplashAdvertisingBean>) -> Unit {
    override fun invoke(p1: List<SplashAdvertisingBean>) {
        activity.handleAdvertisingList(p1)
    }
}
