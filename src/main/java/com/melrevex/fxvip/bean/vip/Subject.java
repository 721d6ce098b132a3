/*
 * Declares a final class whose only member is its stability constant.
 */
package com.melrevex.fxvip.bean.vip;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class Subject {
    public static final int $stable = 0;
}
