/*
 * Single-instance TourProcessAction carrying no data, exposed through INSTANCE.
 */
package com.melrevex.fxvip.ui.service.helper;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ActionInputPersonalInfo extends TourProcessAction {
    public static final int STABLE = 0;
    @NotNull
    public static final ActionInputPersonalInfo INSTANCE = new ActionInputPersonalInfo();

    private ActionInputPersonalInfo() {
        // Only the INSTANCE initializer calls this; it passes null upward.
        super(null);
    }
}
