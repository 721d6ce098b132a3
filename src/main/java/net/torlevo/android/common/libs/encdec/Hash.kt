/*
 * Hashes the UTF-8 bytes of a string with MD5, SHA-1 or SHA-256 and returns lowercase hex. The
 * uppercase variants wrap these results.
 */
package net.torlevo.android.common.libs.encdec

import java.security.MessageDigest
import java.util.Locale

//digest
fun MD5(str: String): String{
    // Locale.ROOT keeps the hex letters A–F the same on every device locale.
    return md5(str).uppercase(Locale.ROOT)
}

fun SHA1(str: String):String{
    return sha1(str).uppercase(Locale.ROOT)
}

fun SHA256(str: String):String{
    return sha256(str).uppercase(Locale.ROOT)
}

private fun digestToByteArray(text: String, type: String):ByteArray{
    return MessageDigest.getInstance(type).digest(text.toByteArray(Charsets.UTF_8))
}

fun md5(str: String):String{
    val messageDigest = digestToByteArray(str,"MD5");
    val mdString = StringBuilder();
    messageDigest.forEach {
        // Setting bit 0x100 forces three hex digits and substring(1,3) keeps the last two, so byte
        // 0x0a gives "10a" and then "0a", which keeps the leading zero.
        val bs = java.lang.Integer.toHexString(it.toInt() and 0xff or 0x100).substring(1,3);
        mdString.append(bs)
    }
    return mdString.toString()
}

fun sha1(str: String):String{
    val messageDigest = digestToByteArray(str,"SHA1");
    val mdString = StringBuilder();
    messageDigest.forEach {
        val bs = java.lang.Integer.toHexString(it.toInt() and 0xff or 0x100).substring(1,3);
        mdString.append(bs)
    }
    return mdString.toString()
}

fun sha256(str: String):String{
    val messageDigest = digestToByteArray(str,"SHA256");
    val mdString = StringBuilder();
    messageDigest.forEach {
        val bs = java.lang.Integer.toHexString(it.toInt() and 0xff or 0x100).substring(1,3);
        mdString.append(bs)
    }
    return mdString.toString()
}
