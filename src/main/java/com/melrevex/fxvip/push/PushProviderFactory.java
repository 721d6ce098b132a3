/*
 * Named builder of a PushProvider, so a registry can pick a provider by name.
 */
package com.melrevex.fxvip.push;

import org.jetbrains.annotations.NotNull;

public interface PushProviderFactory {
    @NotNull String getName();

    @NotNull PushProvider create();
}
