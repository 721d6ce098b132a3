/*
 * A single shared PushProvider that names itself "noop" and forwards every other interface call,
 * unchanged, to PushProvider.DefaultImpls with itself as the receiver. It keeps no state besides
 * constants, so the shared default bodies fully decide what it does. Any change to those defaults
 * changes this provider as well.
 */
package com.melrevex.fxvip.push;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class NoOpPushProvider implements PushProvider {
    public static final int $stable = 0;
    /**
     * The only instance. The private constructor below blocks any other, so all callers share this
     * object.
     */
    @NotNull
    public static final NoOpPushProvider INSTANCE = new NoOpPushProvider();
    /**
     * Value reported by getName to identify this provider, as "jpush" identifies the JPush
     * factory.
     */
    @NotNull
    private static final String NAME = "noop";

    private NoOpPushProvider() {
    }

    @Override
    @NotNull
    public String getName() {
        return NAME;
    }

    // 其余方法均沿用 PushProvider 的默认实现
    @Override
    @NotNull
    public String getRegistrationId(@NotNull Context context) {
        // Each forward passes this, so the default body runs as if it were an interface default
        // method called on this provider.
        return PushProvider.DefaultImpls.getRegistrationId(this, context);
    }

    @Override
    public void stopPush(@NotNull Context context) {
        PushProvider.DefaultImpls.stopPush(this, context);
    }

    @Override
    public void setTags(@NotNull Context context, @NotNull Set<String> tags) {
        PushProvider.DefaultImpls.setTags(this, context, tags);
    }

    @Override
    public void setDebugMode(boolean debug) {
        PushProvider.DefaultImpls.setDebugMode(this, debug);
    }

    @Override
    public void resumePush(@NotNull Context context) {
        PushProvider.DefaultImpls.resumePush(this, context);
    }

    @Override
    public void setAlias(@NotNull Context context, @Nullable String alias) {
        PushProvider.DefaultImpls.setAlias(this, context, alias);
    }

    @Override
    public void deleteAlias(@NotNull Context context, @Nullable String alias) {
        PushProvider.DefaultImpls.deleteAlias(this, context, alias);
    }

    @Override
    public void requestPermission(@NotNull Activity activity) {
        PushProvider.DefaultImpls.requestPermission(this, activity);
    }

    @Override
    public void setChannel(@NotNull Context context, @NotNull String channel) {
        PushProvider.DefaultImpls.setChannel(this, context, channel);
    }

    @Override
    public void onApplicationCreate(@NotNull Application application) {
        PushProvider.DefaultImpls.onApplicationCreate(this, application);
    }

    @Override
    public void init(@NotNull Context context, @NotNull PushInitOptions options) {
        // The options are handed straight to the default body. Nothing is stored here, so calling
        // init again keeps no earlier state in this class.
        PushProvider.DefaultImpls.init(this, context, options);
    }

    @Override
    public void addTags(@NotNull Context context, @NotNull Set<String> tags) {
        PushProvider.DefaultImpls.addTags(this, context, tags);
    }

    @Override
    public void deleteTags(@NotNull Context context, @NotNull Set<String> tags) {
        PushProvider.DefaultImpls.deleteTags(this, context, tags);
    }
}
