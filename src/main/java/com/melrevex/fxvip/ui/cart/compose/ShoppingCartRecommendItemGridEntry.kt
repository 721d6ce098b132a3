package com.melrevex.fxvip.ui.cart.compose

import com.melrevex.fxvip.bean.CourseBean

internal class ShoppingCartRecommendItemGridEntry(
    override val index: Int,
    val course: CourseBean,
    val index3: Int,
    override val key: String
) : ShoppingCartGridEntry {
    /**
     * Recommended courses take a single lane each, unlike full-line cart items.
     */
    override val span: ShoppingCartGridEntrySpan = ShoppingCartGridEntrySpan.SingleLane
}
