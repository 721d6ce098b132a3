/*
 * Sets up push delivery. It builds a PushProviderRegistry from the JPush factory and hands
 * PushManager whatever the registry returns for "jpush".
 */
package com.melrevex.fxvip.push;

import androidx.compose.runtime.internal.StabilityInferred;

import com.melrevex.fxvip.push.jpush.JPushProviderFactory;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

/**
 * 业务接入：注册具体厂商实现
 */
@StabilityInferred(parameters = 1)
public final class PushProviderInstaller {
    public static final int $stable = 0;
    @NotNull
    public static final PushProviderInstaller INSTANCE = new PushProviderInstaller();

    private PushProviderInstaller() {
    }

    @JvmStatic
    public static final void install() {
        // The registry only knows the factories listed here, so a new vendor's factory must be
        // added before its name can be looked up.
        List<PushProviderFactory> factories = CollectionsKt.listOf(
                JPushProviderFactory.INSTANCE
        );
        PushProviderRegistry registry = new PushProviderRegistry(factories);
        // The lookup string must equal the factory's getName value, which is "jpush" in
        // JPushProviderFactory.
        PushManager.setProvider(registry.findProvider("jpush"));
    }
}
