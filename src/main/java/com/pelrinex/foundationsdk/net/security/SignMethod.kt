/*
 * Hash algorithms for request signatures, each producing an uppercase hex digest through
 * EncryptUtils; Locale.ROOT keeps the uppercasing independent of the device locale. GLOBAL_SETTING
 * reports the name MD5 and hashes exactly like MD5.
 */
package com.pelrinex.foundationsdk.net.security

import androidx.annotation.RestrictTo
import com.blankj.utilcode.util.EncryptUtils
import java.util.Locale

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
enum class SignMethod(val signatureMethod: String) {
    MD5("MD5") {
        override fun sign(content: String): String {
            return EncryptUtils.encryptMD5ToString(content).uppercase(Locale.ROOT)
        }
    },
    SHA256("SHA256") {
        override fun sign(content: String): String {
            return EncryptUtils.encryptSHA256ToString(content).uppercase(Locale.ROOT)
        }
    },
    SHA1("SHA1") {
        override fun sign(content: String): String {
            return EncryptUtils.encryptSHA1ToString(content).uppercase(Locale.ROOT)
        }
    },
    /**
     * The global algorithm is resolved in RequestSignature.handleRequest; this constant only acts
     * as an MD5 fallback.
     */
    GLOBAL_SETTING(MD5.signatureMethod) {
        override fun sign(content: String): String {
            return MD5.sign(content)
        }
    },
    ;

    abstract fun sign(content: String): String
}
