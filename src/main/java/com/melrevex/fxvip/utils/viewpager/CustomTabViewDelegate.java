/*
 * Holds the state behind a CustomTabView: a list of OnTabSelectedListener objects, one ViewPager2
 * page-change callback and an optional ViewPager2 set through setMViewPager. detach and
 * addOnTabSelectedListener hand off to CustomTabView.DefaultImpls, passing this delegate. When the
 * pager reports a selected page, the callback forwards that position to setCurrentItem.
 */
package com.melrevex.fxvip.utils.viewpager;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public class CustomTabViewDelegate implements CustomTabView {
    public static final int $stable = 8;

    @NotNull
    private final ArrayList<OnTabSelectedListener> tabSelectedListeners = new ArrayList<>();

    @NotNull
    private final ViewPager2.OnPageChangeCallback pageChangeCallback;

    /**
     * Null until setMViewPager is called, and it may be set back to null.
     */
    @Nullable
    private ViewPager2 viewPager;

    public CustomTabViewDelegate() {
        // Built once here, so getMOnPageChangeCallback returns the same instance on every call,
        // which lets ViewPager2 register and later unregister that exact callback.
        this.pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                CustomTabViewDelegate.this.setCurrentItem(position);
            }
        };
    }

    @Override
    public void detach() {
        CustomTabView.DefaultImpls.detach(this);
    }

    @Override
    public void addOnTabSelectedListener(@NotNull OnTabSelectedListener listener) {
        CustomTabView.DefaultImpls.addOnTabSelectedListener(this, listener);
    }

    @Override
    @NotNull
    public ViewPager2.OnPageChangeCallback getMOnPageChangeCallback() {
        return this.pageChangeCallback;
    }

    @Override
    @NotNull
    public ArrayList<OnTabSelectedListener> getMTabSelectedList() {
        return this.tabSelectedListeners;
    }

    @Override
    @Nullable
    public ViewPager2 getMViewPager() {
        return this.viewPager;
    }

    @Override
    public void setMViewPager(@Nullable ViewPager2 viewPager2) {
        this.viewPager = viewPager2;
    }

    @Override
    public void setCurrentItem(int position) {
    }
}
