/*
 * Decrypts AES-CBC data with PKCS7 padding. The string overload turns hex ciphertext into bytes
 * and uses the raw string bytes of the key and IV.
 */
package net.torlevo.android.common.libs.encdec

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

fun decryptAES(data: String, key: String, iv: String): ByteArray? {
    // The key and IV are used as their UTF-8 string bytes, not hex-decoded, so a 16-character key
    // gives AES-128.
    return decryptAES(data.hexToBytes(), key.toByteArray(), iv.toByteArray());
}

fun decryptAES(data: ByteArray, key: ByteArray, iv: ByteArray): ByteArray? {
    val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
    val secret_key = SecretKeySpec(key, "AES")
    val iv = IvParameterSpec(iv)
    // doFinal throws, rather than returning null, when the key is wrong or the padding check
    // fails.
    cipher!!.init(Cipher.DECRYPT_MODE, secret_key, iv)
    return cipher!!.doFinal(data)
}
