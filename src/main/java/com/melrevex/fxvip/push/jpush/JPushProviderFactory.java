/*
 * A single shared PushProviderFactory registered under the name "jpush". Its create method builds
 * a JPushProvider, which the installer then passes to PushManager.
 */
package com.melrevex.fxvip.push.jpush;

import androidx.compose.runtime.internal.StabilityInferred;

import com.melrevex.fxvip.push.PushProvider;
import com.melrevex.fxvip.push.PushProviderFactory;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class JPushProviderFactory implements PushProviderFactory {
    public static final int $stable = 0;
    @NotNull
    public static final JPushProviderFactory INSTANCE = new JPushProviderFactory();
    @NotNull
    private static final String NAME = "jpush";

    private JPushProviderFactory() {
    }

    @Override
    @NotNull
    public String getName() {
        return NAME;
    }

    @Override
    @NotNull
    public PushProvider create() {
        // Each call builds a fresh JPushProvider, so callers that need one shared provider must
        // keep the result themselves.
        return new JPushProvider();
    }
}
