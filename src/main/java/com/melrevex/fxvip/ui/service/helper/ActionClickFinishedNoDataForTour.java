/*
 * TourProcessAction represented by one shared INSTANCE; it has no fields, so every reference is
 * the same value.
 */
package com.melrevex.fxvip.ui.service.helper;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ActionClickFinishedNoDataForTour extends TourProcessAction {
    public static final int STABLE = 0;
    @NotNull
    public static final ActionClickFinishedNoDataForTour INSTANCE = new ActionClickFinishedNoDataForTour();

    private ActionClickFinishedNoDataForTour() {
        // Forwards null to TourProcessAction.
        super(null);
    }
}
