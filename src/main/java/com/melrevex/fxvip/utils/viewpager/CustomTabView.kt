/*
 * Contract for a tab view that is driven by a ViewPager2. The implementer supplies the bound
 * pager, its page callback and the listener list, and the default methods manage the listeners.
 */
package com.melrevex.fxvip.utils.viewpager

import androidx.viewpager2.widget.ViewPager2

/**
 * 自定义Tab标签View接口，用于辅助[CustomTabViewHelper.setupCustomTabViewWithViewPager]的绑定
 */
interface CustomTabView {

    /**
     * Tab与ViewPager绑定使用的[ViewPager2]实例
     */
    var mViewPager: ViewPager2?

    /**
     * 当ViewPager页面切换时的回调监听
     */
    val mOnPageChangeCallback: ViewPager2.OnPageChangeCallback

    /**
     * Tab标签页选中的监听集合，作为[addOnTabSelectedListener]函数的属性值
     */
    val mTabSelectedList: ArrayList<OnTabSelectedListener>

    /**
     * 为Tab添加选中变化的监听
     */
    fun addOnTabSelectedListener(listener: OnTabSelectedListener) {
        // Duplicates are skipped, so the list holds each listener at most once.
        if (!mTabSelectedList.contains(listener)) {
            mTabSelectedList.add(listener)
        }
    }

    /**
     * 设置当前选中的Tab位置，ViewPager绑定，切换时使用
     */
    fun setCurrentItem(position: Int)

    /**
     * 清除Tab选中变化的监听
     */
    fun detach() {
        // This clears every listener, including the one the binding helper adds. The pager
        // callback stays registered.
        mTabSelectedList.clear()
    }
}
