/*
 * Enum of the four results a share launch can report: launched, error, timed out, or busy. Its
 * entries are built once, in declaration order.
 */
package com.melrevex.fxvip.ui.share;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 分享唤起后回传的最终结果。
 */
public enum ThirdPartyShareLaunchOutcome {
   LAUNCHED,
   ERROR,
   TIMEOUT,
   BUSY;

   @NotNull
   private static final EnumEntries<ThirdPartyShareLaunchOutcome> ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<ThirdPartyShareLaunchOutcome> getEntries() {
      return ENTRIES;
   }
}
