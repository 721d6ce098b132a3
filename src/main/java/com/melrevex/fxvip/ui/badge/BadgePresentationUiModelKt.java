/*
 * Normalizes optional strings to null. getTrimOrNull and getTrimOrNullChecked trim the text and
 * turn empty results into null, while getOrNullIfBlank turns blank text into null but keeps other
 * text untrimmed.
 */
package com.melrevex.fxvip.ui.badge;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class BadgePresentationUiModelKt {

    @NotNull
    public static final String DESIGN_SOURCE_TAG = "mastergo-89-07073-v12";

    /**
     * Returns null for null input or when the trimmed text is empty. Otherwise it returns the
     * trimmed text.
     */
    public static final String getTrimOrNull(String text) {
        return trimToNull(text);
    }

    public static final String getTrimOrNullChecked(String text) {
        return trimToNullCopy(text);
    }

    public static final String getOrNullIfBlank(String text) {
        return nullIfBlank(text);
    }

    /**
     * Returns the original text, untrimmed, when it has any non-whitespace character: " ab " stays
     * " ab ", while "   " and "" give null.
     */
    private static final String nullIfBlank(String text) {
        if (text == null || StringsKt.isBlank(text)) {
            return null;
        }
        return text;
    }

    /**
     * Trims whitespace from both ends, so "  ab " gives "ab", while "   " trims to length 0 and
     * gives null.
     */
    private static final String trimToNull(String text) {
        String trimmed;
        if (text == null || (trimmed = StringsKt.trim(text).toString()) == null) {
            return null;
        }
        if (trimmed.length() <= 0) {
            trimmed = null;
        }
        return trimmed;
    }

    private static final String trimToNullCopy(String text) {
        String trimmed;
        if (text == null || (trimmed = StringsKt.trim(text).toString()) == null) {
            return null;
        }
        if (trimmed.length() <= 0) {
            trimmed = null;
        }
        return trimmed;
    }
}
