/*
 * Builds a new cover image adapter on each call; the adapter starts with an empty list.
 */
package com.melrevex.fxvip.ui.course.fragment

import com.melrevex.fxvip.widget.adapter.ProductImageCoverAdapter

/**
 * 懒加载：封面轮播适配器
 */
object ImageAdapterFactory : () -> ProductImageCoverAdapter {
    override fun invoke(): ProductImageCoverAdapter = ProductImageCoverAdapter(emptyList())
}
