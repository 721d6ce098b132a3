/*
 * Enum of the two triggers for a visibility load, ColdStart and MainForeground. Each is paired
 * with a fixed string for analytics, and getEntries() returns them in declaration order.
 */
package com.melrevex.fxvip.ui.wechat;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum QwCustomerAcquisitionVisibilityLoadTrigger {
   ColdStart("cold_start"),
   MainForeground("main_foreground");

   /**
    * A lower snake case value reported in analytics instead of the constant name, so renaming a
    * constant does not change the reported data.
    */
   @NotNull
   private final String analyticsValue;
   @NotNull
   private static final EnumEntries<QwCustomerAcquisitionVisibilityLoadTrigger> ENTRIES = EnumEntriesKt.enumEntries(values());

   private QwCustomerAcquisitionVisibilityLoadTrigger(String analyticsValue) {
      this.analyticsValue = analyticsValue;
   }

   @NotNull
   public final String getAnalyticsValue() {
      return this.analyticsValue;
   }

   @NotNull
   public static EnumEntries<QwCustomerAcquisitionVisibilityLoadTrigger> getEntries() {
      return ENTRIES;
   }
}
