/*
 * Declares the Retrofit endpoints that the client calls without an approval step. Each method maps
 * to one relative path on the Retrofit base URL and returns an RxJava Observable of BaseBean
 * wrapping the typed payload. Retrofit builds the implementation, and with its RxJava adapter the
 * request runs only when the Observable is subscribed. Path, query, header, body and form values
 * come straight from the method arguments, so callers supply every identifier and filter.
 */
package com.melrevex.fxvip.api;

import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.ChickenSoupBean;
import com.melrevex.fxvip.bean.ConsultWrapperBean;
import com.melrevex.fxvip.bean.CourseBean;
import com.melrevex.fxvip.bean.CustomBean;
import com.melrevex.fxvip.bean.FeedbackBean;
import com.melrevex.fxvip.bean.GradeWrapperBean;
import com.melrevex.fxvip.bean.GridAdvBean;
import com.melrevex.fxvip.bean.HomeVideoBean;
import com.melrevex.fxvip.bean.LiveNoticeBean;
import com.melrevex.fxvip.bean.LoginBean;
import com.melrevex.fxvip.bean.NavBean;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.bean.SplashAdvertisingBean;
import com.melrevex.fxvip.bean.TorlevoPlaybackTokenBean;
import com.melrevex.fxvip.bean.PrivacyBean;
import com.melrevex.fxvip.bean.VersionBean;
import com.melrevex.fxvip.bean.VideoInfoBean;
import com.melrevex.fxvip.bean.entity.AboutBean;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 描    述：无需审批接口
 */
public interface OpenService {
    /**
     * Both placeholders are filled from the arguments and URL-encoded, so mycourseId "12" and
     * subjectUuid "ab" request course/direct/12/ab/school/.
     */
    @GET("course/direct/{mycourse_id}/{subject_uuid}/school/")
    Observable<BaseBean<List<CustomBean>>> getDirectCourseSchools(
            @Path("mycourse_id") String mycourseId, @Path("subject_uuid") String subjectUuid);

    /**
     * The HashMap becomes the request body through the configured converter, and the two strings
     * go out as the x-yt-dbp-pre and x-yt-dbp-cus headers; Retrofit leaves out a header whose
     * value is null.
     */
    @POST("account/auth/user/create")
    Observable<BaseBean<LoginBean>> createUser(
            @Body HashMap<String, String> options, @Header("x-yt-dbp-pre") String xytdbppre, @Header("x-yt-dbp-cus") String xytdbpcus);

    @GET("base/chickensoup/one")
    Observable<BaseBean<ChickenSoupBean>> getChickenSoup();

    /**
     * Has the same body and header shape as createUser and returns the same LoginBean payload, but
     * posts to the token path.
     */
    @POST("account/auth/token/create")
    Observable<BaseBean<LoginBean>> createToken(
            @Body HashMap<String, String> options, @Header("x-yt-dbp-pre") String xytdbppre, @Header("x-yt-dbp-cus") String xytdbpcus);
    /**
     * 高考年份
     */
    @GET("school/years")
    Observable<BaseBean<List<String>>> getYears();

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null channel sends only
     * version.
     */
    @GET("base/version")
    Observable<BaseBean<VersionBean>> getVersion(
            @Query("version") String version, @Query("channel") String channel);

    /**
     * 保利威视频播放
     */
    @GET("base/new_torlevo_video_conf/")
    Observable<BaseBean<TorlevoPlaybackTokenBean>> getTorlevoVideoConf(
            @Header("token") String token, @Query("video_id") String videoId,@Query("viewer_id") String viewerId,@Query("viewer_name") String viewerName);

    /**
     * 获取首页功能列表
     */
    @GET("nav/features")
    Observable<BaseBean<PageBean<NavBean>>> getNavFeatures(
            @Query("year") int year);

    /**
     * 获取学校
     */
    @GET("school")
    Observable<BaseBean<List<CustomBean>>> getSchools(
            @Query("type") String type);

    /**
     * 获取高考年级
     */
    @GET("school/grade")
    Observable<BaseBean<List<GradeWrapperBean.GradeBean>>> getGrades();


    @GET("base/ads/advertising/place")
    Observable<BaseBean<GridAdvBean>> getAdvertisingPlace(@Query("year") int year);

    @GET("base/feedback_types")
    Observable<BaseBean<List<FeedbackBean>>> getFeedbackTypes();

    /**
     * 获取秒杀商品
     */
    @GET("course/flash_sale/course/")
    Observable<BaseBean<PageBean<CourseBean>>> getFlashSaleCourses(
            @Query("page") int page,
            @Query("year") int year);

    /**
     * 获取关于我们
     */
    @GET("base/about-us")
    Observable<BaseBean<AboutBean>> getAboutUs();

    /**
     * 获取首页咨询模块数据
     */
    @GET("app/section/consult/")
    Observable<BaseBean<ConsultWrapperBean>> getConsultSection(@Query("year") int year);

    /**
     * Uses the same endpoint as OpenServiceKT.getVideoInfo, delivered as an Observable instead of
     * a suspend call.
     */
    @GET("course/videos/{video_no}")
    Observable<BaseBean<VideoInfoBean>> getVideoInfo(@Path("video_no") String videoNo);

    @GET("course/?paginator=1")
    Observable<BaseBean<PageBean<CourseBean>>> getCourses(@Query("nav") String nav,
                                                          @Query("ordering") String ordering,
                                                          @Query("page") int page,
                                                          @Query("year") Integer year);
    @GET("base/ads/teacher_video/")
    Observable<BaseBean<HomeVideoBean>> getTeacherVideo();

    @GET("school/{uuid}/department")
    Observable<BaseBean<List<CustomBean>>> getDepartment(@Path("uuid") String uuid);

    @GET("school/department/{uuid}/major")
    Observable<BaseBean<List<CustomBean>>> getMajor(@Path("uuid") String uuid);


    @GET("base/version/privacy")
    Observable<BaseBean<PrivacyBean>> getPrivacy();



    /**
     * size is sent as a String rather than an int, so the caller formats it.
     */
    @GET("living/notice/")
    Observable<BaseBean<List<LiveNoticeBean>>> getLiveNotices(@Query("size") String size);


    /**
     * The Base64 text is sent as the form field image, so its '+', '/' and '=' characters are
     * percent-escaped in the form body; the response payload is a plain String.
     */
    @FormUrlEncoded
    @POST("base/upload/image")
    Observable<BaseBean<String>> uploadImage(@Field("image") String base64Image);

    /**
     * 启动页广告，与 OpenServiceKT.getLaunchAds 同一接口
     */
    @GET("base/ads/launch")
    Observable<BaseBean<List<SplashAdvertisingBean>>> getAdvertisingList();

    @GET("base/torlevo_living_conf")
    Observable<BaseBean<String>> getTorlevoLivingConf();
}
