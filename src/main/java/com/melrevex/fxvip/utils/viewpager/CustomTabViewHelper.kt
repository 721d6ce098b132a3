/*
 * Binds a tab view to a pager in a set order. It clears the listeners, moves the page callback
 * from the old pager to the new one, and adds a listener that turns a tab selection into a page
 * change. It then syncs the tab to the pager's page and stores the pager.
 */
package com.melrevex.fxvip.utils.viewpager

import androidx.viewpager2.widget.ViewPager2

class CustomTabViewHelper {
    companion object {
        /**
         * 将[CustomTabView]与[ViewPager2]绑定
         */
        fun setupCustomTabViewWithViewPager(customTabView: CustomTabView, viewPager: ViewPager2) {
            customTabView.run {
                detach()

                // Unregistering from the previous pager keeps a rebind from leaving the callback
                // attached to two pagers.
                mViewPager?.unregisterOnPageChangeCallback(mOnPageChangeCallback)

                viewPager.registerOnPageChangeCallback(mOnPageChangeCallback)

                addOnTabSelectedListener(object : OnTabSelectedListener {
                    override fun onTabSelected(position: Int) {
                        // mViewPager is read at selection time, so the listener follows whichever
                        // pager is bound at that moment.
                        mViewPager?.currentItem = position
                    }

                    override fun onTabUnselected(position: Int) {}

                    override fun onTabReselected(position: Int) {}
                })

                // The tab is synced before mViewPager is stored, so during this call mViewPager
                // still holds the previous pager or null.
                setCurrentItem(viewPager.currentItem)
                mViewPager = viewPager
            }
        }
    }
}
