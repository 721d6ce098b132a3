/*
 * Implements ShoppingCartRepository by passing each call straight to the shared API service from
 * ApiPropertyKt.getApiService(). It adds no caching, mapping or error handling of its own. Every
 * method is the Java form of a Kotlin suspend function: the caller's Continuation goes through
 * unchanged, and the returned Object is either the finished BaseBean result or a suspension
 * marker. The service object is fetched fresh on each call rather than stored. Three lookups go
 * through ApiServiceKT.DefaultImpls so that the service fills in one argument itself.
 */
package com.melrevex.fxvip.ui.cart.repository;

import androidx.compose.runtime.internal.StabilityInferred;

import com.melrevex.fxvip.api.ApiPropertyKt;
import com.melrevex.fxvip.api.ApiServiceKT;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CheckOrderBean;
import com.melrevex.fxvip.bean.CourseBean;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.bean.cart.AddCartRequest;
import com.melrevex.fxvip.bean.cart.CartClearLoseRequest;
import com.melrevex.fxvip.bean.cart.CartEditQuantityRequest;
import com.melrevex.fxvip.bean.cart.CartItemBean;
import com.melrevex.fxvip.bean.cart.CartSelectAllOrNoneRequest;
import com.melrevex.fxvip.bean.cart.CartSelectCommodityRequest;
import com.melrevex.fxvip.bean.cart.CartSelectedItemBean;
import com.melrevex.fxvip.bean.product.BundleProductSkuBean;
import com.melrevex.fxvip.bean.product.ProductDetailBean;
import com.melrevex.fxvip.bean.product.ProductSkuBean;

import java.util.List;

import javax.inject.Inject;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Compose stability metadata; the class has no instance fields, so every instance behaves alike.
 */
@StabilityInferred(parameters = 1)
public final class RealShoppingCartRepository implements ShoppingCartRepository {
    public static final int stabilityVersion = 0;

    /**
     * Injectable no-argument constructor that does no work, since nothing is stored at
     * construction.
     */
    @Inject
    public RealShoppingCartRepository() {
    }

    @Override
    @Nullable
    public Object getProductSkus(@NotNull String productId, @NotNull Continuation<? super BaseBean<List<ProductSkuBean>>> continuation) {
        // The 0 is a placeholder. Under the default-argument scheme shown in
        // ShoppingCartRepository.DefaultImpls, the mask 2 sets bit 1, which tells the callee to
        // use its own default for that second argument. The trailing null handler keeps clear of
        // the UnsupportedOperationException branch.
        return ApiServiceKT.DefaultImpls.getAllProductSku(ApiPropertyKt.getApiService(), productId, 0, continuation, 2, null);
    }

    @Override
    @Nullable
    public Object getCheckOrder(@NotNull Continuation<? super BaseBean<CheckOrderBean>> continuation) {
        return ApiPropertyKt.getApiService().checkoutShoppingTrolley(continuation);
    }

    @Override
    @Nullable
    public Object selectShoppingCartCommodity(@NotNull CartSelectCommodityRequest cartSelectCommodityRequest, @NotNull Continuation<? super BaseBean<CartSelectedItemBean>> continuation) {
        return ApiPropertyKt.getApiService().selectShoppingTrolleyCommodity(cartSelectCommodityRequest, continuation);
    }

    @Override
    @Nullable
    public Object editCartQuantity(@NotNull String uuid, @NotNull CartEditQuantityRequest cartEditQuantityRequest, @NotNull Continuation<? super BaseBean<Object>> continuation) {
        // uuid is handed to the service as its own argument, apart from the request body. The
        // reply types no payload beyond the BaseBean wrapper.
        return ApiPropertyKt.getApiService().editCartQuantity(uuid, cartEditQuantityRequest, continuation);
    }

    @Override
    @Nullable
    public Object clearLoseCartItems(@NotNull CartClearLoseRequest cartClearLoseRequest, @NotNull Continuation<? super BaseBean<Object>> continuation) {
        return ApiPropertyKt.getApiService().clearLoseCartItems(cartClearLoseRequest, continuation);
    }

    @Override
    @Nullable
    public Object getCartPage(int page, int pageSize, @NotNull Continuation<? super BaseBean<PageBean<CartItemBean>>> continuation) {
        // page and pageSize are forwarded unchecked, so no range is enforced on this side.
        return ApiPropertyKt.getApiService().getShoppingTrolleyList(page, pageSize, continuation);
    }

    @Override
    @Nullable
    public Object getRecommendCoursePage(int page, int pageSize, @NotNull Continuation<? super BaseBean<PageBean<CourseBean>>> continuation) {
        // Same paging contract as getCartPage, but it returns CourseBean pages from
        // getRecommendCourses.
        return ApiPropertyKt.getApiService().getRecommendCourses(page, pageSize, continuation);
    }

    @Override
    @Nullable
    public Object addToCart(@NotNull AddCartRequest addCartRequest, @NotNull Continuation<? super BaseBean<Object>> continuation) {
        // Adding goes through the service's editCartSku, and the request object alone decides what
        // is sent.
        return ApiPropertyKt.getApiService().editCartSku(addCartRequest, continuation);
    }

    @Override
    @Nullable
    public Object selectAllOrNone(@NotNull CartSelectAllOrNoneRequest cartSelectAllOrNoneRequest, @NotNull Continuation<? super BaseBean<CartSelectedItemBean>> continuation) {
        return ApiPropertyKt.getApiService().selectAllOrNoneShoppingTrolley(cartSelectAllOrNoneRequest, continuation);
    }

    @Override
    @Nullable
    public Object getBundleProductSkus(@NotNull String productId, @NotNull Continuation<? super BaseBean<List<BundleProductSkuBean>>> continuation) {
        // Same mask 2 scheme as getProductSkus: the callee supplies its default in place of the 0.
        return ApiServiceKT.DefaultImpls.getBundleProductSku(ApiPropertyKt.getApiService(), productId, 0, continuation, 2, null);
    }

    @Override
    @Nullable
    public Object getProductDetail(@NotNull String productId, @NotNull Continuation<? super BaseBean<ProductDetailBean>> continuation) {
        // Here the placeholder for the second argument is null rather than 0, and mask 2 again
        // asks the callee to supply its default.
        return ApiServiceKT.DefaultImpls.getProductDetail(ApiPropertyKt.getApiService(), productId, null, continuation, 2, null);
    }

    @Override
    @Nullable
    public Object getCartItems(@NotNull Continuation<? super BaseBean<List<CartItemBean>>> continuation) {
        // The list comes from the service's getLoseCartItems, so callers receive exactly what that
        // endpoint returns.
        return ApiPropertyKt.getApiService().getLoseCartItems(continuation);
    }
}
