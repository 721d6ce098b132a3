/*
 * Passes each received list of course sections, unchanged, to the activity's
 * onGetSectionListSuccess, which decides how to show them.
 */
package com.melrevex.fxvip.ui.course.activity

import com.melrevex.fxvip.bean.CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean

internal class PlayTorlevoVideoLandscapeActivityInitObserver2(val that: PlayTorlevoVideoLandscapeActivity) : Function1<List<CourseSectionsBean>, Unit> {
    override fun invoke(p1: List<CourseSectionsBean>) {
        that.onGetSectionListSuccess(p1)
    }
}
