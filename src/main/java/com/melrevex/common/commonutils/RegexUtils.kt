package com.melrevex.common.commonutils

object RegexUtils {

    private val mobile = Regex("^1[3-9]\\d{9}$")

    /**
     * A mainland China mobile number: 11 digits starting with 13 to 19.
     */
    @JvmStatic
    fun isMobile(input: CharSequence?): Boolean = input != null && mobile.matches(input)
}
