/*
 * Formats one map entry as unescaped "key=value" text, e.g. key page and value 2 give "page=2".
 */
package com.melrevex.fxvip.ui.service.viewmodel

private object CollegeDetailRequestKeyEntry : (Map.Entry<String, String>) -> CharSequence {
    override fun invoke(entry: Map.Entry<String, String>): CharSequence {
        val key = entry.key
        val value = entry.value
        return "$key=$value"
    }
}
