/*
 * Reducer that returns a copy of the enrollment plan filter state with only selectedBatch
 * replaced; every other field carries over.
 */
package com.melrevex.fxvip.ui.service.viewmodel

import com.melrevex.fxvip.bean.vip.EnrollmentPlanFilterState

internal class EnrollmentBatchSelectedUpdate(
    private val batch: String
) : (EnrollmentPlanFilterState) -> EnrollmentPlanFilterState {
    override fun invoke(state: EnrollmentPlanFilterState): EnrollmentPlanFilterState = state.copy(
        selectedBatch = batch
    )
}
