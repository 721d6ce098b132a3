package com.melrevex.fxvip.ui.main.fragment

import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.fxvip.bean.badge.BadgeBean
import com.quick.qt.analytics.autotrack.ClickTracker

internal fun View.bindBadgeClick(
    onRegularClick: (View) -> Unit,
    onAchievementPreview: (BadgeBean) -> Boolean
) {
    // The regular handler runs first, and the click is tracked after it on each click.
    ClickUtils.applySingleDebouncing(this) { view ->
        onRegularClick(view)
        ClickTracker.trackViewOnClick(view)
    }
}
