package com.melrevex.common.bean;

import java.util.List;

/**
 * One page of a paged list, as PagingHelper reads it.
 */
public interface IPageBean<T> {

    List<T> getPageItems();

    boolean isFirstPage();

    boolean isLastPage();

    /**
     * The page number to request after this one.
     */
    int getNextPage();
}
