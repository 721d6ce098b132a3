/*
 * Lists the brands a product share can carry, each with a display label, a numeric index and a
 * short hint line; getEntries exposes them as a list in declaration order.
 */
package com.melrevex.fxvip.ui.course.share;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ProductShareBrand {
    FUTURE("启航志愿", 0, "志愿填报看这里"),
    TOUR("峰行万里", 1, "老师护航探访名校"),
    COURSE("峰阅优学", 2, "跟随老师课程查漏补缺"),
    BOOK("峰阅万卷", 3, "精选教辅");

    private static final EnumEntries<ProductShareBrand> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int index;
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String label;
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String hint;

    /**
     * The index is passed between label and hint, so argument order matters when adding an entry;
     * in the shown entries the index equals the ordinal, 0 through 3.
     */
    ProductShareBrand(String label, int index, String hint) {
        this.label = label;
        this.index = index;
        this.hint = hint;
    }

    @NotNull
    public static EnumEntries<ProductShareBrand> getEntries() {
        return $ENTRIES;
    }

    public final int getIndex() {
        return index;
    }

    @NotNull
    public final String getLabel() {
        return label;
    }

    @NotNull
    public final String getHint() {
        return hint;
    }
}
