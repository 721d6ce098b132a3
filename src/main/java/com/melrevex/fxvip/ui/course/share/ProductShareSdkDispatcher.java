/*
 * Declares the single step that hands a platform, its prepared share parameters and the
 * third-party client availability to whatever performs the share, so callers can swap in their own
 * dispatch.
 */
package com.melrevex.fxvip.ui.course.share;

import cn.sharesdk.framework.Platform;

import com.melrevex.fxvip.ui.share.ThirdPartyClientAvailability;

import org.jetbrains.annotations.NotNull;

public interface ProductShareSdkDispatcher {
    void dispatch(@NotNull Platform platform, @NotNull Platform.ShareParams shareParams,
            @NotNull ThirdPartyClientAvailability availability);
}
