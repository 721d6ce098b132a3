/*
 * One-object TourProcessAction carrying no fields; code refers to it through INSTANCE.
 */
package com.melrevex.fxvip.ui.service.helper;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ActionCheckContract extends TourProcessAction {
    public static final int STABLE = 0;
    @NotNull
    public static final ActionCheckContract INSTANCE = new ActionCheckContract();

    private ActionCheckContract() {
        // The parent receives null; nothing else is set.
        super(null);
    }
}
