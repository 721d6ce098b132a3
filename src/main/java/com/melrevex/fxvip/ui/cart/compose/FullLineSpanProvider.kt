/*
 * Makes every staggered grid item it is applied to span the full row, whatever its index.
 */
package com.melrevex.fxvip.ui.cart.compose

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan

internal object FullLineSpanProvider : (Int) -> StaggeredGridItemSpan {
    override fun invoke(index: Int): StaggeredGridItemSpan = StaggeredGridItemSpan.FullLine
}
