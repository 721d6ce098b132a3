/*
 * Six state constants with no fields; nothing here enforces transitions between them, so any
 * ordering of states is left to the code that uses them.
 */
package com.melrevex.fxvip.auth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Authentication session state.
 */
public enum AuthSessionState {
    UNINITIALIZED,
    ACTIVE,
    INVALIDATED_PENDING_GUIDE,
    AUTH_DIALOG_SHOWING,
    RELOGIN_IN_PROGRESS,
    LOGGED_OUT;

    private static final EnumEntries<AuthSessionState> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AuthSessionState> getEntries() {
        return entries;
    }
}
