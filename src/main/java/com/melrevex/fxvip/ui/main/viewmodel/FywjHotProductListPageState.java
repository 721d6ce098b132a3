/*
 * Holds mutable paging state for the hot-product list: the next page index, the courses loaded so
 * far and flags for loading, refreshing and reaching the end. It has no logic of its own; callers
 * set each field, so keeping them consistent is up to the code that uses it.
 */
package com.melrevex.fxvip.ui.main.viewmodel;

import com.melrevex.fxvip.bean.CourseBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

final class FywjHotProductListPageState {

    /**
     * Starts at 1, so the first request asks for page one, not page zero.
     */
    private int pageIndex = 1;
    @NotNull
    private final List<CourseBean> courses = new ArrayList<>();
    private boolean loading;
    private boolean refreshing;
    private boolean endReached;

    public FywjHotProductListPageState() {
    }

    @NotNull
    public final List<CourseBean> getCourses() {
        // Returns the live list, not a copy, so callers that add or clear items change this state
        // directly.
        return courses;
    }

    public final int getPageIndex() {
        return pageIndex;
    }

    public final boolean isLoading() {
        return loading;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    public final boolean isEndReached() {
        return endReached;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public final void setEndReached(boolean endReached) {
        this.endReached = endReached;
    }

    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
