/*
 * Stateless TourProcessAction whose only object is INSTANCE, made at class load.
 */
package com.melrevex.fxvip.ui.service.helper;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ActionInputQuestionnaire extends TourProcessAction {
    public static final int STABLE = 0;
    @NotNull
    public static final ActionInputQuestionnaire INSTANCE = new ActionInputQuestionnaire();

    private ActionInputQuestionnaire() {
        // Passes null to TourProcessAction and stays private.
        super(null);
    }
}
