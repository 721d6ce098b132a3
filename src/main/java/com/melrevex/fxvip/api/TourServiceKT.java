/*
 * Declares Retrofit suspend endpoints under the yanxue/ path for tour products, banners, news,
 * albums and service details. Each method takes a Continuation as its last parameter and returns
 * Object, either the BaseBean result or the suspension marker. Queries that look up one item take
 * the uuid as a non-null query parameter rather than a path segment. DefaultImpls fills in the
 * default page and size for banner listing when a caller omits them, then calls the interface
 * method.
 */
package com.melrevex.fxvip.api;

import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.NewsBean;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.bean.tour.TourAlbumBean;
import com.melrevex.fxvip.bean.tour.TourAlbumYearBean;
import com.melrevex.fxvip.bean.tour.TourBannerBean;
import com.melrevex.fxvip.bean.tour.TourProductDetailBean;
import com.melrevex.fxvip.bean.tour.TourProductListResponse;
import com.melrevex.fxvip.bean.tour.TourProductSkuBean;
import com.melrevex.fxvip.bean.tour.TourServiceDetailDataBean;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TourServiceKT {
    @GET("yanxue/activity/list")
    Object getProductList(
            @NotNull Continuation<? super BaseBean<TourProductListResponse>> $completion);

     /**
      * The uuid is sent as ?uuid=..., so yanxue/activity/detail itself stays fixed.
      */
     @GET("yanxue/activity/detail")
     @Nullable
     Object getProductDetail(
             @Query("uuid") @NotNull String uuid, @NotNull Continuation<? super BaseBean<TourProductDetailBean>> $completion);
    /**
     * Through DefaultImpls, page defaults to 1 and size to 10.
     */
    @GET("yanxue/carousel")
    Object getTourBanners(
            @Query("page") int page,
            @Query("size") int size,
            @NotNull Continuation<? super BaseBean<PageBean<TourBannerBean>>> $completion);

    @GET("yanxue/news")
    Object getNews(
            @NotNull Continuation<? super BaseBean<List<NewsBean>>> $completion);

    @GET("yanxue/activity/tours")
    Object getActivityTours(
            @Query("product_uuid") @NotNull String productUuid, @NotNull Continuation<? super BaseBean<List<TourProductSkuBean>>> $completion);

    @GET("yanxue/album/years")
    Object getAlbumYears(
            @NotNull Continuation<? super BaseBean<TourAlbumYearBean>> $completion);

    /**
     * year is passed as a String, so the caller supplies it already formatted.
     */
    @GET("yanxue/album")
    Object getAlbums(
            @Query("year") @NotNull String year, @NotNull Continuation<? super BaseBean<List<TourAlbumBean>>> $completion);

    @GET("yanxue/service/detail")
    Object getServiceDetail(
            @Query("uuid") @NotNull String uuid, @NotNull Continuation<? super BaseBean<TourServiceDetailDataBean>> $completion);


    /**
     * Bit 1 of mask marks page as omitted and bit 2 marks size; a non-null methodFlag is rejected
     * before any default is applied.
     */
    final class DefaultImpls {
        public static /* synthetic */ Object getTourBanners$default(TourServiceKT api, int page, int size, Continuation $completion, int mask, Object methodFlag) {
            if (methodFlag != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTourBanner");
            }
            if ((mask & 1) != 0) {
                page = 1;
            }
            if ((mask & 2) != 0) {
                size = 10;
            }
            // With mask 2 and page 3 this calls getTourBanners(3, 10); with mask 3 it calls
            // getTourBanners(1, 10).
            return api.getTourBanners(page, size, $completion);
        }
    }
}
