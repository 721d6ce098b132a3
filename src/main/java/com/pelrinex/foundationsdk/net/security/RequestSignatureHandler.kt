/*
 * Builds the string that a SignMethod hashes from a request's parameters. Every handler sorts
 * parameters by key, drops entries whose key or value is blank, joins the rest with configurable
 * separators and wraps the result in a prefix and postfix. The factories differ only in those four
 * strings.
 */
package com.pelrinex.foundationsdk.net.security

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
sealed class RequestSignatureHandler {
    abstract fun sign(signMethod: SignMethod, requestParam: Map<String, String>): String

    private open class StringJoinerKeyHandler(
        private val keyValueSeparator: String = "",
        private val paramSeparator: String = "",
        private val prefix: String = "",
        private val postfix: String = ""
    ) : RequestSignatureHandler() {
        override fun sign(
            signMethod: SignMethod,
            requestParam: Map<String, String>
        ): String {
            // Example with {b=2, a=1, c=" "}: the blank c is dropped, so signVod("S") hashes
            // "a=1&b=2S" and constantKey("K") hashes "Ka1b2K".
            return signMethod.sign(
                requestParam
                    .toSortedMap()
                    .filter {
                        it.key.isNotBlank()
                                && it.value.isNotBlank()
                    }
                    .map {
                        it.key + keyValueSeparator + it.value
                    }
                    .joinToString(
                        separator = paramSeparator,
                        prefix = prefix,
                        postfix = postfix
                    )
            )
        }
    }

    private open class ConstantKeyHandler(key: String) : StringJoinerKeyHandler(
        prefix = key,
        postfix = key
    )

    /**
     * Produces the same content as ConstantKeyHandler, with the app secret as both prefix and
     * postfix.
     */
    private class AppSecretSignatureHandler(appSecret: String) : ConstantKeyHandler(
        key = appSecret
    )

    companion object {

        /**
         * 点播专用签名
         */
        @JvmStatic
        fun signVod(secretKey: String): RequestSignatureHandler {
            // The secret is added only at the end, with no separator before it.
            return StringJoinerKeyHandler(
                keyValueSeparator = "=",
                paramSeparator = "&",
                postfix = secretKey
            )
        }

        /**
         * APPSECRET 签名
         */
        @JvmStatic
        fun appSecret(appSecret: String): RequestSignatureHandler {
            return AppSecretSignatureHandler(appSecret)
        }

        /**
         * 使用固定字符串作为签名内容的前缀和后缀
         */
        @JvmStatic
        fun constantKey(key: String): RequestSignatureHandler {
            return ConstantKeyHandler(key)
        }

    }
}
