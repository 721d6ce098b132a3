/*
 * Holds Base64 and hex helpers that convert between strings and bytes. The Base64 functions
 * default to URL-safe output with no line breaks, and each String extension delegates to its
 * top-level function.
 */
package net.torlevo.android.common.libs.encdec

import android.util.Base64
import java.nio.charset.Charset

//base64
fun decodeFromBase64(str: String, flags: Int = Base64.URL_SAFE or Base64.NO_WRAP):String{
    // An empty string goes back unchanged instead of being passed to the decoder.
    if(str.isNullOrEmpty()){
        return str
    }
    val data = str.toByteArray()
    val decoded = Base64.decode(data, flags)
    // Decoded bytes are read as UTF-8, so binary data should use the ByteArray overload.
    return String(decoded, Charset.forName("UTF-8"))
}

fun decodeFromBase64(bytes: ByteArray, flags: Int = Base64.URL_SAFE or Base64.NO_WRAP):ByteArray{
    return Base64.decode(bytes, flags)
}

fun String.decodeBase64(flags: Int = Base64.URL_SAFE or Base64.NO_WRAP):String{
    return decodeFromBase64(this, flags)
}

fun encodeToBase64(str: String, flags: Int = Base64.URL_SAFE or Base64.NO_WRAP):String{
    if(str.isNullOrEmpty()){
        return str
    }
    return Base64.encodeToString(str.toByteArray(), flags)
}

fun encodeToBase64(bytes: ByteArray, flags: Int = Base64.URL_SAFE or Base64.NO_WRAP):String{
    return Base64.encodeToString(bytes, flags)
}

fun String.encodeBase64(flags: Int = Base64.URL_SAFE or Base64.NO_WRAP):String{
    return encodeToBase64(this, flags)
}

//Hex
private fun hex2Dec(c: Char): Int {
    // Any character that is not a hex digit throws IllegalArgumentException, which aborts the
    // whole conversion.
    return when(c){
        in '0'..'9' -> c - '0'
        in 'A'..'F' -> c - 'A' + 10
        in 'a'..'f' -> c - 'a' + 10
        else -> throw IllegalArgumentException()
    }
}

fun String.hexToBytes(): ByteArray{
    // A whitespace-only string also counts as blank and gives an empty array.
    if(this.isBlank()){
        return byteArrayOf()
    }
    var hexStr = this
    // An odd length gets a leading zero, so "abc" becomes "0abc" and decodes to 0x0a, 0xbc.
    if(hexStr.length % 2 != 0){
        hexStr = "0$hexStr"
    }
    val chars = hexStr.toCharArray()
    val count = chars.size.shr(1)
    val bytes = ByteArray(count)
    var i=0
    while(i < chars.size) {
        // The first digit of each pair is the high nibble, so "bc" gives 11 shl 4 or 12 = 0xbc.
        val hi = hex2Dec(chars[i]).shl(4)
        val lo = hex2Dec(chars[i + 1])
        bytes[i.shr(1)] = hi.or(lo).toByte()
        i += 2
    }
    return bytes
}
