/*
 * Returns the given manufacturer, or an empty string when it is null.
 */
package com.melrevex.common.commonutils

internal object DeviceFingerprintSource : (String?) -> CharSequence {
    override fun invoke(manufacturer: String?): CharSequence {
        return manufacturer.orEmpty()
    }
}
