/*
 * Enum of the three choices for a background check around third-party sharing: do nothing,
 * schedule the check, or cancel it.
 */
package com.melrevex.fxvip.ui.share;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ThirdPartyShareBackgroundDecision {
   NONE,
   SCHEDULE_CHECK,
   CANCEL_CHECK;

   /**
    * Built once, so every getEntries() call shares the same list.
    */
   @NotNull
   private static final EnumEntries<ThirdPartyShareBackgroundDecision> ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<ThirdPartyShareBackgroundDecision> getEntries() {
      return ENTRIES;
   }
}
