/*
 * Loads tour screen data from the tour service: banners, news and the product list. Each method is
 * a suspending pass-through that looks up the service on every call and returns its result
 * unchanged; the class keeps no state, so the calls can come in any order.
 */
package com.melrevex.fxvip.ui.main.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;

import com.melrevex.fxvip.api.ApiPropertyKt;
import com.melrevex.fxvip.api.TourServiceKT;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.NewsBean;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.bean.tour.TourBannerBean;
import com.melrevex.fxvip.bean.tour.TourProductListResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class TourRepository {

    public static final int $stable = 0;

    /**
     * Returns a page wrapper even though no page is chosen here, so which page arrives depends on
     * the service's defaults.
     */
    public final Object fetchTourBanners(
            @NotNull kotlin.coroutines.Continuation<? super BaseBean<PageBean<TourBannerBean>>> continuation
    ) {
        // Mask 3 leaves both paging arguments at the service's default values
        return TourServiceKT.DefaultImpls.getTourBanners$default(ApiPropertyKt.getTourService(), 0, 0, continuation, 3, null);
    }

    /**
     * News comes back as a plain list, not a page, so there is no paging to track.
     */
    public final Object fetchNews(
            @NotNull kotlin.coroutines.Continuation<? super BaseBean<List<NewsBean>>> continuation
    ) {
        return ApiPropertyKt.getTourService().getNews(continuation);
    }

    /**
     * Takes no paging or filter arguments, so every call sends the same request.
     */
    public final Object fetchTourProductList(
            @NotNull kotlin.coroutines.Continuation<? super BaseBean<TourProductListResponse>> continuation
    ) {
        return ApiPropertyKt.getTourService().getProductList(continuation);
    }
}
