/*
 * One-object TourProcessAction with no state, reached through INSTANCE.
 */
package com.melrevex.fxvip.ui.service.helper;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ActionClickLockedForTour extends TourProcessAction {
    public static final int STABLE = 0;
    @NotNull
    public static final ActionClickLockedForTour INSTANCE = new ActionClickLockedForTour();

    private ActionClickLockedForTour() {
        // Private constructor passing null to the parent keeps the object unique.
        super(null);
    }
}
