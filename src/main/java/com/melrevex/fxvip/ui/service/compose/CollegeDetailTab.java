/*
 * Tabs of the college detail screen, each carrying a display label; declaration order is the order
 * getEntries returns.
 */
package com.melrevex.fxvip.ui.service.compose;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * @description: 院校详情 Tab 定义
 */
public enum CollegeDetailTab {
    OVERVIEW("院校概况"),
    STRENGTH("办学实力"),
    SCORE("录取分数"),
    ENROLLMENT("招生计划");

    @NotNull
    private final String label;

    CollegeDetailTab(String label) {
        this.label = label;
    }

    @NotNull
    public final String getLabel() { return label; }

    @NotNull
    public static EnumEntries<CollegeDetailTab> getEntries() {
        return entries;
    }

    /**
     * Cached list of all four constants, OVERVIEW first and ENROLLMENT last.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
