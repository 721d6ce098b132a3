/*
 * Abstract repository base for tour detail screens. Subclasses must load a product detail by id as
 * a Kotlin suspend function, which returns through Object either the BaseBean result or the
 * suspension marker.
 */
package com.melrevex.fxvip.ui.tour.repository;

import androidx.compose.runtime.internal.StabilityInferred;

import com.melrevex.common.base.BaseRepository;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.tour.TourProductDetailBean;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public abstract class TourDetailBaseRepository extends BaseRepository {

    /**
     * Zero tells Compose this class counts as stable.
     */
    public static final int $stable = 0;

    @Nullable
    public abstract Object getProductDetail(
        @NotNull String productId,
        @NotNull Continuation<? super BaseBean<TourProductDetailBean>> continuation
    );
}
