/*
 * TourProcessAction kept as one shared INSTANCE without state.
 */
package com.melrevex.fxvip.ui.service.helper;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ActionInputContract extends TourProcessAction {
    public static final int STABLE = 0;
    @NotNull
    public static final ActionInputContract INSTANCE = new ActionInputContract();

    private ActionInputContract() {
        // Null goes to the parent constructor; nothing else runs.
        super(null);
    }
}
