/*
 * Declares how an auth request snapshot is captured and how a result code and message are handled
 * against that snapshot, returning a boolean. DefaultImpls forwards captureSnapshot to a handler
 * while letting the caller leave out the trigger argument.
 */
package com.melrevex.common.auth;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AuthSessionHandler {

    @NotNull
    AuthRequestSnapshot captureSnapshot(@Nullable String trigger);

    boolean handleAuthResult(
            int code,
            @Nullable String message,
            @NotNull AuthRequestSnapshot snapshot);

    final class DefaultImpls {
        @NotNull
        public static AuthRequestSnapshot captureSnapshot(
                AuthSessionHandler handler,
                String trigger,
                int mask,
                Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: captureSnapshot");
            }
            // Bit 1 of mask marks trigger as left out, so null is passed instead: mask 1 or 3
            // clears it, while mask 0 or 2 keeps it.
            if ((mask & 1) != 0) {
                trigger = null;
            }
            return handler.captureSnapshot(trigger);
        }
    }
}
