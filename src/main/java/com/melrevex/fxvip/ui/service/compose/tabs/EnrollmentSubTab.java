/*
 * Second-level tabs under the enrollment plan tab, each with a display label; package-private, so
 * only this tabs package uses it.
 */
package com.melrevex.fxvip.ui.service.compose.tabs;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * @description: 招生计划二级 Tab
 */
enum EnrollmentSubTab {
    PLAN("招生计划"),
    FEATURED("特色招生");

    @NotNull
    private final String label;

    EnrollmentSubTab(String label) {
        this.label = label;
    }

    @NotNull
    public final String getLabel() { return label; }

    @NotNull
    public static EnumEntries<EnrollmentSubTab> getEntries() {
        return entries;
    }

    /**
     * Holds both constants, PLAN then FEATURED.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
