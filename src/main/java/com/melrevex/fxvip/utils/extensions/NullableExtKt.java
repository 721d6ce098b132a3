/*
 * Builds a fresh PageBean copy whose results are never null, so callers can read the list without
 * checks.
 */
package com.melrevex.fxvip.utils.extensions;

import com.melrevex.fxvip.bean.PageBean;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 拷贝一个PageBean
 */
public final class NullableExtKt {

    /**
     * 复制分页数据，传入为空时各字段取默认值、结果为空列表
     */
    @NotNull
    public static final <T> PageBean<T> copyPageBean(@Nullable PageBean<T> bean) {
        // The copy shares the element objects but not the list: filterNotNull builds a new one, so
        // [a, null, b] becomes [a, b].
        PageBean<T> newPageBean = new PageBean<T>();
        newPageBean.setTotal_page(bean != null ? bean.getTotal_page() : 0);
        newPageBean.setCount(bean != null ? bean.getCount() : 0);
        newPageBean.setCurrent_page(bean != null ? bean.getCurrent_page() : 0);
        newPageBean.setSize(bean != null ? bean.getSize() : 0);
        List<T> results = bean != null ? bean.getResults() : null;
        // Results go through CollectionsKt.filterNotNull only when present. A null bean and a null results
        // list both fall back to CollectionsKt.emptyList().
        List<T> list = results != null ? CollectionsKt.filterNotNull(results) : null;
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        // A list is set on every path, so getResults on the copy never returns null.
        newPageBean.setResults(list);
        return newPageBean;
    }

}
