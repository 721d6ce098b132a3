/*
 * Text counts as true only if it is true, 1, yes, y or on, in any case.
 */
package com.pelrinex.foundationsdk.component.exts

import java.util.Locale

/**
 * 为了将“根据文本转换布尔值”的逻辑统一
 */
fun isLiteralTrue(str: String?): Boolean {
    str ?: return false
    return str.lowercase(Locale.ROOT) in arrayOf("true", "1", "yes", "y", "on")
}
