/*
 * Gathers paged list results into LiveData. The first page replaces the list and later pages
 * append to it. Each load posts whether the last page was reached and records the next page to
 * request, and reset empties the list and sets the page counter back to 1.
 */
package com.melrevex.common.base;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.melrevex.common.bean.IPageBean;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @desc 列表分页加载
 */
@StabilityInferred(parameters = 0)
public final class PagingHelper<T> {
    public static final int $stable = 8;
    private final int  initialPage = 1;
    @NotNull
    private final MutableLiveData<List<T>> listLiveData = new MutableLiveData<>();
    @NotNull
    private final LiveData<List<T>>        publicListLiveData = listLiveData;
    @NotNull
    private final EventLiveData<Boolean> lastPageEvent = new EventLiveData<Boolean>();
    /**
     * Page to request next; it starts at 1 and changes only after a non-last result or a call to
     * resetPage.
     */
    private       int                           nextPage = initialPage;
    private       boolean  firstPage;

    public final void reset() {
        // setValue must be called on the main thread, unlike the postValue calls in onPageLoaded.
        listLiveData.setValue(CollectionsKt.emptyList());
        resetPage();
    }

    @NotNull
    public final LiveData<List<T>> getItems() {
        return publicListLiveData;
    }

    public final int getNextPage() {
        return this.nextPage;
    }

    @NotNull
    public final EventLiveData<Boolean> getLastPageEvent() {
        return this.lastPageEvent;
    }

    public final void onPageLoaded(@Nullable IPageBean<T> result) {
        List<T> elements = result == null ? null : result.getPageItems();
        // Null entries are dropped, so [a, null, b] becomes [a, b]; a null result or a null page
        // list gives an empty list.
        List<T> items = elements == null ? null : CollectionsKt.filterNotNull(elements);
        if (items == null) {
            items = CollectionsKt.emptyList();
        }

        // With a null result, nextPage decides: a value of 1 makes this the first page, so the
        // list is replaced by an empty one.
        firstPage = result != null ? result.isFirstPage() : (nextPage == initialPage);
        if (firstPage) {
            listLiveData.postValue(items);
        } else {
            List<T> olds = listLiveData.getValue();
            if (olds == null) {
                olds = CollectionsKt.emptyList();
            }
            // Appends to the current value: with [a, b] stored and [c] loaded, [a, b, c] is
            // posted.
            listLiveData.postValue(CollectionsKt.plus((Collection<T>) olds, items));
        }

        // A null result counts as the last page, so nextPage keeps its value.
        boolean lastPage = result != null ? result.isLastPage() : true;
        lastPageEvent.postValue(lastPage);
        if (!lastPage && result != null) {
            nextPage = result.getNextPage();
        }
    }

    public final boolean isFirstPage() {
        return this.firstPage;
    }

    public final void resetPage() {
        nextPage = initialPage;
    }

    public final void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }
}
