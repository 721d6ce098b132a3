/*
 * Declares the contract for loading one page of hot-selling courses for a rank tag, as a
 * suspending call that resolves to a wrapped page of courses.
 */
package com.melrevex.fxvip.ui.main.repository;

import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CourseBean;
import com.melrevex.fxvip.bean.PageBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FywjHotProductListRepository {

    Object fetchHotSalePage(
            int pageIndex,
            int pageSize,
            @NotNull String rankTag,
            @NotNull kotlin.coroutines.Continuation<? super BaseBean<PageBean<CourseBean>>> continuation
    );
}
