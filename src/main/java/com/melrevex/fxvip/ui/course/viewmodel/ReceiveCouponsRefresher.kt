/*
 * Hands the post-claim refresh to the view model, passing the same auth snapshot along.
 */
package com.melrevex.fxvip.ui.course.viewmodel

import com.melrevex.common.auth.AuthRequestSnapshot

internal suspend fun refreshAfterReceiveCoupons(
    model: SingleCourseDetailViewModel,
    snapshot: AuthRequestSnapshot,
) {
    model.refreshDetailAndHandleFailure(snapshot)
}
