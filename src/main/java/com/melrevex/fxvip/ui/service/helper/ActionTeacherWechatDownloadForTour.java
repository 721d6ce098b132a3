/*
 * Stateless singleton TourProcessAction, created once at class load and reached only through
 * INSTANCE.
 */
package com.melrevex.fxvip.ui.service.helper;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ActionTeacherWechatDownloadForTour extends TourProcessAction {
    public static final int STABLE = 0;
    @NotNull
    public static final ActionTeacherWechatDownloadForTour INSTANCE =
            new ActionTeacherWechatDownloadForTour();

    private ActionTeacherWechatDownloadForTour() {
        // Private; passes null to the parent constructor so no other instance exists.
        super(null);
    }
}
