package com.melrevex.fxvip.app;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Holds no fields, so every instance carries the same information.
 */
@StabilityInferred(
   parameters = 1
)
public final class OnlyForEventBusRegisterEvent {
   public static final int $stable = 0;
}
