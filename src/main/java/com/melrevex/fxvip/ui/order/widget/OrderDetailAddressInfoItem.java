/*
 * Empty holder class with only a STABLE constant and no instance members.
 */
package com.melrevex.fxvip.ui.order.widget;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class OrderDetailAddressInfoItem {
    public static final int STABLE = 0;
}
