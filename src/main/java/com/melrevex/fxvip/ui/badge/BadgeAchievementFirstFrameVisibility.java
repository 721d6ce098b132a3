/*
 * Captures seven yes/no flags about an activity, a dialog, its decor and window, and an owner, as
 * one immutable value compared field by field. Nothing here combines the flags into a single
 * verdict or makes one flag constrain another, so any of the 128 combinations can be constructed.
 * New snapshots come from the constructor or from copy and copy$default.
 */
package com.melrevex.fxvip.ui.badge;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class BadgeAchievementFirstFrameVisibility {
    public static final int $stable = 0;

    private final boolean activityResumed;

    private final boolean dialogShowing;

    private final boolean decorAttached;

    private final boolean decorShown;

    private final boolean windowVisible;

    private final boolean windowFocused;

    private final boolean ownerValid;

    public BadgeAchievementFirstFrameVisibility(boolean activityResumed, boolean dialogShowing, boolean decorAttached, boolean decorShown, boolean windowVisible, boolean windowFocused, boolean ownerValid) {
        this.activityResumed = activityResumed;
        this.dialogShowing = dialogShowing;
        this.decorAttached = decorAttached;
        this.decorShown = decorShown;
        this.windowVisible = windowVisible;
        this.windowFocused = windowFocused;
        this.ownerValid = ownerValid;
    }

    /**
     * Builds a copy in which each set bit in mask keeps the original flag instead of the argument:
     * 1 activityResumed, 2 dialogShowing, 4 decorAttached, 8 decorShown, 16 windowVisible, 32
     * windowFocused, 64 ownerValid. For example, mask 96 (32 + 64) keeps windowFocused and
     * ownerValid from the original and takes the other five arguments, and mask 127 reproduces the
     * original exactly.
     */
    public static BadgeAchievementFirstFrameVisibility copy$default(BadgeAchievementFirstFrameVisibility badgeAchievementFirstFrameVisibility, boolean activityResumed, boolean dialogShowing, boolean decorAttached, boolean decorShown, boolean windowVisible, boolean windowFocused, boolean ownerValid, int mask, Object obj) {
        if ((mask & 1) != 0) {
            activityResumed = badgeAchievementFirstFrameVisibility.activityResumed;
        }
        if ((mask & 2) != 0) {
            dialogShowing = badgeAchievementFirstFrameVisibility.dialogShowing;
        }
        if ((mask & 4) != 0) {
            decorAttached = badgeAchievementFirstFrameVisibility.decorAttached;
        }
        if ((mask & 8) != 0) {
            decorShown = badgeAchievementFirstFrameVisibility.decorShown;
        }
        if ((mask & 16) != 0) {
            windowVisible = badgeAchievementFirstFrameVisibility.windowVisible;
        }
        if ((mask & 32) != 0) {
            windowFocused = badgeAchievementFirstFrameVisibility.windowFocused;
        }
        if ((mask & 64) != 0) {
            ownerValid = badgeAchievementFirstFrameVisibility.ownerValid;
        }
        return badgeAchievementFirstFrameVisibility.copy(activityResumed, dialogShowing, decorAttached, decorShown, windowVisible, windowFocused, ownerValid);
    }

    public final boolean isActivityResumed() {
        return this.activityResumed;
    }

    public final boolean isDialogShowing() {
        return this.dialogShowing;
    }

    public final boolean isDecorAttached() {
        return this.decorAttached;
    }

    public final boolean isDecorShown() {
        return this.decorShown;
    }

    public final boolean isWindowVisible() {
        return this.windowVisible;
    }

    public final boolean isWindowFocused() {
        return this.windowFocused;
    }

    public final boolean isOwnerValid() {
        return this.ownerValid;
    }

    @NotNull
    public final BadgeAchievementFirstFrameVisibility copy(boolean activityResumed, boolean dialogShowing, boolean decorAttached, boolean decorShown, boolean windowVisible, boolean windowFocused, boolean ownerValid) {
        return new BadgeAchievementFirstFrameVisibility(activityResumed, dialogShowing, decorAttached, decorShown, windowVisible, windowFocused, ownerValid);
    }

    /**
     * Each *Value getter from here on returns the same field as the matching is* getter above.
     */
    public final boolean isActivityResumedValue() {
        return this.activityResumed;
    }

    public final boolean isDecorAttachedValue() {
        return this.decorAttached;
    }

    public final boolean isDecorShownValue() {
        return this.decorShown;
    }

    public final boolean isDialogShowingValue() {
        return this.dialogShowing;
    }

    public final boolean isOwnerValidValue() {
        return this.ownerValid;
    }

    public final boolean isWindowFocusedValue() {
        return this.windowFocused;
    }

    public final boolean isWindowVisibleValue() {
        return this.windowVisible;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BadgeAchievementFirstFrameVisibility)) {
            return false;
        }
        BadgeAchievementFirstFrameVisibility badgeAchievementFirstFrameVisibility = (BadgeAchievementFirstFrameVisibility) other;
        // Equal only when all seven flags match pairwise; the order of the checks only decides how
        // early a mismatch stops the comparison.
        return this.activityResumed == badgeAchievementFirstFrameVisibility.activityResumed && this.dialogShowing == badgeAchievementFirstFrameVisibility.dialogShowing && this.decorAttached == badgeAchievementFirstFrameVisibility.decorAttached && this.decorShown == badgeAchievementFirstFrameVisibility.decorShown && this.windowVisible == badgeAchievementFirstFrameVisibility.windowVisible && this.windowFocused == badgeAchievementFirstFrameVisibility.windowFocused && this.ownerValid == badgeAchievementFirstFrameVisibility.ownerValid;
    }

    public int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, and these are folded in
        // declaration order with multiplier 31. So when only dialogShowing differs, true versus
        // false shifts the hash by 6 × 31^5 = 171774906. Flags that are equal under equals always
        // produce the same hash.
        return (((((((((((Boolean.hashCode(this.activityResumed) * 31) + Boolean.hashCode(this.dialogShowing)) * 31) + Boolean.hashCode(this.decorAttached)) * 31) + Boolean.hashCode(this.decorShown)) * 31) + Boolean.hashCode(this.windowVisible)) * 31) + Boolean.hashCode(this.windowFocused)) * 31) + Boolean.hashCode(this.ownerValid);
    }

    @NotNull
    public String toString() {
        // Prints all seven flags by name, in declaration order.
        return "BadgeAchievementFirstFrameVisibility(activityResumed=" + this.activityResumed + ", dialogShowing=" + this.dialogShowing + ", decorAttached=" + this.decorAttached + ", decorShown=" + this.decorShown + ", windowVisible=" + this.windowVisible + ", windowFocused=" + this.windowFocused + ", ownerValid=" + this.ownerValid + ")";
    }
}
