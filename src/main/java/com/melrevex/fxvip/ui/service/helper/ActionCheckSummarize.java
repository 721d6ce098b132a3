/*
 * TourProcessAction object without fields, exposed as INSTANCE and created once at class load.
 */
package com.melrevex.fxvip.ui.service.helper;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ActionCheckSummarize extends TourProcessAction {
    public static final int STABLE = 0;
    @NotNull
    public static final ActionCheckSummarize INSTANCE = new ActionCheckSummarize();

    private ActionCheckSummarize() {
        // Private, so outside code cannot construct more.
        super(null);
    }
}
