package com.melrevex.common.security;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.apache.commons.codec.binary.StringUtils;

/**
 * DES加密解密
 */
public class DESBase64Util {
    /**
     * 密钥
     */
    public static final String DES_KEY = "";
    /**
     * 加密算法DES
     */
    public static final String ALGORITHM = "DES";
    /**
     * 编码格式
     */
    public static final String CHARSET = "UTF-8";

    /**
     * 解密 Base64解码
     *
     * @param strValue Base64字符串
     * @return 字节数组
     */
    public static byte[] decodeBase64(String strValue) {

        return Base64.decodeToBytes(strValue);
    }

    /**
     * 加密 Base64编码
     *
     * @param bytes 字节
     * @return 字符串
     */
    public static String encodeBase64(byte[] bytes) {

        return Base64.encodeToString(bytes);

    }

    /**
     * 解密
     *
     * @param decryptStr   解密对象字符序列
     * @return 解密结果，失败时为空字符串
     */
    public static String decryptDes(String decryptStr) {
        //解密的字节串
        byte[] bytes = decodeBase64(decryptStr.replace("/add*/","+"));
        // The token replacement and decode above run outside the try, so malformed, empty or null
        // input throws instead of returning "".
        String result = "";
        try {
            result = StringUtils.newStringUtf8(decryptBytes(bytes, DES_KEY.getBytes(CHARSET)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 业务解密
     *
     * @param bytesData 加密后字节数组
     * @param keyBytes  密钥字节数组
     */
    public static byte[] decryptBytes(byte[] bytesData, byte[] keyBytes) throws Exception {
        SecureRandom sr = new SecureRandom();
        // DESKeySpec uses the first 8 key bytes and throws InvalidKeyException for shorter keys;
        // "DES" takes the provider's default mode and padding.
        DESKeySpec deskey = new DESKeySpec(keyBytes);
        SecretKey key = SecretKeyFactory.getInstance(ALGORITHM).generateSecret(deskey);
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, key, sr);
        return cipher.doFinal(bytesData);
    }

    /**
     * 加密
     *
     * @param encryptStr   加密对象字符序列
     * @return 加密结果，失败时为空字符串
     */
    public static String encryptDes(String encryptStr) {
        try {
            return encodeBase64(encryptBytes(encryptStr.getBytes(CHARSET), DES_KEY.getBytes(CHARSET))).replace("+", "/add*/");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 业务加密
     *
     * @param bytesData 加密字节数组
     * @param keyBytes  密钥字节数组
     */
    public static byte[] encryptBytes(byte[] bytesData, byte[] keyBytes) throws Exception {
        SecureRandom sr = new SecureRandom();
        DESKeySpec deskey = new DESKeySpec(keyBytes);
        SecretKey key = SecretKeyFactory.getInstance(ALGORITHM).generateSecret(deskey);
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, key, sr);
        return cipher.doFinal(bytesData);
    }
}
