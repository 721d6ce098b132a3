/*
 * Supplies a pager with pages from a caller-built fragment list through FragmentStatePagerAdapter;
 * the page count and each page come straight from that list.
 */
package com.melrevex.fxvip.ui.course.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OutlinePageStateAdapter extends FragmentStatePagerAdapter {

    /**
     * Replaced by the constructor argument, which is kept by reference.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public OutlinePageStateAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
