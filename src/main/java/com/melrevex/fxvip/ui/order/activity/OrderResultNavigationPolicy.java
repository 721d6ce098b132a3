/*
 * Two complementary decisions for the order result screen, keyed on whether checkout spanned
 * several carts: open the order list, or otherwise show the order number. For any input exactly
 * one returns true.
 */
package com.melrevex.fxvip.ui.order.activity;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class OrderResultNavigationPolicy {
   @NotNull
   public static final OrderResultNavigationPolicy INSTANCE = new OrderResultNavigationPolicy();

   private OrderResultNavigationPolicy() {
   }

   /**
    * A multi-cart checkout opens the order list; shouldShowOrderNum is its negation.
    */
   public static boolean shouldOpenOrderList(boolean isMultiCartCheckout) {
      return isMultiCartCheckout;
   }

   public static boolean shouldShowOrderNum(boolean isMultiCartCheckout) {
      return !isMultiCartCheckout;
   }
}
