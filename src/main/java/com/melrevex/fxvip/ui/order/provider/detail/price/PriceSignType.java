/*
 * Sign choices for a price row: minus sign, no sign, or grey plus sign; getEntries lists them in
 * declaration order.
 */
package com.melrevex.fxvip.ui.order.provider.detail.price;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PriceSignType {
    NEGATIVE,   // 负号
    NONE,       // 不显示符号
    POSITIVE_GRAY; // 正号（灰色）

    /**
     * Built once from values() when the class loads, so every getEntries call returns this same
     * list.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PriceSignType> getEntries() {
        return ENTRIES;
    }
}
