/*
 * Reducer that returns a copy of the enrollment plan filter state with only selectedSubject
 * replaced by the given subject.
 */
package com.melrevex.fxvip.ui.service.viewmodel

import com.melrevex.fxvip.bean.vip.EnrollmentPlanFilterState

internal class EnrollmentSubjectSelectedUpdate(
    private val subject: String
) : (EnrollmentPlanFilterState) -> EnrollmentPlanFilterState {
    override fun invoke(state: EnrollmentPlanFilterState): EnrollmentPlanFilterState = state.copy(
        selectedSubject = subject
    )
}
