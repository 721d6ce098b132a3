/*
 * Turns an optional developer flag into a boolean through one shared instance. Both resolvers
 * return true whenever development mode is off, and they differ only in what a null flag yields.
 */
package com.melrevex.fxvip.environment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DevEnvironmentPolicy {
    @NotNull
    public static final DevEnvironmentPolicy INSTANCE = new DevEnvironmentPolicy();

    private DevEnvironmentPolicy() {
    }

    /**
     * With development on, a null flag resolves to true, so the feature stays on unless it is set
     * to false.
     */
    public final boolean resolveDevFlagDefaultTrue(boolean isDevelopEnabled, @Nullable Boolean devFlag) {
        if (!isDevelopEnabled) {
            return true;
        }
        return devFlag != null ? devFlag.booleanValue() : true;
    }

    /**
     * With development on, a null flag resolves to false here, so the feature must be set to true.
     */
    public final boolean resolveDevFlagDefaultFalse(boolean isDevelopEnabled, @Nullable Boolean devFlag) {
        if (!isDevelopEnabled) {
            return true;
        }
        return devFlag != null ? devFlag.booleanValue() : false;
    }
}
