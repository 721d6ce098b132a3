/*
 * Forwards subtitle expand and collapse changes to the fragment, and rebinds the subtitle only
 * when the state actually changes.
 */
package com.melrevex.fxvip.ui.course.fragment

/**
 * 负责封装副标题在展开与收起时的切换逻辑，方便注入到 Compose 层。
 */
class InflateDetailToggleListener(
    private val fragment: SingleCourseDetailFragment,
    private val subTitle: String
) : (Boolean) -> Unit {
    override fun invoke(isExpanded: Boolean) {
        // pendingCoverRefresh also serves as the last known expanded state, so repeated callbacks
        // with the same value are ignored.
        if (fragment.pendingCoverRefresh != isExpanded) {
            fragment.pendingCoverRefresh = isExpanded
            fragment.bindSubTitle(subTitle, isExpanded)
        }
    }
}
