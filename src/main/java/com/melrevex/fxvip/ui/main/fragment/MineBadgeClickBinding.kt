package com.melrevex.fxvip.ui.main.fragment

import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.fxvip.bean.badge.BadgeBean
import com.quick.qt.analytics.autotrack.ClickTracker

internal fun View.bindBadgeClick(
    onRegularClick: (View) -> Unit,
    onAchievementPreview: (BadgeBean) -> Boolean
) {
    // The achievement preview gets the click first; the regular handler runs if it is not handled, and the click is tracked after it on each click.
    ClickUtils.applySingleDebouncing(this) { view ->
        val badge = view.tag as? BadgeBean
        if (badge == null || !onAchievementPreview(badge)) {
            onRegularClick(view)
        }
        ClickTracker.trackViewOnClick(view)
    }
}
