/*
 * Treats ViewPager2's first child as a RecyclerView for view holder lookups, and ties page-change
 * callbacks to a lifecycle so they are unregistered on destroy.
 */
package com.melrevex.common.ext

import androidx.core.view.get
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * 安全获取ViewPager2内部的RecyclerView
 * 通过ViewPager2的第一个子View获取内部的RecyclerView对象
 *
 * @return 内部的RecyclerView对象，如果获取失败则返回null
 */
fun ViewPager2.findRecyclerView(): RecyclerView? {
    // A first child that is not a RecyclerView yields null, but a ViewPager2 with no children
    // throws from get instead.
    return this[0] as? RecyclerView
}

/**
 * 获取ViewPager2内部RecyclerView中指定位置的ViewHolder
 *
 * 通过ViewPager2的[] 操作符和findViewHolderForAdapterPosition方法配合使用，
 * 获取ViewPager2内部RecyclerView中指定位置的ViewHolder对象
 *
 * @param position 要获取ViewHolder的位置索引
 * @return 指定位置的ViewHolder对象，如果不存在则返回null
 */
fun<T : RecyclerView.ViewHolder> ViewPager2.findViewHolderAtPosition(position: Int): T? =
    (this[0] as? RecyclerView)?.findViewHolderForAdapterPosition(position) as? T

/**
 * 监听ViewPager2页面滑动事件处理函数
 * 简化ViewPager2的OnPageChangeCallback设置，提供更简洁的API
 *
 * @param lifecycleOwner 生命周期持有者，用于在生命周期结束时自动移除监听器
 * @param callback 页面滑动回调，可指定只实现需要的方法
 */
fun ViewPager2.bindPageChangeCallback(lifecycleOwner: LifecycleOwner, callback: ViewPager2.OnPageChangeCallback) {
    // The observer unregisters this same callback instance on destroy, so the ViewPager2 stops
    // notifying it once the owner ends.
    this.registerOnPageChangeCallback(callback)
    lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            unregisterOnPageChangeCallback(callback)
        }
    })
}
