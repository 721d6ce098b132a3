/*
 * Enum of the four phases of a visibility load: not started, in flight, waiting to retry, and
 * succeeded. getEntries() lists them in that order.
 */
package com.melrevex.fxvip.ui.wechat;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum QwCustomerAcquisitionVisibilityLoadPhase {
   NotStarted,
   InFlight,
   RetryPending,
   Succeeded;

   @NotNull
   private static final EnumEntries<QwCustomerAcquisitionVisibilityLoadPhase> ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<QwCustomerAcquisitionVisibilityLoadPhase> getEntries() {
      return ENTRIES;
   }
}
