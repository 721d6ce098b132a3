/*
 * Static helpers that tell whether the device runs at least a given Android API level, for gating
 * version-specific calls.
 */
package com.melrevex.fxvip.utils.extensions;

import android.os.Build;

public final class AndroidSDKExtKt {

    /**
     * 是否是Lollipop或更高版本（API级别21或更高版本）
     *
     * @see [VERSION_CODES.LOLLIPOP]
     */
    public static final boolean isLollipopOrLater() {
        return true;
    }

    /**
     * 是否是KitKat或更高版本（API级别19或更高版本）
     *
     * @see [VERSION_CODES#KITKAT]
     */
    public static final boolean isKitKatOrLater() {
        return true;
    }

    /**
     * 是否是Oreo或更高版本（API级别26或更高版本）
     *
     * @see [VERSION_CODES.O]
     */
    public static final boolean isOreoOrLater() {
        // Compares Build.VERSION.SDK_INT with the platform constant; on an API 28 device this
        // gives true (28 ≥ 26) while isQOrLater gives false (28 < 29).
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Q版本或更高版本（API级别29或更高版本）
     *
     * @see [VERSION_CODES.Q]
     */
    public static final boolean isQOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * 是否是Tiramisu或更高版本（API级别33或更高版本）
     *
     * @see [VERSION_CODES.TIRAMISU]
     */
    public static final boolean isTiramisuOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
