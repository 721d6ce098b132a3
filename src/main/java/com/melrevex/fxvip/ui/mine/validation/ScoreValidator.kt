/*
 * Accepts one to three ASCII digits, so "007" passes and "" fails. isDigitsOnly alone is true for
 * empty text.
 */
package com.melrevex.fxvip.ui.mine.validation

object ScoreValidator {
    const val MAX_LENGTH = 3

    fun isValidScore(value: String): Boolean {
        return value.length in 1..MAX_LENGTH && isDigitsOnly(value)
    }

    fun isDigitsOnly(value: String): Boolean {
        return value.all { it in '0'..'9' }
    }
}
