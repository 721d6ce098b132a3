/*
 * Course kinds, each with a numeric string code that getValue returns. Course maps to "1" and
 * Commodity to "2", and entries lists them in declaration order.
 */
package com.melrevex.fxvip.app;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CodeSailCourseType {
    Course("1"),
    Commodity("2");

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries<CodeSailCourseType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    CodeSailCourseType(String value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<CodeSailCourseType> getEntries() {
        return entries;
    }

    @NotNull
    public final String getValue() {
        return value;
    }

}
