/*
 * Holds five float measurements in design dp: a touch area's size and position, and an icon's
 * offset inside it. Instances are immutable and compared by value, and changes go through copy or
 * copy$default, which return new instances. No measurement is checked for range, so negative or
 * NaN values are stored as given.
 */
package com.melrevex.fxvip.ui.badge;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class BadgeAchievementBackActionLayout {
    public static final int $stable = 0;

    private final float touchSizeDesignDp;

    private final float touchLeftDesignDp;

    private final float touchTopDesignDp;

    private final float iconLeftInTouchDesignDp;

    private final float iconTopInTouchDesignDp;

    public BadgeAchievementBackActionLayout(float touchSizeDesignDp, float touchLeftDesignDp, float touchTopDesignDp, float iconLeftInTouchDesignDp, float iconTopInTouchDesignDp) {
        this.touchSizeDesignDp = touchSizeDesignDp;
        this.touchLeftDesignDp = touchLeftDesignDp;
        this.touchTopDesignDp = touchTopDesignDp;
        this.iconLeftInTouchDesignDp = iconLeftInTouchDesignDp;
        this.iconTopInTouchDesignDp = iconTopInTouchDesignDp;
    }

    /**
     * Builds a copy in which each set bit in mask keeps the original field instead of the passed
     * value: bit 1 touchSize, 2 touchLeft, 4 touchTop, 8 iconLeftInTouch, 16 iconTopInTouch. For
     * example, mask 5 (1 + 4) keeps touchSizeDesignDp and touchTopDesignDp from the original and
     * takes the other three arguments, while mask 0 uses every argument as passed.
     */
    public static BadgeAchievementBackActionLayout copy$default(BadgeAchievementBackActionLayout badgeAchievementBackActionLayout, float touchSizeDesignDp, float touchLeftDesignDp, float touchTopDesignDp, float iconLeftInTouchDesignDp, float iconTopInTouchDesignDp, int mask, Object obj) {
        if ((mask & 1) != 0) {
            touchSizeDesignDp = badgeAchievementBackActionLayout.touchSizeDesignDp;
        }
        if ((mask & 2) != 0) {
            touchLeftDesignDp = badgeAchievementBackActionLayout.touchLeftDesignDp;
        }
        if ((mask & 4) != 0) {
            touchTopDesignDp = badgeAchievementBackActionLayout.touchTopDesignDp;
        }
        if ((mask & 8) != 0) {
            iconLeftInTouchDesignDp = badgeAchievementBackActionLayout.iconLeftInTouchDesignDp;
        }
        if ((mask & 16) != 0) {
            iconTopInTouchDesignDp = badgeAchievementBackActionLayout.iconTopInTouchDesignDp;
        }
        return badgeAchievementBackActionLayout.copy(touchSizeDesignDp, touchLeftDesignDp, touchTopDesignDp, iconLeftInTouchDesignDp, iconTopInTouchDesignDp);
    }

    public final float getTouchSizeDesignDp() {
        return this.touchSizeDesignDp;
    }

    public final float getTouchLeftDesignDp() {
        return this.touchLeftDesignDp;
    }

    public final float getTouchTopDesignDp() {
        return this.touchTopDesignDp;
    }

    public final float getIconLeftInTouchDesignDp() {
        return this.iconLeftInTouchDesignDp;
    }

    public final float getIconTopInTouchDesignDp() {
        return this.iconTopInTouchDesignDp;
    }

    @NotNull
    public final BadgeAchievementBackActionLayout copy(float touchSizeDesignDp, float touchLeftDesignDp, float touchTopDesignDp, float iconLeftInTouchDesignDp, float iconTopInTouchDesignDp) {
        return new BadgeAchievementBackActionLayout(touchSizeDesignDp, touchLeftDesignDp, touchTopDesignDp, iconLeftInTouchDesignDp, iconTopInTouchDesignDp);
    }

    /**
     * Returns the same field as getIconLeftInTouchDesignDp; the other *Value getters below
     * likewise mirror their plain getters.
     */
    public final float getIconLeftInTouchDesignDpValue() {
        return this.iconLeftInTouchDesignDp;
    }

    public final float getIconTopInTouchDesignDpValue() {
        return this.iconTopInTouchDesignDp;
    }

    public final float getTouchLeftDesignDpValue() {
        return this.touchLeftDesignDp;
    }

    public final float getTouchSizeDesignDpValue() {
        return this.touchSizeDesignDp;
    }

    public final float getTouchTopDesignDpValue() {
        return this.touchTopDesignDp;
    }

    /**
     * Fields are compared with Float.compare rather than ==, so two NaN values count as equal
     * while 0.0f and -0.0f do not; any one differing field makes the result false.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BadgeAchievementBackActionLayout)) {
            return false;
        }
        BadgeAchievementBackActionLayout badgeAchievementBackActionLayout = (BadgeAchievementBackActionLayout) other;
        if (Float.compare(this.touchSizeDesignDp, badgeAchievementBackActionLayout.touchSizeDesignDp) != 0 || Float.compare(this.touchLeftDesignDp, badgeAchievementBackActionLayout.touchLeftDesignDp) != 0 || Float.compare(this.touchTopDesignDp, badgeAchievementBackActionLayout.touchTopDesignDp) != 0 || Float.compare(this.iconLeftInTouchDesignDp, badgeAchievementBackActionLayout.iconLeftInTouchDesignDp) != 0) {
            return false;
        }
        return Float.compare(this.iconTopInTouchDesignDp, badgeAchievementBackActionLayout.iconTopInTouchDesignDp) == 0;
    }

    public int hashCode() {
        // Folds the five fields in declaration order with multiplier 31. Float.hashCode follows
        // the same bit-level equality as Float.compare, so equal instances always hash equally.
        // Because order matters, swapping two different values, say touchLeft 8 and touchTop 12,
        // normally changes the hash.
        return (((((((Float.hashCode(this.touchSizeDesignDp) * 31) + Float.hashCode(this.touchLeftDesignDp)) * 31) + Float.hashCode(this.touchTopDesignDp)) * 31) + Float.hashCode(this.iconLeftInTouchDesignDp)) * 31) + Float.hashCode(this.iconTopInTouchDesignDp);
    }

    @NotNull
    public String toString() {
        // Lists every field by name, in declaration order.
        return "BadgeAchievementBackActionLayout(touchSizeDesignDp=" + this.touchSizeDesignDp + ", touchLeftDesignDp=" + this.touchLeftDesignDp + ", touchTopDesignDp=" + this.touchTopDesignDp + ", iconLeftInTouchDesignDp=" + this.iconLeftInTouchDesignDp + ", iconTopInTouchDesignDp=" + this.iconTopInTouchDesignDp + ")";
    }
}
