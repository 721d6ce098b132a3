/*
 * Pages through a fixed list of SubAnalyzeTestFragment instances, one page per fragment, in list
 * order.
 */
package com.melrevex.fxvip.ui.exercise.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.melrevex.fxvip.ui.exercise.fragment.SubAnalyzeTestFragment;

import java.util.List;

public class SubAnalyzeTestAdapter extends FragmentStatePagerAdapter {

    private List<SubAnalyzeTestFragment> fragments;

    public SubAnalyzeTestAdapter(FragmentManager fm, List<SubAnalyzeTestFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the caller's prebuilt fragment rather than creating one. The list must not be
        // null because getCount reads its size.
        return fragments.get(position);
    }
}
