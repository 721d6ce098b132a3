/*
 * Course categories, each with a lowercase string code: "course", "combination" or "commodity".
 * getEntries returns all three in declaration order.
 */
package com.melrevex.fxvip.app;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CourseType {
    Course("course"),
    Combination("combination"),
    Commodity("commodity");

    /**
     * Created once at class load from values(), and shared by every call to getEntries.
     */
    private static final EnumEntries<CourseType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    CourseType(String value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<CourseType> getEntries() {
        return entries;
    }

    @NotNull
    public final String getValue() {
        // Returns the lowercase code, for example "combination" for Combination, not the name.
        return value;
    }
}
