/*
 * Tracks two paging streams for the shopping cart: cart items first, then recommendations.
 * Recommendations become the load target only after cart paging reports its last page. reset
 * returns both to page 1 with neither finished.
 */
package com.melrevex.fxvip.ui.cart.viewmodel

import com.melrevex.common.bean.IPageBean

class ShoppingCartPagingState {
    private val firstPage = 1

    private var cartPage = firstPage
    private var recommendPage = firstPage

    /**
     * Page count set by updateCartPage as a running maximum of size, or by resetCartPaging; 0
     * means nothing was recorded, so calcOffset falls back to cartPage.
     */
    private var pages = 0

    private var cartFinished = false
    private var recommendFinished = false

    // Offset of already loaded cart items: loaded page count (at least 1) times the page size
    fun calcOffset(size: Int): Int {
        // E.g. pages 0 and cartPage 3 give 2 pages; pages 0 and cartPage 1 give 0, raised to 1.
        val currentPageSize = pages.takeIf { it > 0 } ?: (cartPage - firstPage).coerceAtLeast(1)
        return currentPageSize * size
    }

    fun isCartFinished() = cartFinished

    fun isAllFinished() = cartFinished && recommendFinished

    fun isRecommendFinished() = recommendFinished

    fun getLoadTarget(): ShoppingCartLoadTarget = when {
        !cartFinished -> ShoppingCartLoadTarget.CART
        !recommendFinished -> ShoppingCartLoadTarget.RECOMMEND
        else -> ShoppingCartLoadTarget.NONE
    }

    fun getPage(target: ShoppingCartLoadTarget): Int = when (target) {
        ShoppingCartLoadTarget.CART -> cartPage
        ShoppingCartLoadTarget.RECOMMEND -> recommendPage
        ShoppingCartLoadTarget.NONE -> firstPage
    }

    fun updateCartPage(bean: IPageBean<*>?, size: Int) {
        pages = maxOf(pages, size)
        // A null bean counts as the last page and ends cart paging.
        if (bean == null || bean.isLastPage) {
            cartFinished = true
        } else {
            cartFinished = false
            cartPage = bean.nextPage
        }
    }

    fun resetCartPaging(bean: IPageBean<*>?, size: Int) {
        pages = size.coerceAtLeast(1)
        if (bean == null || bean.isLastPage) {
            cartFinished = true
        } else {
            cartFinished = false
            // The next page comes from the count, not from the bean: size 3 sets cartPage to 4.
            cartPage = firstPage + pages
        }
    }

    fun updateRecommendPage(bean: IPageBean<*>?) {
        if (bean == null || bean.isLastPage) {
            recommendFinished = true
        } else {
            recommendFinished = false
            recommendPage = bean.nextPage
        }
    }

    fun reset() {
        cartPage = firstPage
        recommendPage = firstPage
        pages = 0
        cartFinished = false
        recommendFinished = false
    }
}
