/*
 * Singleton TourProcessAction holding no state; use INSTANCE.
 */
package com.melrevex.fxvip.ui.service.helper;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ActionCheckTripInfo extends TourProcessAction {
    public static final int STABLE = 0;
    @NotNull
    public static final ActionCheckTripInfo INSTANCE = new ActionCheckTripInfo();

    private ActionCheckTripInfo() {
        // Calls the parent with null; construction stays private.
        super(null);
    }
}
