/*
 * Abstract base for repositories; it declares nothing except a constant.
 */
package com.melrevex.common.base;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public abstract class BaseRepository {
    public static final int $stable = 0;
}
