/*
 * Contract for adapters that expose their backing list and fetch items by position.
 */
package com.melrevex.common.adapter;

import java.util.List;

public interface IAdapter<T> {
    List<T> getDataSource();

    T getItem(int position);

    void setDataSource(List<T> dataSource);
}
