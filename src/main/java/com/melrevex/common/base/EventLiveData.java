/*
 * Final typed subclass of UnPeekLiveData that adds no behaviour; PagingHelper uses it for its
 * last-page event.
 */
package com.melrevex.common.base;

import androidx.compose.runtime.internal.StabilityInferred;

import com.kunminx.architecture.ui.callback.UnPeekLiveData;

@StabilityInferred(parameters = 2)
public final class EventLiveData<T> extends UnPeekLiveData<T> {
    public static final int $stable = 0;
}
