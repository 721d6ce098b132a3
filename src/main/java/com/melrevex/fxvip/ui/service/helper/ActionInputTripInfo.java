/*
 * Singleton TourProcessAction with no state; refer to INSTANCE.
 */
package com.melrevex.fxvip.ui.service.helper;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ActionInputTripInfo extends TourProcessAction {
    public static final int STABLE = 0;
    @NotNull
    public static final ActionInputTripInfo INSTANCE = new ActionInputTripInfo();

    private ActionInputTripInfo() {
        // Private constructor forwarding null to the parent.
        super(null);
    }
}
