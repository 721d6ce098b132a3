/*
 * Decrypts AES/CBC/PKCS7 data, given either as raw bytes or as hex text with a text key and IV,
 * and returns null after logging any failure.
 */
package net.torlevo.android.player.sdk.foundation.data

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import net.torlevo.android.player.sdk.foundation.log.getLogger

fun decryptAES(data: String, key: String, iv: String): ByteArray? {
    // Only the data is hex-decoded; the key and IV use the bytes of their text, so those lengths
    // must suit AES and its block size.
    return decryptAES(data.hexToBytes(), key.toByteArray(), iv.toByteArray())
}

fun decryptAES(data: ByteArray, key: ByteArray, iv: ByteArray): ByteArray? {
    return try {
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        val sKeySpec = SecretKeySpec(key, "AES")
        cipher.init(Cipher.DECRYPT_MODE, sKeySpec, IvParameterSpec(iv))
        cipher.doFinal(data)
    } catch (e: Exception) {
        getLogger().exception(e)
        null
    }
}
