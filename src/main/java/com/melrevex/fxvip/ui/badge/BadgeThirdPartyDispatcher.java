/*
 * Sends a payload to a BadgeShareChannel; the launch outcome arrives through the callback rather
 * than as a return value.
 */
package com.melrevex.fxvip.ui.badge;

import com.melrevex.fxvip.ui.share.ThirdPartyShareLaunchResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface BadgeThirdPartyDispatcher {
    void dispatch(@NotNull BadgeShareChannel channel, @NotNull BadgeThirdPartySharePayload payload, @NotNull Function1<? super ThirdPartyShareLaunchResult, Unit> callback);
}
