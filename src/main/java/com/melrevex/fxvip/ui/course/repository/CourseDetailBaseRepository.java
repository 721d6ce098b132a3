/*
 * Base for repositories that load a course's detail and turn it into a ProductCourseWrapper.
 * Subclasses implement three operations. Two of them are Kotlin suspending functions as seen from
 * Java, taking a Continuation and returning Object. The saleOverride flag is set by callers and
 * read when a subclass builds the wrapper.
 */
package com.melrevex.fxvip.ui.course.repository;

import androidx.compose.runtime.internal.StabilityInferred;

import com.melrevex.common.base.BaseRepository;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.MaxUpgradationCourseBean;
import com.melrevex.fxvip.bean.local.product.ProductCourseWrapper;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public abstract class CourseDetailBaseRepository extends BaseRepository {
    /**
     * Starts as false. setSaleOverride must be called before toProductCourseWrapper for the
     * override to take effect.
     */
    private boolean saleOverride;

    public final boolean getSaleOverride() {
        return this.saleOverride;
    }

    @Nullable
    public abstract Object fetchMaxUpgradationCourse(@NotNull Continuation<? super BaseBean<MaxUpgradationCourseBean>> continuation);

    public final void setSaleOverride(boolean saleOverride) {
        this.saleOverride = saleOverride;
    }

    @Nullable
    public abstract ProductCourseWrapper toProductCourseWrapper(@Nullable Object courseData);

    @Nullable
    public abstract Object loadCourseDetail(@NotNull String id, @Nullable String usageRecordId, @NotNull Continuation<? super BaseBean<?>> continuation);
}
