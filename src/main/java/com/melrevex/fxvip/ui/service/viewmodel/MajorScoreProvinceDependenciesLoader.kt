package com.melrevex.fxvip.ui.service.viewmodel

// Fetches batch and subject options (none when no year is set), stores them, then reloads the lines.
internal suspend fun CollegeDetailViewModel.loadMajorScoreDependenciesForProvince(
    year: String,
    provinceCode: String
) {
    // A blank year skips both fetches, so empty lists are stored and replace any earlier options.
    val batchOptions = if (year.isBlank()) emptyList() else invokeFetchBatchOptions(
        year = year,
        provinceCode = provinceCode
    )
    val classOptions = if (year.isBlank()) emptyList() else invokeFetchSubjectOptions(
        year = year,
        provinceCode = provinceCode
    )
    callUpdateMajorScoreFilter(
        MajorScoreProvinceDependenciesWithListsUpdate(
            year = year,
            provinceCode = provinceCode,
            firstList = batchOptions,
            secondList = classOptions
        )
    )
    // For a blank year no line reload happens.
    if (year.isNotBlank()) {
        invokeLoadMajorScoreLines(reset = true)
    }
}
