package com.melrevex.fxvip.bean;

import java.util.List;

/**
 * A list answer that is not paged: the items are in results.
 */
public class ListWrapperBean<T> {
    private List<T> results;

    public List<T> getResults() {
        return results;
    }
}
