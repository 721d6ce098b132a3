/*
 * Hashes the bytes of a string with the named digest into lowercase hex, and the uppercase
 * variants are built on top of that; if the platform lacks the algorithm, the error is logged and
 * an empty string is returned.
 */
package net.torlevo.android.player.sdk.foundation.data

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import net.torlevo.android.player.sdk.foundation.log.getLogger

fun MD5(str: String): String {
    return md5(str).uppercase()
}

fun SHA1(str: String): String {
    return sha1(str).uppercase()
}

fun SHA256(str: String): String {
    return sha256(str).uppercase()
}

/**
 * Each call gets a new MessageDigest, so no digest state is shared between calls.
 */
private fun String.digestToByteArray(algorithm: String): ByteArray {
    // toByteArray uses UTF-8, so the hash covers the UTF-8 encoding of the text.
    return MessageDigest.getInstance(algorithm).digest(this.toByteArray())
}

fun md5(str: String): String {
    return try {
        val digest = str.digestToByteArray("MD5")
        val hexString = StringBuilder()
        for (digestByte in digest) {
            // Or-ing in 0x100 forces three hex digits, so byte 0x0A gives "10a" and substring(1,
            // 3) keeps "0a" with its leading zero.
            val hex = Integer.toHexString((digestByte.toInt() and 0xFF) or 0x100)
            hexString.append(hex.substring(1, 3))
        }
        hexString.toString()
    } catch (e: NoSuchAlgorithmException) {
        getLogger().exception(e)
        ""
    }
}

fun sha1(str: String): String {
    return try {
        val digest = str.digestToByteArray("SHA1")
        val hexString = StringBuilder()
        for (digestByte in digest) {
            val hex = Integer.toHexString((digestByte.toInt() and 0xFF) or 0x100)
            hexString.append(hex.substring(1, 3))
        }
        hexString.toString()
    } catch (e: NoSuchAlgorithmException) {
        getLogger().exception(e)
        ""
    }
}

fun sha256(str: String): String {
    return try {
        val digest = str.digestToByteArray("SHA256")
        val hexString = StringBuilder()
        for (digestByte in digest) {
            val hex = Integer.toHexString((digestByte.toInt() and 0xFF) or 0x100)
            hexString.append(hex.substring(1, 3))
        }
        hexString.toString()
    } catch (e: NoSuchAlgorithmException) {
        getLogger().exception(e)
        ""
    }
}
