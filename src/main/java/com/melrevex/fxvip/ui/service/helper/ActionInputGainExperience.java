/*
 * Fieldless TourProcessAction; the lone INSTANCE lets callers compare by identity.
 */
package com.melrevex.fxvip.ui.service.helper;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ActionInputGainExperience extends TourProcessAction {
    public static final int STABLE = 0;
    @NotNull
    public static final ActionInputGainExperience INSTANCE = new ActionInputGainExperience();

    private ActionInputGainExperience() {
        // Private, passing null to the parent, so no copies exist.
        super(null);
    }
}
