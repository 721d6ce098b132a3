/*
 * Single-instance TourProcessAction with no data; the private constructor keeps INSTANCE unique.
 */
package com.melrevex.fxvip.ui.service.helper;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ActionCheckQuestionnaire extends TourProcessAction {
    public static final int STABLE = 0;
    @NotNull
    public static final ActionCheckQuestionnaire INSTANCE = new ActionCheckQuestionnaire();

    private ActionCheckQuestionnaire() {
        // The parent constructor gets null.
        super(null);
    }
}
