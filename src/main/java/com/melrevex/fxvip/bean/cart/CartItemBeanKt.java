/*
 * Groups cart helpers: string sets used to classify item status, a check for whether any SKU in a
 * list carries options, and a parser that takes the whole-number part of a price string.
 */
package com.melrevex.fxvip.bean.cart;

import com.melrevex.fxvip.bean.product.ProductDetailSkuBean;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CartItemBeanKt {
  @NotNull
  private static final String CART_ITEM_STATUS_NORMAL = "NORMAL";

  @NotNull
  private static final String CART_ITEM_STATUS_LOW_STOCKS = "LOW_STOCKS";

  @NotNull
  private static final String CART_ITEM_STATUS_DROP = "DROP";

  @NotNull
  static final Set<String> CART_ITEM_STATUS_SOLD_OUT_VALUES = SetsKt.setOf(new String[]{"S0LD_OUT", "SOLD_OUT"});

  @NotNull
  static final Set<String> CART_ITEM_STATUS_LOSE_VALUES = SetsKt.setOf(new String[]{"L0SE", "LOSE"});

  // true if at least one sku has a non-empty option list
  static final boolean hasSkuOptionSet(List<ProductDetailSkuBean> list) {
    boolean hasOptions;
    boolean moveToNext;
    if (list == null) {
      list = CollectionsKt.emptyList();
    }
    // Null entries are dropped and a null list becomes empty, so both of those cases yield false.
    Iterable<ProductDetailSkuBean> skus = CollectionsKt.filterNotNull(list);
    if ((skus instanceof Collection) && ((Collection) skus).isEmpty()) {
      hasOptions = false;
    } else {
      Iterator<ProductDetailSkuBean> it = skus.iterator();
      // The loop stops at the first SKU whose options are non-empty, which leaves moveToNext true;
      // if the iterator runs out first, it ends false. For example, options [] then [a] give true
      // after two steps.
      do {
        moveToNext = it.hasNext();
        if (!moveToNext) {
          break;
        }
      } while (it.next().getOptions().isEmpty());
      hasOptions = moveToNext;
    }
    return hasOptions;
  }

  @Nullable
  static final Integer toFinalPriceIntOrNull(@NotNull String price) {
    // Only the text before the first dot is parsed, with no rounding: " 12.90 " gives 12 and "7"
    // gives 7. Blank input, text that is not an integer, or a value beyond Int range gives null.
    String finalPrice = StringsKt.trim(price).toString();
    String integerPart = null;
    String nonEmptyPrice = finalPrice.length() > 0 ? finalPrice : null;
    if (nonEmptyPrice != null) {
      integerPart = StringsKt.substringBefore(nonEmptyPrice, ".", nonEmptyPrice);
    }
    if (integerPart != null) {
      return StringsKt.toIntOrNull(integerPart);
    }
    return null;
  }
}
