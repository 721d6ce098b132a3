/*
 * Immutable value pairing a source string with a selected value.
 */
package com.melrevex.fxvip.event

data class CollegeStrengthPickerResult(
    val source: String,
    val selectedValue: String,
)
