/*
 * Reloads the school score filters for one province: it fetches batch and then subject options,
 * writes them into the filter state with the choices reset, and then reloads the score lines.
 */
package com.melrevex.fxvip.ui.service.viewmodel

private class RefreshSchoolScoreProvinceAction(
    private val provinceCode: String,
    private val model: CollegeDetailViewModel,
    private val queryKey: String
) {
    suspend fun run() {
        // A blank province code skips both fetches and gives empty option lists.
        val batches = if (provinceCode.isBlank()) {
            emptyList()
        } else {
            model.invokeFetchBatchOptions(provinceCode, queryKey)
        }
        val subjects = if (provinceCode.isBlank()) {
            emptyList()
        } else {
            model.invokeFetchSubjectOptions(provinceCode, queryKey)
        }

        // Applied even for a blank code, so options are cleared and loading ends.
        model.updateSchoolScoreFilterState {
            copy(
                primaryValue = provinceCode,
                secondaryValue = queryKey,
                batchValue = "全部批次",
                subjectValue = "全部科类",
                batchOptions = batches,
                subjectOptions = subjects,
                isFilterLoading = false
            )
        }

        // For a blank code no score-line request is made.
        if (provinceCode.isNotBlank()) {
            model.invokeLoadSchoolScoreLines(refresh = true)
        }
    }
}
