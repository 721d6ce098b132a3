/*
 * One-object TourProcessAction without state; the private constructor makes INSTANCE the sole
 * object, so identity checks work.
 */
package com.melrevex.fxvip.ui.service.helper;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ActionStepServiceSatisfactionForTour extends TourProcessAction {
    public static final int STABLE = 0;
    @NotNull
    public static final ActionStepServiceSatisfactionForTour INSTANCE =
            new ActionStepServiceSatisfactionForTour();

    private ActionStepServiceSatisfactionForTour() {
        // Forwards null to TourProcessAction.
        super(null);
    }
}
