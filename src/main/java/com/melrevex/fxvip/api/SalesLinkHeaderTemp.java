/*
 * Holds one pending link string in a static field behind a singleton. setPendingLink stores or
 * replaces it, and takePendingLink hands it out and clears it, so each stored link is returned at
 * most once.
 */
package com.melrevex.fxvip.api;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class SalesLinkHeaderTemp {

    @NotNull
    public static final SalesLinkHeaderTemp INSTANCE = new SalesLinkHeaderTemp();
    public static final int $stable = 8;

    @Nullable
    private static String pendingLink;

    private SalesLinkHeaderTemp() {
    }

    @Nullable
    public final String takePendingLink() {
        String link = pendingLink;
        // Clearing only when the value is non-null gives the same result as always clearing, and
        // the method returns null when nothing is pending.
        if (link != null) {
            pendingLink = null;
        }
        return link;
    }

    public final void setPendingLink(@Nullable String salesLink) {
        pendingLink = salesLink;
    }
}
