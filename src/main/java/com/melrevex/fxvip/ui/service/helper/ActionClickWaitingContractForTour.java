/*
 * Stateless TourProcessAction singleton; INSTANCE is created when the class loads and is the only
 * instance.
 */
package com.melrevex.fxvip.ui.service.helper;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ActionClickWaitingContractForTour extends TourProcessAction {
    public static final int STABLE = 0;
    @NotNull
    public static final ActionClickWaitingContractForTour INSTANCE = new ActionClickWaitingContractForTour();

    private ActionClickWaitingContractForTour() {
        // The parent constructor receives null; no other setup.
        super(null);
    }
}
