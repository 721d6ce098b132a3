/*
 * Declares the data calls behind a college detail screen: admission plans, major and school score
 * lines, filter years, province, subject and batch options, and college and school info. Each
 * method is a Kotlin suspend function as seen from Java. The caller passes a Continuation, and the
 * Object returned is either the BaseBean result or the coroutine suspension marker. List calls
 * take query objects that carry their filters, while the option lookups take year and province as
 * plain strings.
 */
package com.melrevex.fxvip.ui.service.repository;

import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.vip.AdmissionPlanBean;
import com.melrevex.fxvip.bean.vip.AdmissionPlanQuery;
import com.melrevex.fxvip.bean.vip.CollegeFilterYears;
import com.melrevex.fxvip.bean.vip.MajorScoreLineBean;
import com.melrevex.fxvip.bean.vip.MajorScoreLineQuery;
import com.melrevex.fxvip.bean.vip.SchoolInfo;
import com.melrevex.fxvip.bean.vip.SchoolScoreLineBean;
import com.melrevex.fxvip.bean.vip.SchoolScoreLineQuery;
import com.melrevex.fxvip.bean.vip.ServiceCollegeInfoBean;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CollegeDetailRepository {
    @Nullable
    Object getAdmissionPlans(@NotNull AdmissionPlanQuery query, @NotNull Continuation<? super BaseBean<List<AdmissionPlanBean>>> continuation);

    @Nullable
    Object getMajorScoreLines(@NotNull MajorScoreLineQuery query, @NotNull Continuation<? super BaseBean<List<MajorScoreLineBean>>> continuation);

    /**
     * schoolId is a long here, while getSchoolInfo takes the college id as a String, so callers
     * convert it differently per method.
     */
    @Nullable
    Object getCollegeFilterYears(long schoolId, @NotNull String province, @NotNull Continuation<? super BaseBean<CollegeFilterYears>> continuation);

    @Nullable
    Object getProvinceOptions(@NotNull Continuation<? super BaseBean<List<String>>> continuation);

    /**
     * Subject and batch options take the same year and province strings, so one chosen year and
     * province pair can feed both lookups.
     */
    @Nullable
    Object getSubjectOptions(@NotNull String year, @NotNull String province, @NotNull Continuation<? super BaseBean<List<String>>> continuation);

    @Nullable
    Object getSchoolScoreLines(@NotNull SchoolScoreLineQuery query, @NotNull Continuation<? super BaseBean<List<SchoolScoreLineBean>>> continuation);

    @Nullable
    Object getBatchOptions(@NotNull String year, @NotNull String province, @NotNull Continuation<? super BaseBean<List<String>>> continuation);

    /**
     * Unlike the other lookups, this one is keyed by a step id and a course id rather than by a
     * school or college id.
     */
    @Nullable
    Object getCollegeInfo(@NotNull String stepId, @NotNull String courseId, @NotNull Continuation<? super BaseBean<ServiceCollegeInfoBean>> continuation);

    @Nullable
    Object getSchoolInfo(@NotNull String collegeId, @NotNull Continuation<? super BaseBean<SchoolInfo>> continuation);
}
