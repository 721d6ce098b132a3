/*
 * Supplies sub step-test pages to a view pager from a caller-provided list of fragment instances,
 * counting and indexing straight into that list. The state pager adapter may destroy off-screen
 * pages and save their state, yet getItem keeps handing back the same instances held in the list.
 */
package com.melrevex.fxvip.ui.exercise.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.melrevex.fxvip.ui.exercise.fragment.SubStepTestFragment;

import java.util.List;

public class SubStepTestAdapter extends FragmentStatePagerAdapter {

    private List<SubStepTestFragment> fragments;

    public SubStepTestAdapter(FragmentManager fm, List<SubStepTestFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Position must lie in 0 to getCount() - 1, or the list lookup throws.
        return fragments.get(position);
    }
}
