/*
 * Enum of whether a third-party client can be used. getEntries() returns the constants in
 * declaration order, as a list built once from values().
 */
package com.melrevex.fxvip.ui.share;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 第三方客户端可用性状态。
 * - AVAILABLE: 客户端已安装且可用
 * - UNAVAILABLE: 客户端未安装或不可用
 * - UNKNOWN: 尚未校验
 */
public enum ThirdPartyClientAvailability {
   AVAILABLE,
   UNAVAILABLE,
   UNKNOWN;

   /**
    * Built once when the class loads, so getEntries() returns the same list each time.
    */
   @NotNull
   private static final EnumEntries<ThirdPartyClientAvailability> ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<ThirdPartyClientAvailability> getEntries() {
      return ENTRIES;
   }
}
