/*
 * One-shot lifecycle observer that applies a deferred sub-navigation selection. On the fragment's
 * first ON_RESUME it calls setSubNaviSelected(index, selected), then removes itself from the
 * fragment's lifecycle.
 */
package com.melrevex.fxvip.ui.main.activity

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.fxvip.ui.main.fragment.MainFragmentSubNaviInterface

private class MainManagerActivitySetSubpageJumpObserver1(
    private val fragment: Fragment,
    private val index: Int,
    private val selected: Boolean
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // A failed cast, when the fragment does not implement MainFragmentSubNaviInterface, or
            // an exception from the call, is only logged. This lets the removal below still run.
            try {
                (fragment as MainFragmentSubNaviInterface).setSubNaviSelected(index, selected)
            } catch (e: Exception) {
                LogUtils.logDebugFormat("setSubpageJump deferred fail: ${e.message}")
            }
            fragment.lifecycle.removeObserver(this)
        }
    }
}
