// Stand-in for the SDK foundation's signature settings: the signature method requests use and
// whether responses come encrypted (off unless set).
package com.pelrinex.foundationsdk.sign;

public class PLVSignCreator {
    private static String signatureMethod = "MD5";
    private static boolean encryptResponseEnabled;
    private static String responseEncryptType = "AES";

    private PLVSignCreator() {
    }

    public static String getSignatureMethod() {
        return signatureMethod;
    }

    public static void setSignatureMethod(String method) {
        signatureMethod = method;
    }

    public static boolean isEncryptResponseEnabled() {
        return encryptResponseEnabled;
    }

    public static void setEncryptResponseEnabled(boolean enabled) {
        encryptResponseEnabled = enabled;
    }

    public static String getResponseEncryptType() {
        return responseEncryptType;
    }
}
