/*
 * Builds display strings for a student profile, treating null or blank input as absent and falling
 * back to fixed defaults.
 */
package com.melrevex.fxvip.ui.mine.presentation

object MineStudentInfoFormatter {

    const val DEFAULT_TITLE = "编辑高考信息"
    const val DEFAULT_NAME = "示例同学"

    fun getNameOrDefault(name: String?): String {
        return name.trimToNull() ?: DEFAULT_NAME
    }

    fun buildDisplayTitle(
        name: String?,
        province: String?,
        category: String?
    ): String {
        val normalizedName = name.trimToNull()
        val normalizedProvince = province.trimToNull()
        // Adds the 高考 suffix unless it is already present, so "X" and "X高考" both give "X高考".
        val normalizedCategory = category.trimToNull()?.let { raw ->
            if (raw.endsWith("高考")) raw else "${raw}高考"
        }

        // Name and province are joined by two spaces, then the category by one. For example, name
        // "N", province "P" and category "X" give "N  P X高考", and all-blank input gives
        // DEFAULT_TITLE.
        val title = buildString {
            normalizedName?.let(::append)
            normalizedProvince?.let {
                if (isNotEmpty()) append("  ")
                append(it)
            }
            normalizedCategory?.let {
                if (isNotEmpty()) append(" ")
                append(it)
            }
        }

        return title.ifEmpty { DEFAULT_TITLE }
    }

    private fun String?.trimToNull(): String? {
        return this?.trim()?.ifEmpty { null }
    }
}
