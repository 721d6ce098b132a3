/*
 * Relays each OfflineCourseProgressBean emission to the activity's
 * handleOfflineVideoUploadSuccess, making one call per emitted value with no filtering.
 */
package com.melrevex.fxvip.ui.main.activity

import com.melrevex.fxvip.bean.OfflineCourseProgressBean

private class MainManagerActivityInitObserver8(
    private val activity: MainManagerActivity
) : (OfflineCourseProgressBean) -> Unit {
    override fun invoke(p1: OfflineCourseProgressBean) {
        activity.handleOfflineVideoUploadSuccess(p1)
    }
}
