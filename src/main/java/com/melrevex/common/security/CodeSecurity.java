/*
 * A static facade. The AES and DES methods delegate to AESUtil and DESBase64Util, and plain
 * decrypt and encrypt use AES.
 */
package com.melrevex.common.security;

public class CodeSecurity {

    public static final String decryptAes(String decryptStr) {
        String decryptData = "";
        try {
            // The "" default is replaced by null when every AES attempt fails; it stays "" only if
            // decrypt throws.
            decryptData = AESUtil.decrypt(decryptStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptData;
    }

    public static final String encryptAes(String decryptStr) {
        // Returns "" when encryption throws, as it does for null input.
        String decryptData = "";
        try {
            decryptData = AESUtil.encrypt(decryptStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptData;
    }

    public static final String decryptDes(String decryptStr) {
        return DESBase64Util.decryptDes(decryptStr);
    }

    public static final String encryptDes(String decryptStr) {
        return DESBase64Util.encryptDes(decryptStr);
    }

    public static final String getLastDecryptStatus() {
        return AESUtil.getLastDecryptStatus();
    }

    public static final String decrypt(String decryptStr) {
        return decryptAes(decryptStr);
    }

    public static final String encrypt(String decryptStr) {
        return encryptAes(decryptStr);
    }
}
