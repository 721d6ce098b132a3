/*
 * Stateless singleton TourProcessAction reached only through INSTANCE, built once when the class
 * loads.
 */
package com.melrevex.fxvip.ui.service.helper;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ActionCheckPersonalInfo extends TourProcessAction {
    public static final int STABLE = 0;
    @NotNull
    public static final ActionCheckPersonalInfo INSTANCE = new ActionCheckPersonalInfo();

    private ActionCheckPersonalInfo() {
        // Passes null upward.
        super(null);
    }
}
