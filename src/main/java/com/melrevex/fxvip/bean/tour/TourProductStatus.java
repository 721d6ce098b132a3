/*
 * Maps four product sale states to fixed int codes, 0 through 3, which getValue reads back;
 * getEntries returns every constant in declaration order.
 */
package com.melrevex.fxvip.bean.tour;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TourProductStatus {
    SOLD_OUT(0),
    BUY_NOW(1),
    STOP_SALE(2),
    RESERVE_NOW(3);

    /**
     * Built once from values(), so the list order matches the declarations and each code equals
     * its ordinal.
     */
    private static final EnumEntries<TourProductStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int value;

    TourProductStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @NotNull
    public static EnumEntries<TourProductStatus> getEntries() {
        return $ENTRIES;
    }
}
