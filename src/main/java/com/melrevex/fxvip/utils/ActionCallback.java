package com.melrevex.fxvip.utils;

/**
 * An action taken on an item: what was done (action) and on which item.
 */
public interface ActionCallback<A, T> {
    void onAction(A action, T item);
}
