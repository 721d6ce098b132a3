/*
 * Turns a list of numeric button codes into the button types an order row shows, for either the
 * big or the regular button style. Null list entries and codes that `fromCode` cannot map are
 * skipped, and the kept types are returned ordered by their own code. The object has no mutable
 * state and is reached only through the shared `instance`.
 */
package com.melrevex.fxvip.ui.order.utils;

import androidx.compose.runtime.internal.StabilityInferred;

import com.melrevex.fxvip.ui.order.adapter.list.OrderButtonType;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class OrderUiMapper {

    public static final int $stable = 0;
    @NotNull
    public static final OrderUiMapper instance = new OrderUiMapper();

    private OrderUiMapper() {
    }

    /** Maps distinct button codes to button types, dropping unknown codes, sorted by code. */
    @NotNull
    public final List<OrderButtonType> mapOrderToButtons(@Nullable List<Integer> list, boolean isBigOrderButton) {
        // A null or empty input returns the shared empty list at once, so no list is allocated.
        if (list == null || list.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        List<OrderButtonType> buttons = new ArrayList<>();
        // Null entries are filtered out first, so `intValue()` below never sees null. A list
        // holding only nulls gets past the guard above and comes out as a new empty list.
        for (Number number : CollectionsKt.filterNotNull(list)) {
            OrderButtonType type = OrderButtonType.Companion.fromCode(number.intValue(), isBigOrderButton);
            // A null result from `fromCode` means the code has no type for this button size, and
            // that code is dropped.
            if (type != null) {
                buttons.add(type);
            }
        }
        // The sort is stable, so types with equal codes keep their input order. The result is a
        // new list, and `buttons` is not returned directly.
        return CollectionsKt.sortedWith(buttons,
                (OrderButtonType first, OrderButtonType second) -> ComparisonsKt.compareValues(first.getCode(), second.getCode()));
    }
}
