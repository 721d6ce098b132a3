/*
 * Four order change kinds, each mapped to a fixed lowercase snake_case string that getValue()
 * returns.
 */
package com.melrevex.fxvip.app;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum OrderChangedType {
   ADDRESS_CHANGED("address_changed"),
   EVALUATED_SUCCESS("evaluated_success"),
   APPLY_FOR_REFUND_SUCCESS("apply_for_refund_success"),
   CANCEL_AFTER_SALE("cancel_after_sale");

   private static final EnumEntries<OrderChangedType> entries = EnumEntriesKt.enumEntries(values());
   @NotNull
   private final String value;

   OrderChangedType(String value) {
      this.value = value;
   }

   @NotNull
   public static EnumEntries<OrderChangedType> getEntries() {
      return entries;
   }

   /**
    * Returns the string key, not name(); for example ADDRESS_CHANGED gives "address_changed", so
    * matching by string must compare against this value.
    */
   @NotNull
   public final String getValue() {
      return this.value;
   }
}
