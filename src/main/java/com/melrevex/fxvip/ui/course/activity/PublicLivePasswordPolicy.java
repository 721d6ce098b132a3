/*
 * Small rules for the public-live room password. A JSON flag counts as enabled only when it is a
 * boolean primitive set to true. A password qualifies by having exactly passwordLength (6)
 * characters. Only the first-time setup dialog applies when the password is enabled but not yet
 * set.
 */
package com.melrevex.fxvip.ui.course.activity;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.JsonElement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 公开直播进房密码规则。
 * <p>
 * 单例，Java 侧通过 `PublicLivePasswordPolicy.instance` 访问。
 */
@StabilityInferred(parameters = 1)
public final class PublicLivePasswordPolicy {

    public static final int passwordLength = 6;
    @NotNull
    public static final PublicLivePasswordPolicy instance;
    public static final int stability = 0;

    private PublicLivePasswordPolicy() {
    }

    static {
        instance = new PublicLivePasswordPolicy();
    }

    /**
     * 单个元素是否表示“开启”。
     */
    public final boolean isEnabledElement(@Nullable JsonElement jsonElement) {
        // Everything else gives false: null, JSON null, objects, arrays, numbers, and the string
        // "true".
        if (jsonElement != null && jsonElement.isJsonPrimitive() && jsonElement.getAsJsonPrimitive().isBoolean() && jsonElement.getAsBoolean()) {
            return true;
        }
        return false;
    }

    /**
     * 是否为 6 位密码。
     */
    public final boolean isSixDigitPassword(@Nullable CharSequence charSequence) {
        // Only the length is checked, not the characters, so "abc123" passes and "12345" fails.
        return charSequence != null && charSequence.length() == passwordLength;
    }

    /**
     * 是否只应该先展示首次设置密码框。
     */
    public final boolean isOnlyFirstSet(boolean passwordEnabled, boolean passwordSet) {
        // For example, enabled=true with set=false gives true, and enabled=true with set=true
        // gives false.
        return passwordEnabled && !passwordSet;
    }
}
