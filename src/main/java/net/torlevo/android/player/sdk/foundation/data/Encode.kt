/*
 * Converts between strings or bytes and Base64, URL-safe and without line wrapping by default, and
 * parses hex strings into bytes; the string helpers return an empty input unchanged.
 */
package net.torlevo.android.player.sdk.foundation.data

import android.util.Base64

fun String.encodeBase64(flags: Int = Base64.URL_SAFE or Base64.NO_WRAP): String =
    encodeToBase64(this, flags)

fun String.decodeBase64(flags: Int = Base64.URL_SAFE or Base64.NO_WRAP): String =
    decodeFromBase64(this, flags)

fun encodeToBase64(bytes: ByteArray, flags: Int = Base64.URL_SAFE or Base64.NO_WRAP): String =
    Base64.encodeToString(bytes, flags)

fun decodeFromBase64(bytes: ByteArray, flags: Int = Base64.URL_SAFE or Base64.NO_WRAP): ByteArray =
    Base64.decode(bytes, flags)

fun encodeToBase64(str: String, flags: Int = Base64.URL_SAFE or Base64.NO_WRAP): String {
    if (str.isEmpty()) {
        return str
    }
    return encodeToBase64(str.toByteArray(), flags)
}

fun decodeFromBase64(str: String, flags: Int = Base64.URL_SAFE or Base64.NO_WRAP): String {
    if (str.isEmpty()) {
        return str
    }
    return decodeFromBase64(str.toByteArray(), flags).toString(charset("UTF-8"))
}

private fun hex2Dec(c: Char): Int {
    if (c in '0'..'9') {
        return c.code - '0'.code
    } else if (c in 'A'..'F') {
        // Letters map by character code: 'A' is 65, so 65 - 55 = 10; 'a' is 97, so 97 - 87 = 10.
        return c.code - 55
    } else if (c in 'a'..'f') {
        return c.code - 87
    } else {
        throw IllegalArgumentException()
    }
}

fun String.hexToBytes(): ByteArray {
    if (this.isBlank()) {
        return byteArrayOf()
    }
    var data = this
    // An odd length gets a leading zero, so "abc" is read as "0abc" and gives bytes 0x0A and 0xBC.
    if (data.length % 2 != 0) {
        data = "0$data"
    }
    val lenth = data.length
    val chars = data.toCharArray()
    val bytes = ByteArray(lenth shr 1)
    var i = 0
    while (i < lenth) {
        // The first character gives the high nibble and the second the low one; any non-hex
        // character makes hex2Dec throw.
        bytes[i shr 1] = ((hex2Dec(chars[i]) shl 4) or hex2Dec(chars[i + 1])).toByte()
        i += 2
    }
    return bytes
}
