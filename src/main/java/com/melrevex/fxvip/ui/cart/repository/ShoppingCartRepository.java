/*
 * Declares the cart data operations that ShoppingCartViewModel receives: product SKU, bundle SKU
 * and detail lookups, cart paging and item lists, commodity selection, quantity edits, clearing,
 * adding and checkout. Each method is a Kotlin suspend function seen from Java, taking a
 * Continuation last and returning either the result or a suspension marker. DefaultImpls lets
 * callers invoke selectShoppingCartCommodity with its request left at the default.
 */
package com.melrevex.fxvip.ui.cart.repository;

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

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ShoppingCartRepository {
    Object getProductSkus(@NotNull String productId, @NotNull Continuation<? super BaseBean<List<ProductSkuBean>>> continuation);

    Object getCheckOrder(@NotNull Continuation<? super BaseBean<CheckOrderBean>> continuation);

    /**
     * The shown implementation answers this from getLoseCartItems on the API service.
     */
    Object getCartItems(@NotNull Continuation<? super BaseBean<List<CartItemBean>>> continuation);

    Object selectShoppingCartCommodity(@NotNull CartSelectCommodityRequest cartSelectCommodityRequest, @NotNull Continuation<? super BaseBean<CartSelectedItemBean>> continuation);

    /**
     * uuid travels as a separate argument beside the request body.
     */
    Object editCartQuantity(@NotNull String uuid, @NotNull CartEditQuantityRequest cartEditQuantityRequest, @NotNull Continuation<? super BaseBean<Object>> continuation);

    Object clearLoseCartItems(@NotNull CartClearLoseRequest cartClearLoseRequest, @NotNull Continuation<? super BaseBean<Object>> continuation);

    /**
     * Both paging values reach the service as given, and no bounds are applied here.
     */
    Object getCartPage(int page, int pageSize, @NotNull Continuation<? super BaseBean<PageBean<CartItemBean>>> continuation);

    Object getRecommendCoursePage(int page, int pageSize, @NotNull Continuation<? super BaseBean<PageBean<CourseBean>>> continuation);

    Object addToCart(@NotNull AddCartRequest addCartRequest, @NotNull Continuation<? super BaseBean<Object>> continuation);

    Object selectAllOrNone(@NotNull CartSelectAllOrNoneRequest cartSelectAllOrNoneRequest, @NotNull Continuation<? super BaseBean<CartSelectedItemBean>> continuation);

    Object getBundleProductSkus(@NotNull String productId, @NotNull Continuation<? super BaseBean<List<BundleProductSkuBean>>> continuation);

    Object getProductDetail(@NotNull String productId, @NotNull Continuation<? super BaseBean<ProductDetailBean>> continuation);

    /**
     * Bridges default-argument calls. Mask bit 0 chooses the default request over the one passed,
     * and handler must be null.
     */
    final class DefaultImpls {
        // Uses a default request when bit 0 of the mask is set.
        public static Object selectShoppingCartCommodity$default(ShoppingCartRepository repository, CartSelectCommodityRequest request,
                Continuation continuation, int mask, Object handler) {
            // A non-null handler marks a super call with defaults, and this path rejects it by
            // throwing rather than falling back.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: selectShoppingCartCommodity");
            }
            // The default request leaves the shop id at its default (null) and is_select false.
            return repository.selectShoppingCartCommodity((mask & 1) != 0 ? new CartSelectCommodityRequest(null, Boolean.FALSE) : request,
                    continuation);
        }
    }
}
