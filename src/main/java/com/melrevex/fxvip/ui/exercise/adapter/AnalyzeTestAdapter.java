/*
 * Backs a ViewPager with a caller-supplied list of AnalyzeTestFragment pages: the page count is
 * the list size and each position returns the fragment already stored at that index.
 */
package com.melrevex.fxvip.ui.exercise.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.melrevex.fxvip.ui.exercise.fragment.AnalyzeTestFragment;

import java.util.List;

public class AnalyzeTestAdapter extends FragmentStatePagerAdapter {

    /**
     * Held by reference, not copied, so pages are indexed by their position in the caller's list.
     */
    private List<AnalyzeTestFragment> fragments;

    public AnalyzeTestAdapter(FragmentManager fm, List<AnalyzeTestFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the existing instance instead of creating one; a position outside the list
        // throws from List.get.
        return fragments.get(position);
    }
}
