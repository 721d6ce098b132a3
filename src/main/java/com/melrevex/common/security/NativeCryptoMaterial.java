package com.melrevex.common.security;

import com.melrevex.common.runtime.NativeBridge;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES ciphers keyed with the material that the native runtime (NativeBridge, library fx_runtime)
 * hands out; nothing of the key is kept in Java. Without the native library every cipher request
 * fails with a GeneralSecurityException, which AESUtil treats like any other failed attempt.
 */
final class NativeCryptoMaterial {

    private static final int OPCODE_AES_KEY = 1;
    private static final int OPCODE_AES_IV = 2;

    private NativeCryptoMaterial() {
    }

    static Cipher getCipher(String transformation, int mode) throws GeneralSecurityException {
        byte[] key;
        byte[] iv;
        try {
            key = NativeBridge.invoke(OPCODE_AES_KEY);
            iv = NativeBridge.invoke(OPCODE_AES_IV);
        } catch (LinkageError e) {
            throw new GeneralSecurityException("native key material unavailable", e);
        }
        if (key == null || iv == null) {
            throw new GeneralSecurityException("native key material empty");
        }
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
