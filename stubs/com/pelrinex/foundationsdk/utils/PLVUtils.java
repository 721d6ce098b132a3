// Stand-in for the SDK foundation's utils: the data of an encrypted response. The response key is
// the service's and can't be had, so the data is handed back as it came (Base64 text decoded).
package com.pelrinex.foundationsdk.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class PLVUtils {
    private PLVUtils() {
    }

    public static String parseEncryptData(String data) {
        if (data == null) return null;
        try {
            return new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return data;
        }
    }
}
