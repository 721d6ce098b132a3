/*
 * Appends a key=value query pair, using ? or & depending on whether the string already has a ?; a
 * null or blank key or value leaves it unchanged.
 */
@file:JvmName("PLVStringUtils")

package com.easefun.polyvsdk.util

fun String.appendQueryParam(key: String?, value: String?): String {
    var result = this
    if (!key.isNullOrBlank() && !value.isNullOrBlank()) {
        result = if (contains("?")) {
            "$result&$key=$value"
        } else {
            "$result?$key=$value"
        }
    }
    return result
}
