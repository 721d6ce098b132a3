/*
 * Stateless TourProcessAction with a single shared instance; the private constructor makes
 * INSTANCE the only object, so checks can use identity.
 */
package com.melrevex.fxvip.ui.service.helper;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ActionAddTeacherWechatIntroductionForTour extends TourProcessAction {
    public static final int STABLE = 0;
    @NotNull
    public static final ActionAddTeacherWechatIntroductionForTour INSTANCE =
            new ActionAddTeacherWechatIntroductionForTour();

    private ActionAddTeacherWechatIntroductionForTour() {
        // Hands null to the parent constructor.
        super(null);
    }
}
