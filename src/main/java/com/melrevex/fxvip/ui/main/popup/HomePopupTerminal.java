/*
 * Holds three constants, COMPLETED, FAILED and NOT_DISPLAYABLE, and exposes them in declared order
 * through getEntries as a Kotlin EnumEntries list built once from values().
 */
package com.melrevex.fxvip.ui.main.popup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 首页弹窗流程的终局状态。
 */
public enum HomePopupTerminal {
    COMPLETED,
    FAILED,
    NOT_DISPLAYABLE;

    private static final EnumEntries<HomePopupTerminal> entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static EnumEntries<HomePopupTerminal> getEntries() {
        return entries;
    }
}
