/*
 * A single ShareSDK PlatformActionListener whose complete, error and cancel callbacks all do
 * nothing. It can be passed wherever the SDK requires a listener but no result should be acted on.
 */
package com.melrevex.fxvip.ui.share;

import androidx.compose.runtime.internal.StabilityInferred;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class ThirdPartyShareUnattributedPlatformListener implements PlatformActionListener {
   @NotNull
   public static final ThirdPartyShareUnattributedPlatformListener INSTANCE = new ThirdPartyShareUnattributedPlatformListener();
   /**
    * Compose treats zero as stable, which matches a class with no instance fields.
    */
   public static final int $stable = 0;

   /**
    * Private, so INSTANCE stays the only object.
    */
   private ThirdPartyShareUnattributedPlatformListener() {
   }

   @Override
   public void onComplete(@Nullable Platform platform, int action, @Nullable HashMap<String, Object> data) {
   }

   @Override
   public void onError(@Nullable Platform platform, int action, @Nullable Throwable t) {
   }

   @Override
   public void onCancel(@Nullable Platform platform, int action) {
   }
}
