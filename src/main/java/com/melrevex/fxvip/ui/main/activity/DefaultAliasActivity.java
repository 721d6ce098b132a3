/*
 * Alias entry point that behaves as SplashActivity and adds only a zero flags constant.
 */
package com.melrevex.fxvip.ui.main.activity;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class DefaultAliasActivity extends SplashActivity {
    public static final int DEFAULT_FLAGS = 0;
}
