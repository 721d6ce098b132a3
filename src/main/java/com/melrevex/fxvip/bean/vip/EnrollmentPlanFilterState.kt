/*
 * Immutable enrollment-plan filter snapshot holding selections, option lists and a loading flag;
 * pickers prepend an "all" sentinel that the normalized getters map back to null.
 */
package com.melrevex.fxvip.bean.vip

data class EnrollmentPlanFilterState(
    val selectedYear: String? = null,
    val selectedProvince: String? = null,
    val selectedBatch: String = "全部批次",
    val selectedSubject: String = "全部科类",
    val yearOptions: List<String> = emptyList(),
    val provinceOptions: List<String> = emptyList(),
    val batchOptions: List<String> = emptyList(),
    val subjectOptions: List<String> = emptyList(),
    val loadingDependentOptions: Boolean = false,
) {
    fun yearDisplay(): String = selectedYear.orEmpty()

    fun provinceDisplay(): String = selectedProvince.orEmpty()

    fun batchDisplay(): String = selectedBatch

    fun subjectDisplay(): String = selectedSubject

    /**
     * Empty when no batches are loaded, so the picker never shows only the sentinel; ["A"] yields
     * ["全部批次", "A"].
     */
    fun batchPickerOptions(): List<String> {
        if (batchOptions.isEmpty()) return emptyList()
        return listOf("全部批次") + batchOptions
    }

    fun subjectPickerOptions(): List<String> {
        if (subjectOptions.isEmpty()) return emptyList()
        return listOf("全部科类") + subjectOptions
    }

    /**
     * Null means no batch filter; the compared text must match the default and the picker sentinel
     * exactly.
     */
    fun normalizedBatch(): String? = selectedBatch.takeIf { it != "全部批次" }

    fun normalizedSubject(): String? = selectedSubject.takeIf { it != "全部科类" }
}
