/*
 * Flattens cart items and recommended courses into one ordered grid entry list: an empty-state
 * entry or a spacer plus cart items, then a header and courses if any. Each entry is given its own
 * index in the list.
 */
package com.melrevex.fxvip.ui.cart.compose

import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.bean.cart.CartItemBean

/**
 * 将购物车与推荐课程转为 Grid 的一维条目列表。
 *
 * @param items 购物车条目
 * @param recommendItems 推荐课程列表
 */
internal fun buildShoppingCartGridEntries(
    items: List<CartItemBean>,
    recommendItems: List<CourseBean>,
): List<ShoppingCartGridEntry> {
    // 预分配容量避免扩容；购物车空时占 1 项空态
    val cartSection = if (items.isEmpty()) 1 else 1 + items.size
    // A header plus one slot per course; e.g. 3 items and 2 courses reserve 4 + 3 = 7 slots.
    val recoSection = if (recommendItems.isEmpty()) 0 else recommendItems.size + 1
    val list = ArrayList<ShoppingCartGridEntry>(cartSection + recoSection)
    if (items.isEmpty()) {
        list.add(ShoppingCartEmptyGridEntry(list.size))
    } else {
        // 购物车条目之前的顶部间距
        list.add(ShoppingCartItemsTopSpacerGridEntry(list.size))
        items.forEachIndexed { idx, item ->
            list.add(ShoppingCartItemGridEntry(list.size, item, idx, item.id ?: "${idx}_${item.hashCode()}"))
        }
    }
    if (recommendItems.isNotEmpty()) {
        list.add(ShoppingCartRecommendHeaderGridEntry(list.size))
        recommendItems.forEachIndexed { idx, course ->
            val suffix = course.uuid ?: course.number ?: "${idx}_${course.hashCode()}"
            // The recommend_ prefix keeps these keys apart from cart-item keys; uuid wins over
            // number, then index plus hash.
            list.add(ShoppingCartRecommendItemGridEntry(list.size, course, idx, "recommend_$suffix"))
        }
    }
    return list
}
