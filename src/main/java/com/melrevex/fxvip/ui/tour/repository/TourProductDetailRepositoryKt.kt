/*
 * Splits a SKU option label into name and price text, e.g. "动车(601)" gives ("动车", "601").
 */
@file:JvmName("TourProductDetailRepositoryKt")

package com.melrevex.fxvip.ui.tour.repository

import kotlin.text.Regex

private val optionPattern = Regex("^\\s*(.+)\\(([^()]+)\\)\\s*$")

fun parseSkuOption(option: String): Pair<String, String>? {
    // The greedy name group takes all but the last parentheses, so "A(b)(c)" gives "A(b)" and "c".
    val match = optionPattern.matchEntire(option) ?: return null
    val name = match.groupValues[1].trim()
    val price = match.groupValues[2].trim()
    if (name.isEmpty() || price.isEmpty()) return null
    return name to price
}
