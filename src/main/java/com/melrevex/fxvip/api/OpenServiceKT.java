/*
 * Declares Retrofit endpoints as Kotlin suspend functions seen from Java. Each takes a
 * Continuation as its last parameter and returns Object, which is either the finished BaseBean or
 * the coroutine suspension marker. Several paths repeat ones in OpenService, offered here for
 * coroutine callers. DefaultImpls supplies Kotlin default arguments: a caller passes a bitmask of
 * the arguments it left out, the helper puts defaults in those slots and then calls the interface
 * method.
 */
package com.melrevex.fxvip.api;

import com.melrevex.fxvip.bean.AllFeedbackNormalQuestionResponse;
import com.melrevex.fxvip.bean.AnnouncementBean;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.HomeAdvertisementBean;
import com.melrevex.fxvip.bean.NewsBean;
import com.melrevex.fxvip.bean.NormalQuestionAnswerBean;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.bean.SplashAdvertisingBean;
import com.melrevex.fxvip.bean.VersionBean;
import com.melrevex.fxvip.bean.VideoInfoBean;
import com.melrevex.fxvip.bean.fyyx.FyyxNavBean;
import com.melrevex.fxvip.bean.home.HomeNavBean;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OpenServiceKT {

    /**
     * Even though videoNo is marked nullable, Retrofit rejects a null path value with an
     * IllegalArgumentException.
     */
    @GET("course/videos/{video_no}")
    Object getVideoInfo(
            @Path("video_no") @Nullable String videoNo, @NotNull Continuation<? super BaseBean<VideoInfoBean>> $completion);

    @GET("base/ads/launch")
    Object getLaunchAds(
            @NotNull Continuation<? super BaseBean<List<SplashAdvertisingBean>>> $completion);


    /**
     * type must be non-null, while page and size are primitives and are always sent.
     */
    @GET("nav/notice/")
    Object getNoticeList(@Query("page") int page,
                         @Query("size") int size,
                         @Query("type") @NotNull String type,
                         @NotNull Continuation<? super BaseBean<PageBean<AnnouncementBean>>> $completion);

    @FormUrlEncoded
    @POST("base/upload/image")
    Object uploadImage(
            @Field("image") @NotNull String base64Image, @NotNull Continuation<? super BaseBean<String>> $completion);

    @GET("app/main/news/")
    Object getNews(
            @Query("page") int page,
            @Query("size") int size,
            @Query("mold") int mold,
            @NotNull Continuation<? super BaseBean<PageBean<NewsBean>>> $completion);

    /**
     * The Java parameter useType is sent as the query parameter tag.
     */
    @GET("base/common/problems/group/")
    Object getProblemGroups(
            @Query("tag") int useType,
            @NotNull Continuation<? super BaseBean<List<AllFeedbackNormalQuestionResponse>>> $completion);

    @GET("base/common/problems/")
    Object getCommonProblems(
            @NotNull Continuation<? super BaseBean<List<NormalQuestionAnswerBean>>> $completion);

    /**
     * When called through DefaultImpls, page defaults to 1 and size to 3.
     */
    @GET("nav/notice/index/")
    Object getIndexNotices(
            @Query("page") int page, @Query("size") int size, @NotNull Continuation<? super BaseBean<PageBean<AnnouncementBean>>> $completion);
    @GET("nav/youxue/title")
    Object getYouxueNav(
            @NotNull Continuation<? super BaseBean<List<FyyxNavBean>>> $completion);

    /**
     * When called through DefaultImpls, position defaults to 1.
     */
    @GET("nav/abdominal/advertising")
    Object getAbdominalAds(
            @Query("position") int position, @NotNull Continuation<? super BaseBean<List<HomeAdvertisementBean>>> $completion);

    @GET("base/version")
    Object getVersion(
            @Query("version") @Nullable String version,
            @Query("channel") @Nullable String channel,
            @NotNull Continuation<? super BaseBean<VersionBean>> $completion);

    @GET("app/app_nav_bar/")
    Object getAppNavBar(
            @NotNull Continuation<? super BaseBean<List<HomeNavBean>>> $completion);
    /**
     * Bit 1 of mask marks the first argument after api, bit 2 the second and bit 4 the third. A
     * non-null methodFlag is rejected before any default is applied.
     */
    final class DefaultImpls {
        public static /* synthetic */ Object getAbdominalAds$default(OpenServiceKT api, int position, Continuation continuation, int mask, Object methodFlag) {
            if (methodFlag != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getHomeAdavertisement");
            }
            // With mask 1 the passed position is ignored, so position 7 still sends 1; with mask 0
            // it sends 7.
            return api.getAbdominalAds((mask & 1) != 0 ? 1 : position, continuation);
        }
        public static /* synthetic */ Object getIndexNotices$default(OpenServiceKT api, int page, int size, Continuation $completion, int mask, Object methodFlag) {
            if (methodFlag != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getHomeNotice");
            }
            // Each bit is checked on its own, so mask 3 gives page 1 and size 3, and mask 2 keeps
            // the caller's page.
            if ((mask & 1) != 0) {
                page = 1;
            }
            if ((mask & 2) != 0) {
                size = 3;
            }
            return api.getIndexNotices(page, size, $completion);
        }
        public static /* synthetic */ Object getNews$default(OpenServiceKT api, int page, int size, int mold, Continuation $completion, int mask, Object methodFlag) {
            if (methodFlag != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNews");
            }
            // page has no default, so bit 1 is never read; mask 6 with page 2 calls getNews(2, 15,
            // 1).
            if ((mask & 2) != 0) {
                size = 15;
            }
            if ((mask & 4) != 0) {
                mold = 1;
            }
            return api.getNews(page, size, mold, $completion);
        }
    }
}
