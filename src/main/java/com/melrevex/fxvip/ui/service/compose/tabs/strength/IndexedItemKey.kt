/*
 * Turns an (index, item) key function into the index-only key lambda that lazy lists expect.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.strength

internal fun <T> indexedItemKey(
    items: List<T>,
    key: (Int, T) -> Any
): (Int) -> Any = { index ->
    key(index, items[index])
}
