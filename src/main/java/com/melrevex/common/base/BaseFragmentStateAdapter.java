/*
 * State-saving pager adapter over a fragment list with optional titles. getPageTitle returns ""
 * when titles is null or empty, otherwise the title at the same position, so a non-empty titles
 * list needs an entry for each page.
 */
package com.melrevex.common.base;

import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.melrevex.common.commonutils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentStateAdapter extends FragmentStatePagerAdapter {

    private List<String>   titles;
    List<Fragment>         fragments = new ArrayList<>();

    public BaseFragmentStateAdapter(FragmentManager fm, List<Fragment> fragments) {
        // This constructor resumes only the current page; the three-argument one calls the
        // single-argument superclass constructor instead.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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

    @Override
    public CharSequence getPageTitle(int position) {
        return CollectionUtils.isEmpty(titles) ? "" : titles.get(position);
    }

    public BaseFragmentStateAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }


    /**
     * 不恢复已保存的状态
     */
    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {

    }
}
