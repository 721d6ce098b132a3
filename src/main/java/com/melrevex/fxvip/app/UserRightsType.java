/*
 * Two user rights kinds whose int codes start at 1, so each code is its ordinal plus one:
 * TYPE_NORMAL is 1 and TYPE_DISTRIBUTION is 2.
 */
package com.melrevex.fxvip.app;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum UserRightsType {
   TYPE_NORMAL(1),
   TYPE_DISTRIBUTION(2);

   private final int code;
   private static final EnumEntries<UserRightsType> entries = EnumEntriesKt.enumEntries(values());

   UserRightsType(int code) {
      this.code = code;
   }

   /**
    * Match numeric values against this code, not against ordinal().
    */
   public final int getCode() {
      return this.code;
   }

   @NotNull
   public static EnumEntries<UserRightsType> getEntries() {
      return entries;
   }
}
