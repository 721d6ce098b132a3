/*
 * BaseFragmentAdapter with a parallel titles list read by getPageTitle, which needs titles to be
 * non-null and at least as long as the fragment list.
 */
package com.melrevex.common.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class BaseFragmentTitlesAdapter extends BaseFragmentAdapter {

    private List<String> titles;

    public BaseFragmentTitlesAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Deprecated
    @Override
    public void setFragments(FragmentManager fm, List<Fragment> fragments) {
        super.setFragments(fm, fragments);
    }

    public void setFragmentsAndTitles(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // Titles are stored first, so the notifyDataSetChanged inside setFragments already sees
        // the new titles.
        this.titles = titles;
        setFragments(fm, fragments);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
