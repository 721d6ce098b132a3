/*
 * Holds the score-card filter's current year, province, batch and subject choices, together with
 * the option list each picker offers.
 */
package com.melrevex.fxvip.bean.vip

data class ScoreCardFilterState(
    val selectedYear: String? = null,
    val selectedProvince: String? = null,
    val selectedBatch: String = "全部批次",
    val selectedSubject: String = "全部科类",
    val yearOptions: List<String> = emptyList(),
    val provinceOptions: List<String> = emptyList(),
    val batchOptions: List<String> = emptyList(),
    val subjectOptions: List<String> = emptyList(),
    val loadingDependentOptions: Boolean = false
) {
    fun yearDisplay(): String = selectedYear.orEmpty()

    fun provinceDisplay(): String = selectedProvince.orEmpty()

    fun batchDisplay(): String = selectedBatch

    fun subjectDisplay(): String = selectedSubject

    /**
     * Returns null when the default all-batches label is selected, so callers can drop the batch
     * filter entirely.
     */
    fun normalizedBatch(): String? = selectedBatch.takeUnless { it == "全部批次" }

    fun normalizedSubject(): String? = selectedSubject.takeUnless { it == "全部科类" }

    /**
     * Adds the default label only when real options exist, so an empty option list never yields a
     * lone default entry.
     */
    fun batchPickerOptions(): List<String> = if (batchOptions.isEmpty()) emptyList() else listOf("全部批次") + batchOptions

    fun subjectPickerOptions(): List<String> = if (subjectOptions.isEmpty()) emptyList() else listOf("全部科类") + subjectOptions
}
