/*
 * Fieldless TourProcessAction singleton; equality with INSTANCE or a type check identifies it.
 */
package com.melrevex.fxvip.ui.service.helper;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ActionCheckGainExperience extends TourProcessAction {
    public static final int STABLE = 0;
    @NotNull
    public static final ActionCheckGainExperience INSTANCE = new ActionCheckGainExperience();

    private ActionCheckGainExperience() {
        // Its only caller is the INSTANCE initializer.
        super(null);
    }
}
