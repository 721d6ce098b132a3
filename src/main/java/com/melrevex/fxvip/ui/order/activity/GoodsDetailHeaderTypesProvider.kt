package com.melrevex.fxvip.ui.order.activity

import com.melrevex.fxvip.ui.course.adapter.GoodsDetailHeaderAdapter

/**
 * Wraps GoodsDetailHeaderAdapter.createRecommendHeadersInOrder so the header types can be passed as a function
 * value.
 */
internal object GoodsDetailHeaderTypesProvider :
    () -> List<GoodsDetailHeaderAdapter.GoodsDetailHeaderMultipleType> {
    override fun invoke(): List<GoodsDetailHeaderAdapter.GoodsDetailHeaderMultipleType> =
        GoodsDetailHeaderAdapter.createRecommendHeadersInOrder()
}
