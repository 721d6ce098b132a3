package com.melrevex.fxvip.ui.order.activity;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class OrderResultNavigationPolicy {
   /**
    * Single stateless instance. Both methods are pure functions of their argument.
    */
   @NotNull
   public static final OrderResultNavigationPolicy INSTANCE = new OrderResultNavigationPolicy();

   private OrderResultNavigationPolicy() {
   }

   /**
    * Returns the argument unchanged, whereas invertFlag returns its negation.
    */
   public final boolean resolveFlag(boolean value) {
      return value;
   }

   public final boolean invertFlag(boolean value) {
      return !value;
   }
}
