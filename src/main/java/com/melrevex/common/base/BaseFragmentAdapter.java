/*
 * Pager adapter over a fragment list the caller supplies. getCount and getItem read that list
 * directly, so it must be non-null. setFragments swaps the list, and because getItemPosition
 * reports every page as gone, notifyDataSetChanged makes the pager rebuild all pages.
 */
package com.melrevex.common.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class BaseFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public BaseFragmentAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    public BaseFragmentAdapter(FragmentManager fragmentManager, List<Fragment> fragments, int behavior) {
        super(fragmentManager, behavior);
        this.fragments = fragments;
    }

    @Nullable
    public List<Fragment> getFragments() {
        return fragments;
    }

    public void setFragments(FragmentManager fragmentManager, List<Fragment> fragments) {
        // Old fragments are removed from fragmentManager in one transaction before the swap.
        // executePendingTransactions applies it at once, so removal is finished before the pager
        // asks for new items, and the commit does not throw after state is saved.
        if (this.fragments != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment f : this.fragments) {
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * 该方法返回一个position对应的常量值，只有这个方法返回的是常量值POSITION_NONE，notifyDataSetChanged方法才能实时刷新。
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns an empty title for every page; BaseFragmentTitlesAdapter overrides this.
        return "";
    }
}
