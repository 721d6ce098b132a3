/*
 * Singleton TourProcessAction with no fields, identified by INSTANCE.
 */
package com.melrevex.fxvip.ui.service.helper;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ActionDownloadTripBook extends TourProcessAction {
    public static final int STABLE = 0;
    @NotNull
    public static final ActionDownloadTripBook INSTANCE = new ActionDownloadTripBook();

    private ActionDownloadTripBook() {
        // Private so INSTANCE stays the sole object; passes null upward.
        super(null);
    }
}
