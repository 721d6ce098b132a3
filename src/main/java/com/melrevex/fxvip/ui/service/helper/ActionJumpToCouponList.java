/*
 * TourProcessAction held as one INSTANCE; having no fields, it is the same value everywhere.
 */
package com.melrevex.fxvip.ui.service.helper;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ActionJumpToCouponList extends TourProcessAction {
    public static final int STABLE = 0;
    @NotNull
    public static final ActionJumpToCouponList INSTANCE = new ActionJumpToCouponList();

    private ActionJumpToCouponList() {
        // Hands null to the parent.
        super(null);
    }
}
