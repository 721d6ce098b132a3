/*
 * Holds a top-level getter that hands out the shared listener, which ignores every ShareSDK
 * platform callback.
 */
package com.melrevex.fxvip.ui.share;

import cn.sharesdk.framework.PlatformActionListener;

import org.jetbrains.annotations.NotNull;

public final class ThirdPartyShareLaunchObserverKt {
   @NotNull
   public static final PlatformActionListener getUnattributedPlatformListener() {
      return ThirdPartyShareUnattributedPlatformListener.INSTANCE;
   }
}
