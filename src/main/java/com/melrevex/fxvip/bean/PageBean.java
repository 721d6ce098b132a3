/*
 * Holds one page of results with page-number metadata. Navigation answers come only from
 * current_page and total_page, and copy and map build new pages that carry the same metadata.
 */
package com.melrevex.fxvip.bean;

import androidx.annotation.Nullable;

import com.melrevex.common.bean.IPageBean;

import java.util.List;

public class PageBean<T> implements IPageBean<T> {

    private int total_page;
    private int count;
    private int current_page;
    private int size;
    private List<T> results;

    /**
     * Shallow copy: the new page shares the same results list, so adding to one page's list
     * changes the other's.
     */
    public PageBean<T> copy() {
        PageBean<T> page = new PageBean<>();
        page.total_page = this.total_page;
        page.count = this.count;
        page.current_page = this.current_page;
        page.size = this.size;
        page.results = this.results;
        return page;
    }


    public int getCount() {
        return count;
    }

    public int getCurrent_page() {
        return current_page;
    }

    /**
     * Returns current_page + 1 even on the last page, unlike the deprecated nextPage, which
     * returns 0 there.
     */
    @Override
    public int getNextPage() {
        return getNext_cursor();
    }

    public int getNext_cursor() {
        return current_page + 1;
    }

    @Override
    @Nullable
    public List<T> getPageItems() {
        return results;
    }

    public int getPrevious_cursor() {
        return current_page - 1;
    }

    public List<T> getResults() {
        return results;
    }

    public int getSize() {
        return size;
    }

    public int getTotal_page() {
        return total_page;
    }

    /**
     * True only for exactly 1. A bean left at the default current_page of 0 is not a first page
     * and has no previous page either.
     */
    @Override
    public boolean isFirstPage() {
        return current_page == 1;
    }

    public boolean isHas_next() {
        return current_page < total_page;
    }

    public boolean isHas_previous() {
        return current_page > 1;
    }

    /**
     * Uses >=, so an empty result with total_page 0 and current_page 1 still counts as last.
     * isHas_next is its exact negation.
     */
    @Override
    public boolean isLastPage() {
        return current_page >= total_page;
    }

    /**
     * Copies all four metadata fields and uses the given list as it is, so the list's length need
     * not match size or count.
     */
    public <R> PageBean<R> map(List<R> results) {
        PageBean<R> page = new PageBean<>();
        page.total_page = this.total_page;
        page.count = this.count;
        page.current_page = this.current_page;
        page.size = this.size;
        page.results = results;
        return page;
    }

    /**
     * Gets next page, or 0 when already on the last page.
     */
    @Deprecated
    public int nextPage() {
        // Example: current_page 3 with total_page 3 gives 0, and current_page 2 gives 3.
        return current_page >= total_page ? 0 : (current_page + 1);
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setResults(List<T> results) {
        this.results = results;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }
}
