/*
 * TourProcessAction kept as a single shared INSTANCE, with no state of its own.
 */
package com.melrevex.fxvip.ui.service.helper;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ActionCheckEvaluation extends TourProcessAction {
    public static final int STABLE = 0;
    @NotNull
    public static final ActionCheckEvaluation INSTANCE = new ActionCheckEvaluation();

    private ActionCheckEvaluation() {
        // Private, so no second instance exists.
        super(null);
    }
}
