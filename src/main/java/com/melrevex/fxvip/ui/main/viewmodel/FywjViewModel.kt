/*
 * Drives a screen made of banners, advertisements, hot and new book lists, quick filters and a
 * paged product list. Each success handler publishes to a private MutableLiveData that is exposed
 * read-only, mostly after dropping null items and substituting an empty list for a missing one.
 * refresh resets paging and starts every request through requestAll, while loadMore reuses only
 * the shared product request. Product pages either replace or extend the list and move the cursor.
 * Both entry points post loadMoreEvent from the trailing lambda they pass to the request helpers.
 */
package com.melrevex.fxvip.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.api.getOpenService
import com.melrevex.fxvip.api.RequestAction
import com.melrevex.fxvip.bean.BannerBean
import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.bean.HomeAdvertisementBean
import com.melrevex.fxvip.bean.PageBean
import com.melrevex.fxvip.bean.fywj.FywjQuickFilterBean
import com.melrevex.fxvip.utils.extensions.requestAll
import com.melrevex.fxvip.utils.extensions.requestSingleAction

/**
 * Loads banners, advertisements, hot and new book lists, quick filters
 * and the paged list of recommended products.
 */
class FywjViewModel : BaseViewModel() {
    // Cursor of the next product page to request
    private var cursor = 1
    /**
     * Reflects the last handled page: true only when its current_page is 1, and false after a null
     * response.
     */
    var isFirstPage = false
    /**
     * Posts true when no further page is expected, either because the response was null or because
     * current_page equals total_page; otherwise it posts false.
     */
    var loadFinished = EventLiveData<Boolean>()
    var loadMoreEvent = EventLiveData<Boolean>()

    private val _banners = MutableLiveData<List<BannerBean>>()
    val banners: LiveData<List<BannerBean>> = _banners

    private val _advertisements = MutableLiveData<List<HomeAdvertisementBean>>()
    val advertisements: LiveData<List<HomeAdvertisementBean>> = _advertisements

    private val _hot = MutableLiveData<List<CourseBean>>()
    val hot: LiveData<List<CourseBean>> = _hot

    private val _newBooks = MutableLiveData<List<CourseBean>>()
    val newBooks: LiveData<List<CourseBean>> = _newBooks

    private val _filters = MutableLiveData<List<FywjQuickFilterBean>>()
    val filters: LiveData<List<FywjQuickFilterBean>> = _filters

    private val _products = MutableLiveData<List<CourseBean>>()
    val products: LiveData<List<CourseBean>> = _products

    private fun handleAdvertisement(list: List<HomeAdvertisementBean>?) {
        // A null list, an empty list and a list of only nulls all publish an empty list.
        _advertisements.value = list?.filterNotNull().takeIf { !it.isNullOrEmpty() } ?: emptyList()
    }

    private fun handleProduct(bean: PageBean<CourseBean>?) {
        val items = bean?.results?.filterNotNull() ?: mutableListOf()
        // A null bean compares null with 1, which is false, so it takes the append branch.
        val isFirstPage = bean?.current_page == 1
        this.isFirstPage = isFirstPage

        if (isFirstPage) {
            _products.value = items.toMutableList()
        } else {
            // Appending reads the current published list, so 10 shown items plus a page of 10
            // become 20. If nothing has been published yet, the page is not stored.
            products.value?.let { currentProducts ->
                _products.value = (currentProducts + items).toMutableList()
            }
        }

        // With current_page 2 of 5 the cursor becomes next_cursor and loading continues. With page
        // 5 of 5 it becomes 5 and loading is marked finished. A null bean keeps the cursor
        // unchanged.
        cursor = when {
            bean == null -> {
                loadFinished.postValue(true)
                cursor
            }

            bean.current_page != bean.total_page -> {
                loadFinished.postValue(false)
                bean.next_cursor
            }

            else -> {
                loadFinished.postValue(true)
                bean.total_page
            }
        }
    }

    /**
     * The block reads cursor each time it runs, so refresh's reset and the updates in
     * handleProduct decide which page of 10 is fetched.
     */
    private val productRequest =
        RequestAction<PageBean<CourseBean>>(
            key = "recommend",
            block = { getApiService().getRecommendCourses(cursor, 10) },
            onSuccess = ::handleProduct
        )

    fun refresh(position: Int) {
        // Resetting here, before the requests start, makes the shared product request fetch page
        // 1.
        cursor = 1
        requestAll(
            arrayOf(
            RequestAction(
                key = "banner",
                block = { getApiService().getBanners(position, 4) },
                onSuccess = { bean -> _banners.value = bean?.results?.filterNotNull() ?: emptyList() }
            ),
            productRequest,
            RequestAction(
                key = "homeAdvertisement",
                block = { getOpenService().getAbdominalAds(3) },
                onSuccess = ::handleAdvertisement
            ),
            RequestAction(
                key = "hot",
                block = { getApiService().getFywjHotSaleHome("hot_sale") },
                onSuccess = { list -> _hot.value = list?.filterNotNull() ?: emptyList() }
            ),
            RequestAction(
                key = "newBook",
                block = { getApiService().getFywjHotSaleHome("new_book") },
                onSuccess = { list -> _newBooks.value = list?.filterNotNull() ?: emptyList() }
            ),
            RequestAction(
                key = "filter",
                block = { getApiService().getFywjQuickFilters() },
                onSuccess = { list -> _filters.value = list }
            )),
            showLoading = true
        ) {
            loadMoreEvent.postValue(true)
        }
    }

    fun loadMore() {
        // This runs without the loading indicator and fetches the page at the cursor left by the
        // last handleProduct.
        requestSingleAction(productRequest, showLoading = false) {
            loadMoreEvent.postValue(true)
        }
    }
}
