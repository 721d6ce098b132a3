/*
 * Four constants with no fields or behaviour; getEntries() lists them in declaration order, from
 * SHOWN first to NO_FOREGROUND_ACTIVITY last.
 */
package com.melrevex.fxvip.auth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Dispatch outcome used when auth dialogs are requested.
 */
public enum AuthDialogDispatchResult {
    SHOWN,
    ALREADY_SHOWING,
    ALREADY_IN_LOGIN_FLOW,
    NO_FOREGROUND_ACTIVITY;

    /**
     * Built once from values(), so every call shares one list instead of copying a fresh array.
     */
    private static final EnumEntries<AuthDialogDispatchResult> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AuthDialogDispatchResult> getEntries() {
        return entries;
    }
}
