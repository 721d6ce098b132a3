/*
 * Loads three separate tour feeds (banners, news and a product list) through TourRepository via
 * launchRequest, and publishes each to its own LiveData. The load methods share no state and can
 * be called in any order.
 */
package com.melrevex.fxvip.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.fxvip.bean.NewsBean
import com.melrevex.fxvip.bean.tour.TourBannerBean
import com.melrevex.fxvip.bean.tour.TourProductListResponse
import com.melrevex.fxvip.utils.extensions.launchRequest

class TourViewModel : BaseViewModel() {

    private val repository = TourRepository()

    private val mutableBanners = MutableLiveData<List<TourBannerBean>>()
    val banners: LiveData<List<TourBannerBean>> = mutableBanners

    private val mutableNews = MutableLiveData<List<NewsBean>>()
    val news: LiveData<List<NewsBean>> = mutableNews

    private val mutableProductList = MutableLiveData<TourProductListResponse>()
    val productList: LiveData<TourProductListResponse> = mutableProductList

    fun loadBanners() {
        // A null response or null results posts null to banners rather than an empty list, so
        // observers must handle null.
        launchRequest(
            block = { repository.fetchTourBanners() },
            success = { bean ->
                mutableBanners.value = bean?.results?.filterNotNull()
            }
        )
    }

    fun loadNews() {
        // Null entries are dropped and a null list becomes empty.
        launchRequest(
            block = { repository.fetchNews() },
            success = { list ->
                mutableNews.value = list?.filterNotNull().orEmpty()
            }
        )
    }

    fun loadProductList() {
        // The response is posted unchanged, even when null.
        launchRequest(
            block = { repository.fetchTourProductList() },
            success = { response ->
                mutableProductList.value = response
            }
        )
    }
}
