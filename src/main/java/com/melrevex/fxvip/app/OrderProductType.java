/*
 * Five order product kinds, each with an int code from DEFAULT at 0 up to PRODUCT_GOODS at 4.
 */
package com.melrevex.fxvip.app;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum OrderProductType {
   DEFAULT(0),
   PRODUCT_CUSTOM(1),
   PRODUCT_CUSTOM_STOCK(2),
   PRODUCT_COMBINATION(3),
   PRODUCT_GOODS(4);

   private final int code;
   private static final EnumEntries<OrderProductType> entries = EnumEntriesKt.enumEntries(values());

   OrderProductType(int code) {
      this.code = code;
   }

   /**
    * The codes currently equal ordinal(), but this explicit code is the value to rely on, since
    * reordering the constants would change ordinal() only.
    */
   public final int getCode() {
      return this.code;
   }

   @NotNull
   public static EnumEntries<OrderProductType> getEntries() {
      return entries;
   }
}
