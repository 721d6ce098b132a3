package com.melrevex.fxvip.ui.badge;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class BadgePresentationUiModelKt {

    @NotNull
    public static final String DESIGN_SOURCE_TAG = "mastergo-89-07073-v12";

    /**
     * Returns null for null input or when the C5 result is empty. Otherwise it returns that
     * result.
     */
    public static final String getTrimOrNull(String str) {
        return trimToNull(str);
    }

    /**
     * Same body as getTrimOrNull.
     */
    public static final String getTrimOrNullChecked(String str) {
        return trimToNullCopy(str);
    }

    /**
     * Whitespace-only text gives null, but non-blank input comes back untouched. For example, " a
     * " stays " a ".
     */
    public static final String getOrNullIfBlank(String str) {
        return nullIfBlank(str);
    }

    private static final String nullIfBlank(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            return null;
        }
        return str;
    }

    private static final String trimToNull(String str) {
        String trimmed;
        if (str == null || (trimmed = StringsKt.trim(str).toString()) == null) {
            return null;
        }
        if (trimmed.length() <= 0) {
            trimmed = null;
        }
        return trimmed;
    }

    private static final String trimToNullCopy(String str) {
        String trimmed;
        if (str == null || (trimmed = StringsKt.trim(str).toString()) == null) {
            return null;
        }
        if (trimmed.length() <= 0) {
            trimmed = null;
        }
        return trimmed;
    }
}
