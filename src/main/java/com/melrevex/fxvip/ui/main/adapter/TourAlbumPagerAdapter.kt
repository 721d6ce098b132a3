/*
 * Backs a ViewPager2 with one TourAlbumFragment per year string, so the page at position i shows
 * the album for years[i].
 */
package com.melrevex.fxvip.ui.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melrevex.fxvip.ui.main.fragment.TourAlbumFragment

class TourAlbumPagerAdapter(activity: FragmentActivity, private val years: List<String>) :
    FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        // Position runs from 0 until years.size, the count reported by getItemCount.
        val year = years[position];
        return TourAlbumFragment.newInstance(year)
    }

    override fun getItemCount(): Int = years.size
}
