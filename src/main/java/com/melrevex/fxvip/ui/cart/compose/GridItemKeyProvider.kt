/*
 * Maps a grid index to its entry's key; an index outside entries throws.
 */
package com.melrevex.fxvip.ui.cart.compose

internal class GridItemKeyProvider(
    private val entries: List<ShoppingCartItemGridEntry>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = entries[index].key
}
