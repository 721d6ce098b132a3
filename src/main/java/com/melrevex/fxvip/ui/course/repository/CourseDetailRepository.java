/*
 * Loads course detail and the max-upgrade course from the API service, and maps a CourseDetailBean
 * into the UI and business beans of a ProductCourseWrapper. Both fetch methods hand the
 * Continuation straight to the API service, so they suspend and resume as that call does.
 * toProductCourseWrapper only builds a result for a CourseDetailBean. When the sale override is
 * on, it first rewrites the bean's sale, vendible and appointment flags, and every later field is
 * built from the rewritten values.
 */
package com.melrevex.fxvip.ui.course.repository;

import androidx.compose.runtime.internal.StabilityInferred;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.api.ApiPropertyKt;
import com.melrevex.fxvip.app.CourseType;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CourseDetailBean;
import com.melrevex.fxvip.bean.MaxUpgradationCourseBean;
import com.melrevex.fxvip.bean.TeacherInfoBean;
import com.melrevex.fxvip.bean.local.product.BundleOutlineListUIBean;
import com.melrevex.fxvip.bean.local.product.OutlineListUIBean;
import com.melrevex.fxvip.bean.local.product.ProductCourseBusinessBean;
import com.melrevex.fxvip.bean.local.product.ProductCourseButtonUIBean;
import com.melrevex.fxvip.bean.local.product.ProductCourseDetailUIBean;
import com.melrevex.fxvip.bean.local.product.ProductCourseKeyAttributeUIBean;
import com.melrevex.fxvip.bean.local.product.ProductCourseWrapper;
import com.melrevex.fxvip.bean.local.product.ProductCoverUIBean;
import com.melrevex.fxvip.bean.local.product.ProductPriceUIBean;
import com.melrevex.fxvip.bean.local.product.ProductShareBean;
import com.melrevex.fxvip.ui.course.utils.ProductDetailUtilsKt;
import com.melrevex.fxvip.utils.extensions.ResourcesExtKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class CourseDetailRepository extends CourseDetailBaseRepository {
    /**
     * Builds the whole wrapper in one pass from the bean's fields; nothing is fetched here.
     */
    @Override
    public ProductCourseWrapper toProductCourseWrapper(Object courseData) {
        ArrayList bundleOutlines;
        ProductCourseWrapper productCourseWrapper = null;
        // Any other type, or null, gives a null wrapper rather than an exception.
        CourseDetailBean detail = courseData instanceof CourseDetailBean ? (CourseDetailBean) courseData : null;
        if (detail != null) {
            // With the override on, the course is shown as on sale and purchasable
            if (getSaleOverride()) {
                // The bean is changed in place, so the caller's CourseDetailBean keeps these flags
                // after the call.
                detail.set_sale(true);
                detail.setVendible(true);
                detail.setLearningAppointment(false);
            }
            ProductCoverUIBean.Companion companion = ProductCoverUIBean.Companion;
            String img_cover = detail.img_cover;
            // A null cover URL becomes an empty string. The cover is always a one-element list,
            // with its ratio taken from a string resource.
            List cover = CollectionsKt.listOf(companion.newImageCover(img_cover == null ? "" : img_cover, ResourcesExtKt.getString(R.string.product_cover_ration)));
            String name = detail.name;
            // Price, button state and valid-type attributes are built after the override step, so
            // they see the forced flags.
            ProductPriceUIBean buildCoursePriceUI = ProductDetailUtilsKt.buildCoursePriceUI(detail);
            ProductCourseButtonUIBean buildCourseButtonState = ProductDetailUtilsKt.buildCourseButtonState(detail);
            List<String> feature_list = detail.feature_list;
            List<ProductCourseKeyAttributeUIBean> buildValidTypeAttributes = ProductDetailUtilsKt.buildValidTypeAttributes(detail);
            boolean hasAuditions = detail.isHasAuditions();
            List<TeacherInfoBean> teachers = detail.getTeachers();
            // teachers stays null when the bean has none, rather than becoming an empty list.
            List productTeacherList = teachers != null ? ProductDetailUtilsKt.toProductTeacherList(teachers) : null;
            // uuid is read twice because OutlineListUIBean takes it in two argument slots; in each
            // slot a null becomes an empty string.
            String uuid = detail.uuid;
            if (uuid == null) {
                uuid = "";
            }
            String uuid2 = detail.uuid;
            if (uuid2 == null) {
                uuid2 = "";
            }
            String name2 = detail.name;
            if (name2 == null) {
                name2 = "";
            }
            // The course gets one outline entry built from its own uuid and name, and that entry
            // is wrapped in a single bundle whose title is an empty string.
            ArrayList outlines = CollectionsKt.arrayListOf(new OutlineListUIBean(uuid, uuid2, name2, null, false, detail.course_number, detail.name, false));
            bundleOutlines = CollectionsKt.arrayListOf(new BundleOutlineListUIBean("", outlines));
            // name and sub_title are passed here as they are, so they may be null. The null
            // arguments leave those detail fields empty, and the final argument is an empty list.
            ProductCourseDetailUIBean productCourseDetailUIBean = new ProductCourseDetailUIBean(cover, name, feature_list, buildCoursePriceUI, productTeacherList, Boolean.valueOf(hasAuditions), buildCourseButtonState, buildValidTypeAttributes, bundleOutlines, detail.sub_title, null, null, null, ProductDetailUtilsKt.buildCourseBundleAttributes(detail), true, null, CollectionsKt.emptyList());
            // uuid3 has no null default, so the business bean may get a null id.
            String uuid3 = detail.uuid;
            // isReserve is true unless the course is vendible and has no learning appointment. For
            // example, vendible=true with appointment=false gives false; vendible=false gives
            // true. With the override on, isReserve is always false.
            boolean isReserve = true;
            if (detail.isVendible() && !detail.isLearningAppointment()) {
                isReserve = false;
            }
            // The course type is fixed as CourseType.Course, and the share bean is built from the
            // same detail, including any overridden flags.
            productCourseWrapper = new ProductCourseWrapper(productCourseDetailUIBean, new ProductCourseBusinessBean(uuid3, detail.isReal(), Boolean.valueOf(isReserve), Boolean.valueOf(detail.isOpenInventory()), Boolean.valueOf(detail.is_owned()), null, CourseType.Course.getValue(), detail.course_number, null, null, null, null, null, null, null), ProductShareBean.Companion.fromCourseDetailBean(detail));
        }
        return productCourseWrapper;
    }

    @Override
    @Nullable
    public Object fetchMaxUpgradationCourse(@NotNull Continuation<? super BaseBean<MaxUpgradationCourseBean>> continuation) {
        // The continuation is passed through, so this suspends until the API call completes and
        // then yields a BaseBean holding the max-upgrade course.
        return ApiPropertyKt.getApiService().getMaxUpgradationCourse(continuation);
    }

    /**
     * The result is a BaseBean of unspecified type. toProductCourseWrapper only builds a wrapper
     * when its data is a CourseDetailBean.
     */
    @Override
    @Nullable
    public Object loadCourseDetail(@NotNull String id, @Nullable String usageRecordId, @NotNull Continuation<? super BaseBean<?>> continuation) {
        // usageRecordId may be null; getCourseDetail sends it unchanged as its token header.
        return ApiPropertyKt.getApiService().getCourseDetail(id, usageRecordId, continuation);
    }
}
