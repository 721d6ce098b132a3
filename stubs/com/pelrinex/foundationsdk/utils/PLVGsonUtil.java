// Stand-in for the SDK foundation's Gson util, on the served Gson.
package com.pelrinex.foundationsdk.utils;

import com.google.gson.Gson;

public class PLVGsonUtil {
    private static final Gson GSON = new Gson();

    private PLVGsonUtil() {
    }

    /** Null for null or malformed text. */
    public static <T> T fromJson(Class<T> type, String json) {
        if (json == null) return null;
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
