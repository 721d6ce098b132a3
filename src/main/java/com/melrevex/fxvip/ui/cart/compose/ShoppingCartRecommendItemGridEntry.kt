/*
 * Wraps a recommended course as a grid entry that takes one lane, not the full line. It returns
 * the index and key it was built with.
 */
package com.melrevex.fxvip.ui.cart.compose

import com.melrevex.fxvip.bean.CourseBean

internal class ShoppingCartRecommendItemGridEntry(
    private val entryIndex: Int,
    val course: CourseBean,
    val index3: Int,
    private val entryKey: String
) : ShoppingCartGridEntry {
    override fun getIndex(): Int = entryIndex

    override fun getKey(): String = entryKey

    override fun getSpan(): ShoppingCartGridEntrySpan = ShoppingCartGridEntrySpan.SingleLane
}
