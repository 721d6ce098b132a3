/*
 * Supplies the credential snapshot that belongs to a given auth request id.
 */
package com.melrevex.fxvip.ui.main.viewmodel;

import com.melrevex.fxvip.auth.AuthCredentialSnapshot;

import org.jetbrains.annotations.NotNull;

public interface BadgeCredentialSnapshotProvider {
    @NotNull
    AuthCredentialSnapshot getCredentialSnapshot(@NotNull String authRequestId);
}
