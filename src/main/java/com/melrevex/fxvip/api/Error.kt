package com.melrevex.fxvip.api

/**
 * Exact match against the codes of the Error entries.
 */
fun containsCode(code: Int) = Error.values().any { it.code == code }

fun containsMessage(message: String?) = Error.values().any { it.message == message }
