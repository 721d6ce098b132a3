/*
 * Three constants with no fields or behaviour; getEntries() returns them in declaration order,
 * from TOKEN_ILLEGAL to ACCOUNT_KICKED.
 */
package com.melrevex.fxvip.auth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * High-level reason for an authentication failure.
 */
public enum AuthFailureReason {
    TOKEN_ILLEGAL,
    TOKEN_EXPIRED,
    ACCOUNT_KICKED;

    private static final EnumEntries<AuthFailureReason> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AuthFailureReason> getEntries() {
        return entries;
    }
}
