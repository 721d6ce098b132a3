/*
 * Delivers each emitted bottom-tab item list to the activity's handleBottomTabData without
 * changing it or checking whether it is empty.
 */
package com.melrevex.fxvip.ui.main.activity

import com.melrevex.fxvip.bean.BottomItemBean

private class MainManagerActivityInitObserver6(
    private val activity: MainManagerActivity
) : (List<BottomItemBean>) -> Unit {
    override fun invoke(p1: List<BottomItemBean>) {
        activity.handleBottomTabData(p1)
    }
}
