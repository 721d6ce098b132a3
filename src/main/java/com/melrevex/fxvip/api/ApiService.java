/*
 * Declares the Retrofit service for the app's HTTP backend. Each abstract method binds one
 * endpoint, and Retrofit resolves its relative path against the base URL of the Retrofit instance
 * that creates the proxy. Arguments are placed by annotation: @Path fills URL segments, @Query
 * appends query pairs, @Field builds form bodies, and @Body hands an object to the configured
 * converter. Many calls carry the same pair of caller-supplied headers, x-yt-dbp-pre and
 * x-yt-dbp-cus, and two pass an explicit token header. Every method returns an RxJava 1 Observable
 * of BaseBean, and callers subscribe to it to run the request and read the typed payload from the
 * wrapper.
 */
package com.melrevex.fxvip.api;

import com.melrevex.fxvip.bean.AddressBean;
import com.melrevex.fxvip.bean.AdsBean;
import com.melrevex.fxvip.bean.AllowCommentBean;
import com.melrevex.fxvip.bean.AnotherSectionBean;
import com.melrevex.fxvip.bean.AreaBean;
import com.melrevex.fxvip.bean.BannerBean;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.BusinessBean;
import com.melrevex.fxvip.bean.BusinessCourseBean;
import com.melrevex.fxvip.bean.BusinessMajorBean;
import com.melrevex.fxvip.bean.CancelReansonBean;
import com.melrevex.fxvip.bean.CategoryBean;
import com.melrevex.fxvip.bean.ChangeCourseDetailBean;
import com.melrevex.fxvip.bean.ChangePrivacyStatus;
import com.melrevex.fxvip.bean.CheckOrderBean;
import com.melrevex.fxvip.bean.CheckPaymentBean;
import com.melrevex.fxvip.bean.ClassHoursConfirmBeanWrap;
import com.melrevex.fxvip.bean.ClassHoursConfirmDetailBean;
import com.melrevex.fxvip.bean.CodeSuccessBean;
import com.melrevex.fxvip.bean.CollectBean;
import com.melrevex.fxvip.bean.CommentBean;
import com.melrevex.fxvip.bean.CommentMessageBean;
import com.melrevex.fxvip.bean.CommentReplayBean;
import com.melrevex.fxvip.bean.CommentZanBean;
import com.melrevex.fxvip.bean.CouponListBean;
import com.melrevex.fxvip.bean.CouponScopeBean;
import com.melrevex.fxvip.bean.CourseAgreementBean;
import com.melrevex.fxvip.bean.CourseBean;
import com.melrevex.fxvip.bean.CourseDetailBean;
import com.melrevex.fxvip.bean.CourseNavBean;
import com.melrevex.fxvip.bean.CoursePopBean;
import com.melrevex.fxvip.bean.CourseStatusBean;
import com.melrevex.fxvip.bean.CourseStepBean;
import com.melrevex.fxvip.bean.CourseUpgradeBean;
import com.melrevex.fxvip.bean.CustomBean;
import com.melrevex.fxvip.bean.DetailPointBean;
import com.melrevex.fxvip.bean.DiscountBean;
import com.melrevex.fxvip.bean.EmptyBean;
import com.melrevex.fxvip.bean.EngBookDetailBean;
import com.melrevex.fxvip.bean.EngBookListBean;
import com.melrevex.fxvip.bean.EngBriefInfoBean;
import com.melrevex.fxvip.bean.EngPrizeBean;
import com.melrevex.fxvip.bean.EngPrizeWrapperBean;
import com.melrevex.fxvip.bean.EngRankBean;
import com.melrevex.fxvip.bean.EngSentenceBean;
import com.melrevex.fxvip.bean.EngShareInfoBean;
import com.melrevex.fxvip.bean.EngStepBean;
import com.melrevex.fxvip.bean.ExamCompleteGiftCourseBean;
import com.melrevex.fxvip.bean.ExerciseLiveBean;
import com.melrevex.fxvip.bean.FeedBackDetailBean;
import com.melrevex.fxvip.bean.FeedBackListBean;
import com.melrevex.fxvip.bean.FisherGiftBean;
import com.melrevex.fxvip.bean.FisherGiftCheckBean;
import com.melrevex.fxvip.bean.FloorBean;
import com.melrevex.fxvip.bean.FocusClassBean;
import com.melrevex.fxvip.bean.GroupOrderBean;
import com.melrevex.fxvip.bean.HasSendBookBean;
import com.melrevex.fxvip.bean.HasStageBean;
import com.melrevex.fxvip.bean.HomeCategoryBean;
import com.melrevex.fxvip.bean.HomeLiveBean;
import com.melrevex.fxvip.bean.HomePopupBean;
import com.melrevex.fxvip.bean.HomeShowPopupBean;
import com.melrevex.fxvip.bean.HomeSubCategoryBean;
import com.melrevex.fxvip.bean.HomeYearBean;
import com.melrevex.fxvip.bean.HotwordBean;
import com.melrevex.fxvip.bean.IMMessageBean;
import com.melrevex.fxvip.bean.IdentyOrAgreeBean;
import com.melrevex.fxvip.bean.IsAgreementBean;
import com.melrevex.fxvip.bean.JointDiscountResultBean;
import com.melrevex.fxvip.bean.JointInfoBean;
import com.melrevex.fxvip.bean.KeyWordBean;
import com.melrevex.fxvip.bean.KstBean;
import com.melrevex.fxvip.bean.LinkArgBean;
import com.melrevex.fxvip.bean.ListWrapperBean;
import com.melrevex.fxvip.bean.LiveCalendarBean;
import com.melrevex.fxvip.bean.LiveInfoBean;
import com.melrevex.fxvip.bean.LiveInfoRemindBean;
import com.melrevex.fxvip.bean.LiveReserveBean;
import com.melrevex.fxvip.bean.LoginBean;
import com.melrevex.fxvip.bean.MessageBean;
import com.melrevex.fxvip.bean.MessageDetailBean;
import com.melrevex.fxvip.bean.MineInfoBean;
import com.melrevex.fxvip.bean.MiniProduceBean;
import com.melrevex.fxvip.bean.MyBookBean;
import com.melrevex.fxvip.bean.MyCourseDetailBean;
import com.melrevex.fxvip.bean.MyCourseLivingBean;
import com.melrevex.fxvip.bean.MyLivingPlanBean;
import com.melrevex.fxvip.bean.MyNoteBean;
import com.melrevex.fxvip.bean.NavBean;
import com.melrevex.fxvip.bean.NewMemberSubjectBean;
import com.melrevex.fxvip.bean.NewMemberYearBean;
import com.melrevex.fxvip.bean.NoteDetailBean;
import com.melrevex.fxvip.bean.NoteLoadingBean;
import com.melrevex.fxvip.bean.OTOResBean;
import com.melrevex.fxvip.bean.OcrResultBean;
import com.melrevex.fxvip.bean.OffiAccountBean;
import com.melrevex.fxvip.bean.OneSectionBean;
import com.melrevex.fxvip.bean.OneToOneBean;
import com.melrevex.fxvip.bean.OpenClassifyBean;
import com.melrevex.fxvip.bean.OptionBean;
import com.melrevex.fxvip.bean.OrderBean;
import com.melrevex.fxvip.bean.OrderDetailBean;
import com.melrevex.fxvip.bean.OrderSuccessBean;
import com.melrevex.fxvip.bean.OverDaysBean;
import com.melrevex.fxvip.bean.OwnedBean;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.bean.PageBean2;
import com.melrevex.fxvip.bean.PasswordCodeBean;
import com.melrevex.fxvip.bean.PeriodsBody;
import com.melrevex.fxvip.bean.PieceGroupDetailBean;
import com.melrevex.fxvip.bean.PolExamCollectionBean;
import com.melrevex.fxvip.bean.PolQuestionBean;
import com.melrevex.fxvip.bean.PolUpgradeBean;
import com.melrevex.fxvip.bean.ProCourseBean;
import com.melrevex.fxvip.bean.ProvinceBean;
import com.melrevex.fxvip.bean.QcodeAddBean;
import com.melrevex.fxvip.bean.QcodeUrlBean;
import com.melrevex.fxvip.bean.QuestionBean;
import com.melrevex.fxvip.bean.QuestionDetailBean;
import com.melrevex.fxvip.bean.ReasonBean;
import com.melrevex.fxvip.bean.ReceiveDiscountResultBean;
import com.melrevex.fxvip.bean.RefundBean;
import com.melrevex.fxvip.bean.RefundDetailBean;
import com.melrevex.fxvip.bean.ReportBean;
import com.melrevex.fxvip.bean.ReserveSubjectBean;
import com.melrevex.fxvip.bean.ResourceGroupBean;
import com.melrevex.fxvip.bean.RtcRecordBean;
import com.melrevex.fxvip.bean.SailBean;
import com.melrevex.fxvip.bean.SchoolInfoSectionBean;
import com.melrevex.fxvip.bean.SearchConsultBean;
import com.melrevex.fxvip.bean.SearchLiveBean;
import com.melrevex.fxvip.bean.SettingBean;
import com.melrevex.fxvip.bean.ShowReadPointBean;
import com.melrevex.fxvip.bean.SocialBean;
import com.melrevex.fxvip.bean.SocialInfoBean;
import com.melrevex.fxvip.bean.SocialWrapperBean;
import com.melrevex.fxvip.bean.SpeakForbidenBean;
import com.melrevex.fxvip.bean.SplashVideoBean;
import com.melrevex.fxvip.bean.StepTestBean;
import com.melrevex.fxvip.bean.StsTokenBean;
import com.melrevex.fxvip.bean.StudyBean;
import com.melrevex.fxvip.bean.SubCategoryBannerBean;
import com.melrevex.fxvip.bean.SubjectBean;
import com.melrevex.fxvip.bean.SubjectFilterBean;
import com.melrevex.fxvip.bean.SubjectResBean;
import com.melrevex.fxvip.bean.TeachLivingDetailBean;
import com.melrevex.fxvip.bean.TeacherLiveBean;
import com.melrevex.fxvip.bean.TeacherLiveBottomBean;
import com.melrevex.fxvip.bean.TeacherLiveseriesBean;
import com.melrevex.fxvip.bean.ThematicBean;
import com.melrevex.fxvip.bean.TodayLivingBean;
import com.melrevex.fxvip.bean.TwoAdBean;
import com.melrevex.fxvip.bean.UnpaidOrderBean;
import com.melrevex.fxvip.bean.UserBean;
import com.melrevex.fxvip.bean.UserExamInfoBean;
import com.melrevex.fxvip.bean.UserNCEEInfoBean;
import com.melrevex.fxvip.bean.VideoAuthBean;
import com.melrevex.fxvip.bean.VideoInfoBean;
import com.melrevex.fxvip.bean.VideoWatchTimes;
import com.melrevex.fxvip.bean.WechatBindInfo;
import com.melrevex.fxvip.bean.WechatMessageBean;
import com.melrevex.fxvip.bean.WrongNumBean;
import com.melrevex.fxvip.bean.body.AddressBody;
import com.melrevex.fxvip.bean.body.AgreementBody;
import com.melrevex.fxvip.bean.body.CodeBody;
import com.melrevex.fxvip.bean.body.CollectBody;
import com.melrevex.fxvip.bean.body.ConfirmOrderBody;
import com.melrevex.fxvip.bean.body.CourseBody;
import com.melrevex.fxvip.bean.body.CourseTestBody;
import com.melrevex.fxvip.bean.body.CustomSectionBody;
import com.melrevex.fxvip.bean.body.DXMOrderBody;
import com.melrevex.fxvip.bean.body.FeedbackBody;
import com.melrevex.fxvip.bean.body.ModifyPhoneBody;
import com.melrevex.fxvip.bean.body.ModifySubjectBody;
import com.melrevex.fxvip.bean.body.OcrPicBody;
import com.melrevex.fxvip.bean.body.PolQuestionPostBody;
import com.melrevex.fxvip.bean.body.ReceiveIdBody;
import com.melrevex.fxvip.bean.body.ReceiveIdsBody;
import com.melrevex.fxvip.bean.body.SelectSchoolBody;
import com.melrevex.fxvip.bean.body.StudySearchBody;
import com.melrevex.fxvip.bean.body.VideoBody;
import com.melrevex.fxvip.bean.body.WechatMessageBody;
import com.melrevex.fxvip.bean.body.WechatMessageQrCodeBody;
import com.melrevex.fxvip.bean.entity.AnswerEntity;
import com.melrevex.fxvip.bean.entity.CourseActivateResultBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {
    /*公共接口*/

    /**
     * @param categoryId String 一级分类ID
     * @return
     */
    @GET("nav/home_category/{category_id}/video_or_banner/")
    Observable<BaseBean<SubCategoryBannerBean>> getCategoryVideoBanner(@Path("category_id") String categoryId, @Query("year") int year);

    /**
     * @param categoryId String 一级分类ID
     * @return
     */
    @GET("nav/home_category/{category_id}/cs_entrance/")
    Observable<BaseBean<AnotherSectionBean>> getCsEntrance(@Path("category_id") String categoryId, @Query("year") int year);

    /**
     * @param categoryId String 一级分类ID
     * @return
     */
    @GET("nav/home_category/{category_id}/thematic_page/")
    Observable<BaseBean<ThematicBean>> getThematicPage(@Path("category_id") String categoryId, @Query("year") int year);

    /**
     * @param categoryId String 一级分类ID
     * @return
     */
    @GET("nav/home_category/{category_id}/sub_category/")
    Observable<BaseBean<List<HomeSubCategoryBean>>> getHomeSubCategories(@Path("category_id") String categoryId, @Query("year") int year);

    /**
     * @param categoryId String 一级分类ID
     * @param subCategoryId String 二级分类ID
     * @return
     */
    @GET("nav/home_category/{category_id}/sub_category/{sub_category_id}/")
    Observable<BaseBean<PageBean<CourseBean>>> getSubCategoryCourses(@Path("category_id") String categoryId, @Path("sub_category_id") String subCategoryId,
                                                                     @Query("year") int year, @Query("page") int page,
                                                                     @Query("size") int size);

    /**
     * @param categoryId String 一级分类ID
     * @return
     */
    @GET("nav/home_category/{category_id}/function_nav/")
    Observable<BaseBean<PageBean<NavBean>>> getFunctionNav(@Path("category_id") String categoryId, @Query("year") int year);


    /**
     * 获取直播信息
     *
     * @param classroom
     * @return
     */
    @GET("living/{classroom}")
    Observable<BaseBean<LiveInfoBean>> getLiveInfo(@Path("classroom") String classroom);


    /**
     * The year filter is a primitive int, so it is always written to the query string and a caller
     * cannot leave it off; it follows the same pattern as the nav/home_category calls above that
     * also take an int year.
     */
    @GET("nav/banner/home_page")
    Observable<BaseBean<PageBean<BannerBean>>> getHomeBanners(@Query("year") int year);


    /**
     * 获取考试信息
     *
     * @return
     */
    @GET("account/info")
    Observable<BaseBean<UserExamInfoBean>> getUserExamInfo();

    /**
     * 获取通知
     *
     * @return
     */
    @GET("base/notices")
    Observable<BaseBean<List<MessageBean>>> getMessage();

    //获取悬浮窗
    @GET("base/ads/hover_window/")
    Observable<BaseBean<AdsBean>> getStudyAds();

    /**
     * 获取学科列表
     *
     * @return
     */
    @GET("school/learn_subjects/")
    Observable<BaseBean<FocusClassBean>> getLearnSubjects();

    /**
     * 获取省
     *
     * @return
     */
    @GET("account/province/list/")
    Observable<BaseBean<ProvinceBean>> getProvinces();

    /**
     * @param id
     * @return
     */
    @GET("course/course_sections/{course_section_uuid}/videos/{video_no}")
    Observable<BaseBean<VideoInfoBean>> getCourseVideoInfo(@Path("course_section_uuid") String id,
                                                           @Path("video_no") String videoNo,
                                                           @Query("subject") String subject,
                                                           @Query("stage") String stage,
                                                           @Query("chapter") String chapter,
                                                           @Query("section") String section,
                                                           @Query("source_mold") String source_mold,
                                                           @Query("course") String course,
                                                           @Query("direct_school") String direct_school,
                                                           @Query("course_section_ids") String course_section_ids,
                                                           @Query("view_collection") String view_collection);


    /**
     * @param course
     * @return
     */
    @GET("course/mycourse/{uuid}/subject")
    Observable<BaseBean<List<SubjectBean>>> getMyCourseSubjects(@Path("uuid") String course);

    /**
     * 获取年份接口
     *
     * @return
     */
    @GET("nav/years/")
    Observable<BaseBean<HomeYearBean>> getHomeYears();

    /**
     * 获取首页弹窗信息
     *
     * @return
     */
    @GET("app/home/configuration/")
    Observable<BaseBean<HomePopupBean>> getHomeConfiguration();

    /**
     * 获取首页弹窗广告接口
     *
     * @return
     */
    @GET("base/ads/popup")
    Observable<BaseBean<List<AdsBean>>> getPopupAds(@Query("year") int year);

    /**
     * Lists codes with no filter parameters. getCodeCourse reads a single code with GET on
     * course/codes/{code_id}, and activateCode sends a bodyless POST to that same path.
     */
    @GET("course/codes")
    Observable<BaseBean<List<SailBean>>> getSailCodes();

    /**
     * 获取收藏列表
     *
     * @param courseId
     * @return
     */
    @GET("course/mycollect/")
    Observable<BaseBean<List<CollectBean>>> getCollectList(@Query("course_id") String courseId);

    /**
     * 添加收藏
     *
     * @param dbp_pre
     * @param dbp_cus
     * @param collectBody
     * @return
     */
    @POST("course/mycollect/")
    Observable<BaseBean> addCollect(@Header("x-yt-dbp-pre") String dbp_pre, @Header("x-yt-dbp-cus") String dbp_cus,
                                    @Body CollectBody collectBody);

    /**
     * 移除收藏
     *
     * @param course
     * @param chapter
     * @param section
     * @param courseSection
     * @param subject
     * @param school
     * @return
     */
    @DELETE("course/mycollect/")
    Observable<BaseBean> removeCollect(@Header("x-yt-dbp-pre") String dbp_pre, @Header("x-yt-dbp-cus") String dbp_cus,
                                       @Query("course") String course,
                                       @Query("chapter") String chapter,
                                       @Query("section") String section,
                                       @Query("course_section") String courseSection,
                                       @Query("subject") String subject,
                                       @Query("school") String school);

    /**
     * 获取定制接口
     *
     * @param customBeanWrap
     * @return
     */
    @GET("school/target/")
    Observable<BaseBean<List<CustomBean>>> getSchoolTarget(@Query("target_school") String customBeanWrap);

    /**
     * 获取专业接口
     *
     * @param major
     * @return
     */
    @GET("school/major/")
    Observable<BaseBean<List<CategoryBean>>> getSchoolMajor(@Query("mold") int major, @Query("category") String category);

    /**
     * 按名称搜索专业
     *
     * @param name
     * @return
     */
    @GET("school/major/")
    Observable<BaseBean<List<BusinessMajorBean>>> searchSchoolMajor(@Query("name") String name);


    /**
     * 获取搜索页面接口
     *
     * @param passwordNumber
     * @return
     */
    @GET("course/search/passwd_package/")
    Observable<BaseBean<PasswordCodeBean>> getSearchHeader(@Query("cspp") String passwordNumber);


    /**
     * 获取搜索页咨询信息
     *
     * @return
     */
    @GET("app/section/search_consult/")
    Observable<BaseBean<SearchConsultBean>> getSearchConsult();


    /**
     * 获取热词
     *
     * @return
     */
    @GET("base/hot_keyword/")
    Observable<BaseBean<List<HotwordBean>>> getHotWords();

    /**
     * 提交点击热词的次数
     *
     * @param uuid
     * @return
     */
    @FormUrlEncoded
    @PUT("base/hot_keyword/")
    Observable<BaseBean> countHotWordClick(@Field("uuid") String uuid);

    /**
     * 搜索课程（根据热词）
     *
     * @param course_keyword 课程关键字
     * @param page           页码
     * @param size           每页显示数量
     * @return 课程列表
     */
    @GET("course/search/")
    Observable<BaseBean<List<CourseBean>>> searchCourses(@Query("q") String course_keyword, @Query("is_active_search") int is_active_search,
                                                         @Query("page") int page, @Query("size") int size,
                                                         @Header("x-yt-dbp-pre") String pre, @Header("x-yt-dbp-cus") String cus);

    /**
     * 网页url取参
     *
     * @param code
     * @return
     */
    @GET("base/tech_edux/qrcode_url/")
    Observable<BaseBean<QcodeUrlBean>> getQcodeUrl(@Query("code") String code);

    /**
     * issue_id is a query String, so passing null drops it from the URL entirely rather than
     * sending an empty value; the response type is the same SocialBean returned by getDirectSocial
     * and selectDirectSchool.
     */
    @GET("huituoke/code/")
    Observable<BaseBean<SocialBean>> getHuituokeCode(@Query("issue_id") String issue_id);

    /**
     * 获取我的课程 状态数据
     *
     * @return
     */
    @GET("course/mycourse/status")
    Observable<BaseBean<List<CourseStatusBean>>> getCourseStatus();

    /**
     * 获取我的课程
     *
     * @return
     */
    @GET("course/mycourse")
    Observable<BaseBean<StudyBean>> getMyCourseList();

    /**
     * 获取我的课程详情
     *
     * @param uuid
     * @return
     */
    @GET("course/mycourse/{uuid}")
    Observable<BaseBean<MyCourseDetailBean>> getMyCourseDetail(@Path("uuid") String uuid);


    /**
     * 方向页获取路径
     *
     * @param course  课程id
     * @param subject 本科,专科
     * @return
     */
    @GET("course/mycourse/{uuid}/{subject}/direct/")
    Observable<BaseBean<CourseStepBean>> getDirectionList(@Path("uuid") String course, @Path("subject") String subject);

    /**
     * 讲义页获取路径
     *
     * @param course  课程id
     * @param subject 本科,专科
     * @return
     */
    @GET("course/mycourse/{uuid}/{subject}/no_stage")
    Observable<BaseBean<CourseStepBean>> getOutlineList(@Path("uuid") String course, @Path("subject") String subject);

    /**
     * 获取 大纲页 章和步骤
     *
     * @param course       课程id
     * @param subject      专科，本科
     * @param stageId      大纲
     * @return
     */
    @GET("course/mycourse/{course_id}/{subject}/{stage_id}")
    Observable<BaseBean<CourseStepBean>> getCourseStepDetail(@Path("course_id") String course, @Path("subject") String subject,
                                                             @Path("stage_id") String stageId);


    /**
     * 获取 大纲页 节
     *
     * @param course       课程id
     * @param subject      专科，本科
     * @param sectionUuid  大纲
     * @return
     */
    @GET("course/{uuid}/subjects/{subject_uuid}/sections/{section_uuid}/videos")
    Observable<BaseBean<List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean>>> getSectionList(@Path("uuid") String course,
                                                                  @Path("subject_uuid") String subject,
                                                                  @Path("section_uuid") String sectionUuid,
                                                                  @Query("direct_school") String direct_school,
                                                                  @Query("in_collection") String in_collection);

    /**
     * 获取 大纲页 节
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("course/mycourse/{course_id}/subject/{subject}/politics/videos/")
    Observable<BaseBean<List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean>>> getSectionListWithCollection(@Path("course_id") String course,
                                                                                @Path("subject") String subject, @Field("data") String data);

    /**
     * 获取学科筛选项
     *
     * @return
     */
    @GET("base/dp/subjects/")
    Observable<BaseBean<List<SubjectFilterBean>>> getSubjectFilters();

    /**
     * 获取可预约时段
     *
     * @return
     */
    @GET("living/time_quantum")
    Observable<BaseBean<List<LiveReserveBean>>> getLiveReserveInfo(@Query("course_uuid") String uuid,
                                                                   @Query("year") String year,
                                                                   @Query("month") String month,
                                                                   @Query("subject_uuid") String subject_uuid);

    /*取消私有预约*/
    @PUT("living/cancel_subscribe/{uuid}/")
    Observable<BaseBean> cancelReserve(@Path("uuid") String uuid, @Query("course_uuid") String course_uuid);

    /*
     * 带阶段和学科的日历
     * */
    @GET("living/course/all_livings")
    Observable<BaseBean<List<LiveCalendarBean>>> getMyLiveCalendarInfo(@Query("course_uuid") String uuid, @Query("year") String year,
                                                                       @Query("month") String month, @Query("status") int status);

    /**
     * Returns the subjects for one course as a list. course_uuid is the same query key sent by
     * getLiveReserveInfo, cancelReserve and confirmReserve, so all four take the same course
     * identifier.
     */
    @GET("living/subjects")
    Observable<BaseBean<List<ReserveSubjectBean>>> getLiveSubject(@Query("course_uuid") String uuid);

    /**
     * Mixes a query parameter with a JSON body: course_uuid goes on the URL while the PeriodsBody
     * is serialized by the converter as the request body. A null body throws before any request is
     * built. Unlike several other booking calls, it sends neither x-yt-dbp header.
     */
    @POST("living/add_subscribe/")
    Observable<BaseBean> confirmReserve(@Query("course_uuid") String uuid, @Body PeriodsBody periodsBeanWrape);

    //修改手机号
    @PUT("account/auth/user/info")
    Observable<BaseBean<UserBean>> modifyPhone(@Body ModifyPhoneBody phoneBody);

    /**
     * Both identifiers are path segments and are URL-encoded, so a slash inside one is sent as %2F
     * rather than adding a path level; a null value throws instead of producing a shorter URL.
     */
    @GET("course/{course_id}/subjects/{subject_uuid}/resources")
    Observable<BaseBean<SubjectResBean>> getSubjectResources(@Path("course_id") String courseId,
                                                             @Path("subject_uuid") String subjectUuid);


    /*注册小程序*/
    @POST("miniprograms/{appid}/")
    Observable<BaseBean> registerMiniProgram(@Path("appid") String appid);

    /**
     * Lists mini programs with no parameters. registerMiniProgram, by contrast, posts to
     * miniprograms/{appid}/ with no body and carries the id only in the path.
     */
    @GET("base/miniprograms")
    Observable<BaseBean<List<MiniProduceBean>>> getMiniPrograms();

    /**
     * 更改专业
     *
     * @return
     */
    @PUT("course/mysubject/{uuid}")
    Observable<BaseBean> modifySubject(@Path("uuid") String uuid,
                                       @Body ModifySubjectBody body);

    /**
     * The body is a free-form map serialized to JSON, so keys and value types are not checked by
     * the compiler and a misspelled key is sent as is. The same path answers GET in
     * getUserExamInfo with the same UserExamInfoBean type.
     */
    @PUT("account/info")
    Observable<BaseBean<UserExamInfoBean>> modifyUserExamInfo(@Body HashMap<String, Object> body);

    /*修改报考省份*/
    @PUT("account/college/info/detail/")
    Observable<BaseBean> modifyCollegeInfoDetail(@Body HashMap<String, String> map);

    /*获取院校信息详情*/
    @GET("account/college/info/detail/")
    Observable<BaseBean<UserNCEEInfoBean>> getCollegeInfoDetail();

    /**
     * POST creates college info at account/college/info/, while modifyCollegeInfoDetail and
     * getCollegeInfoDetail work on its detail/ child path; the map is sent as a JSON object whose
     * values are all strings.
     */
    @POST("account/college/info/")
    Observable<BaseBean> saveCollegeInfo(@Body HashMap<String, String> collegeBodyBeanWrap);

    /**
     * The order uuid fills a single path segment under course/unpaid/orders, which is separate
     * from the course/myorder/{number} paths used for order detail, payment and updates.
     */
    @GET("course/unpaid/orders/{uuid}")
    Observable<BaseBean<UnpaidOrderBean>> getUnpaidOrder(@Path("uuid") String orderUuid);

    /**
     * Starts a checkout for a course uuid with an untyped JsonObject body, so the field names
     * inside it are defined only by the caller. checkoutOrder and selectCheckoutCoupon both
     * address paths under course/checkout/ keyed by a checkout id.
     */
    @POST("course/{uuid}/checkout")
    Observable<BaseBean<CheckOrderBean>> createCheckout(@Path("uuid") String courseUuid, @Body JsonObject body);

    /**
     * Pays an existing order named by its number in the path; the same number keys getOrderDetail,
     * updateOrder and getCancelReasons under course/myorder/{number}. The JSON body is free-form,
     * and either tracking header is dropped by Retrofit when its value is null.
     */
    @POST("course/myorder/{number}/pay")
    Observable<BaseBean<CheckPaymentBean>> payOrder(@Path("number") String orderNumber, @Body JsonObject body,
                                                    @Header("x-yt-dbp-pre") String pre,
                                                    @Header("x-yt-dbp-cus") String cus);

    //视频.音频 回看播放记录
    @POST("course/mycourse/record")
    Observable<BaseBean> recordCourseWatch(@Query("course_id") String course_id,
                                           @Query("subject") String subject,
                                           @Query("course_section") String course_section,
                                           @Body VideoBody body,
                                           @Header("x-yt-dbp-pre") String pre,
                                           @Header("x-yt-dbp-cus") String cus,
                                           @Query("direct_school") String direct_school);

    //视频.音频 回看播放记录
    @POST("course/mycourse/record")
    Observable<BaseBean> recordCourseWatchWithToken(@Query("course_id") String course_id,
                                                    @Query("subject") String subject,
                                                    @Query("course_section") String course_section,
                                                    @Body VideoBody body,
                                                    @Header("x-yt-dbp-pre") String pre,
                                                    @Header("x-yt-dbp-cus") String cus,
                                                    @Query("direct_school") String direct_school,
                                                    @Header("token") String tokens);

    /*直播预告*/
    @GET("living/calendar/")
    Observable<BaseBean<List<LiveCalendarBean>>> getLiveCalendar(@Query("year") String year, @Query("month") String month);

    /**
     * Query pairs are written in parameter order. status is a String and is omitted when null,
     * while paginator, size and page are primitives and always sent; for example (1, 10, null, 2)
     * requests course/myorder?paginator=1&size=10&page=2.
     */
    @GET("course/myorder")
    Observable<BaseBean<PageBean<OrderBean>>> getOrderList(@Query("paginator") int paginator, @Query("size") int size,
                                                           @Query("status") String status, @Query("page") int page);

    @POST("base/user_log/")
    Observable<BaseBean> uploadUserLog(@Body MultipartBody multipartBody);

    /**
     * 直播回放简要信息
     *
     * @param uuid
     * @return
     */
    @GET("living/{classroom}/records")
    Observable<BaseBean<RtcRecordBean>> getLiveRecords(@Path("classroom") String uuid);

    /**
     * Pages chat history with a cursor instead of a page number. The cursor string is passed
     * through unchanged and left off when null, which requests the first page; size is always
     * sent, and each element is decoded as IMMessageBean.
     */
    @GET("living/{classroom}/messages")
    Observable<BaseBean<PageBean2<IMMessageBean>>> getLiveMessages(@Path("classroom") String uuid, @Query("cursor") String cursor,
                                                                   @Query("size") int size);

    /**
     * Hits the same messages endpoint as getLiveMessages with identical parameters but has the
     * converter decode each element as a String, so the two calls differ only in how the response
     * list is read.
     */
    @GET("living/{classroom}/messages")
    Observable<BaseBean<PageBean2<String>>> getLiveMessageStrings(@Path("classroom") String uuid, @Query("cursor") String cursor,
                                                                  @Query("size") int size);


    /**
     * 输入手机号后判断账号是否存在
     *
     * @param mobile
     * @return
     */
    @POST("account/auth/user/validate")
    Observable<BaseBean<EmptyBean>> validateUserCode(@Body CodeBody mobile);

    /**
     * 更新推荐开关
     *
     * @param body
     * @return
     */
    @POST("course/turn_off_recommend/")
    Observable<BaseBean<Boolean>> updatePrivacyStatus(@Body ChangePrivacyStatus body);

    /**
     * 获取推荐开关状态
     *
     * @return
     */
    @GET("course/turn_off_recommend/")
    Observable<BaseBean<ChangePrivacyStatus>> getPrivacyStatus();

    /*获取分享信息*/
    @GET("share/info/")
    Observable<BaseBean<EngShareInfoBean>> getShareInfo(@Query("question_id") String question_id);

    /**
     * A GET with no parameters; the response declares no payload type, so callers can only check
     * the wrapper.
     */
    @GET("app/fisher/group/click/")
    Observable<BaseBean> clickFisherGroup();

    /**
     * Uses the same path as getMessageDetail but adds a size parameter and decodes a
     * CommentMessageBean. index is a String and is omitted when null, while page and size are
     * always sent.
     */
    @GET("base/notices/detail")
    Observable<BaseBean<CommentMessageBean>> getCommentMessageDetail(@Query("index") String index, @Query("page") int page, @Query("size") int size);

    /**
     * Reads the form from app/fisher/form/; submitFisherForm posts answers back to that same path.
     */
    @GET("app/fisher/form/")
    Observable<BaseBean<SplashVideoBean>> getFisherForm();

    /**
     * GET on app/fisher/gift/. submitFisherGift posts to the same path, and checkFisherGift posts
     * to its check/ child, so the three calls share one resource root.
     */
    @GET("app/fisher/gift/")
    Observable<BaseBean<FisherGiftBean>> getFisherGift();

    /**
     * Submits a free-form JSON map along with the tracking header pair. The response is decoded as
     * SocialWrapperBean rather than the FisherGiftBean that a GET on the same path yields.
     */
    @POST("app/fisher/gift/")
    Observable<BaseBean<SocialWrapperBean>> submitFisherGift(@Header("x-yt-dbp-pre") String pre,
                                                             @Header("x-yt-dbp-cus") String cus,
                                                             @Body HashMap<String, Object> body);

    /**
     * A POST with no body and no parameters; Retrofit sends an empty request body because POST
     * requires one.
     */
    @POST("app/fisher/gift/check/")
    Observable<BaseBean<FisherGiftCheckBean>> checkFisherGift();

    /*提交表单数据*/
    @POST("app/fisher/form/")
    Observable<BaseBean> submitFisherForm(@Header("x-yt-dbp-pre") String pre,
                                          @Header("x-yt-dbp-cus") String cus,
                                          @Body HashMap<String, List<AnswerEntity>> answerEntities);


    /**
     * The product uuid is sent as the query key uuid and is omitted when null. getContractUrl and
     * applyDxmLoan decode the same IdentyOrAgreeBean type from different endpoints.
     */
    @GET("course/sign-url/")
    Observable<BaseBean<IdentyOrAgreeBean>> getSignUrl(@Query("uuid") String productUuid);

    /*购买跳转的确认页*/
    @POST("course/checkout/{id}")
    Observable<BaseBean<CheckPaymentBean>> checkoutOrder(@Path("id") String checkoutId, @Body ConfirmOrderBody body,
                                                         @Header("x-yt-dbp-pre") String pre,
                                                         @Header("x-yt-dbp-cus") String cus);

    /**
     * Posts the DXMOrderBody as JSON with no tracking headers and decodes the same
     * IdentyOrAgreeBean type as getSignUrl.
     */
    @POST("course/loan/dxm/apply/")
    Observable<BaseBean<IdentyOrAgreeBean>> applyDxmLoan(@Body DXMOrderBody body);

    /**
     * Every parameter except startDate and subject is primitive and always appears in the URL, so
     * nopage is sent as true or false and only_booked as a number, while null strings drop out.
     * getTeacherLiveList calls this same path without page and size and decodes a ListWrapperBean
     * instead of a PageBean.
     */
    @GET("living/famous_master_living/list/")
    Observable<BaseBean<PageBean<TeacherLiveBean>>> getFamousMasterLiveList(@Query("living_status") int livingStatus,
                                                                            @Query("nopage") boolean nopage,
                                                                            @Query("page") int page, @Query("size") int size,
                                                                            @Query("year") int year, @Query("only_booked") int only_book,
                                                                            @Query("living_start_date") String startDate,
                                                                            @Query("subjects") String subject);

    /**
     * The payload is a raw JsonElement, so the caller has to inspect its shape, whether object,
     * array or primitive, before reading it. The password map is sent as a JSON object of strings.
     */
    @POST("living/famous_master_living/{classroom}/password/check/")
    Observable<BaseBean<JsonElement>> checkLivePassword(@Path("classroom") String classroom,
                                                       @Body HashMap<String, String> passMap);


    /**
     * Reads reminder info under famous_master_living/remind/, while getLiveNoticeRemind uses the
     * separate living/notice/{classroom}/remind path and declares no payload type.
     */
    @GET("living/famous_master_living/remind/{classroom}/")
    Observable<BaseBean<LiveInfoRemindBean>> getLiveRemind(@Path("classroom") String classroom);

    /**
     * The classroom id fills the path and a null value throws. The result is raw BaseBean, so only
     * the wrapper fields are available.
     */
    @GET("living/notice/{classroom}/remind")
    Observable<BaseBean> getLiveNoticeRemind(@Path("classroom") String classroom);

    /**
     * year is a String here, while most other live lists take an int, so a null year is omitted
     * instead of being forced into the URL; the header pair is dropped when null.
     */
    @GET("living/famous_master_living/search/")
    Observable<BaseBean<SearchLiveBean>> searchLive(@Query("living_name") String livingName,
                                                    @Query("year") String year,
                                                    @Header("x-yt-dbp-pre") String pre,
                                                    @Header("x-yt-dbp-cus") String cus);

    /**
     * year is a primitive and always sent, and cate_id drops out when null. getTeacherLives calls
     * the same path with no parameters and decodes a list instead.
     */
    @GET("living/famous_master_living/")
    Observable<BaseBean<HomeLiveBean>> getHomeLive(@Query("year") int year, @Query("cate_id") String cateId);

    /**
     * Takes no parameters and decodes an unpaged list of MyCourseLivingBean.
     */
    @GET("living/all_livings/")
    Observable<BaseBean<List<MyCourseLivingBean>>> getAllLivings();

    /*获取微信的二维码*/
    @GET("base/wxserver/scene")
    Observable<BaseBean<WechatMessageBean>> getWechatScene(@Query("platform") String platform);

    /*课程购买取消原因*/
    @GET("course/myorder/{number}/reasons")
    Observable<BaseBean<List<CancelReansonBean>>> getCancelReasons(@Path("number") String number);

    /**
     * The uuid fills the question path. getNextSubQuestion uses the next_sub/ child of the same
     * question path and adds the current sub id.
     */
    @GET("question/{uuid}/")
    Observable<BaseBean<EngSentenceBean>> getEngSentence(@Path("uuid") String sentenceUuid);

    /**
     * curr_sub_id is a query String and is omitted when null, which sends a bare next_sub/ request
     * without a current sub id.
     */
    @GET("question/{uuid}/next_sub/")
    Observable<BaseBean<EngStepBean>> getNextSubQuestion(@Path("uuid") String sentenceUuid, @Query("curr_sub_id") String subId);

    /*删除题目作答*/
    @DELETE("question/{id}/remove/answer/")
    Observable<BaseBean> removeQuestionAnswer(@Path("id") String id);


    /*设置通知已读*/
    @GET("base/notices/read")
    Observable<BaseBean> markNoticeRead(@Query("id") String id);

    /**
     * Ads for the my-home page, with the same BaseBean<List<AdsBean>> shape as the other base/ads
     * list calls.
     */
    @GET("base/ads/my_home_page/")
    Observable<BaseBean<List<AdsBean>>> getMyHomeAds();

    /*获取用户信息*/
    @GET("account/auth/user/info")
    Observable<BaseBean<UserBean>> getAuthUserInfo();

    /*修改用户信息*/
    @PUT("account/auth/user/info")
    Observable<BaseBean<UserBean>> updateAuthUserInfo(@Body HashMap<String, String> info);

    /*注销账号*/
    @POST("account/user/logoff/")
    Observable<BaseBean> logoff(@Body HashMap<String, String> body);

    /*写真题排行*/
    @GET("statistics/ranking/")
    Observable<BaseBean<EngRankBean>> getEngRanking();

    /*领取课程优惠券*/
    @POST("course/coupon_receive/product/")
    Observable<BaseBean<CheckOrderBean.DetailBean>> receiveProductCoupon(@Body JsonObject productBody,
                                                                         @Header("x-yt-dbp-pre") String pre,
                                                                         @Header("x-yt-dbp-cus") String cus);

    /**
     * province is a query String and is left off the URL when null.
     */
    @GET("account/subject/list/")
    Observable<BaseBean<List<NewMemberSubjectBean>>> getSubjectList(@Query("province") String province);

    /**
     * No parameters; the years arrive as one NewMemberYearBean object rather than a list.
     */
    @GET("account/years/")
    Observable<BaseBean<NewMemberYearBean>> getNewMemberYears();

    /**
     * paginator is filled from the argument named onOff, and the response is decoded as PageBean
     * whatever value is passed. status and page are primitives and always sent, while course_uuid
     * drops out when null.
     */
    @GET("living/course_livings/")
    Observable<BaseBean<PageBean<LiveCalendarBean>>> getCourseLivings(@Query("course_uuid") String course_uuid,
                                                                      @Query("status") int status, @Query("paginator") int onOff,
                                                                      @Query("page") int page);

    /*展示课程的提升包*/
    @GET("course/{uuid}/upgrade/product")
    Observable<BaseBean<PageBean<CourseUpgradeBean>>> getUpgradeProducts(@Path("uuid") String uuid,
                                                                         @Query("paginator") int onOrOFF,
                                                                         @Query("page") int page, @Query("size") int size);

    /*ocr 搜题接口*/
    @POST("course/question/search_withurl/")
    Observable<BaseBean<List<List<OcrResultBean>>>> searchQuestionByPic(@Body OcrPicBody picBody);

    /**
     * Course-scoped variant of searchQuestionByPic: it sends the same OcrPicBody but puts
     * mycourse_id in the path and decodes a single OcrResultBean instead of a list of lists.
     */
    @POST("course/question/search_withurl/{mycourse_id}")
    Observable<BaseBean<OcrResultBean>> searchQuestionByPicInCourse(@Path("mycourse_id") String mycourse_id,
                                                                    @Body OcrPicBody picBody);

    /**
     * Reads watch counts with no parameters into one VideoWatchTimes object.
     */
    @GET("course/myclick/")
    Observable<BaseBean<VideoWatchTimes>> getVideoWatchTimes();

    /**
     * Decodes the same single OcrResultBean type as searchQuestionByPicInCourse but posts a
     * StudySearchBody to course/question/search/ instead of an image body.
     */
    @POST("course/question/search/{mycourse_id}")
    Observable<BaseBean<OcrResultBean>> searchStudyQuestion(@Path("mycourse_id") String mycourse_id,
                                                            @Body StudySearchBody picBody);

    /**
     * A PUT whose JSON body is a map of string keys to string values; the keys are set by the
     * caller.
     */
    @PUT("course/paper/answer/read/")
    Observable<BaseBean> markPaperAnswerRead(@Body HashMap<String, String> reamMap);

    /*获取真题图解*/
    @GET("issues/")
    Observable<BaseBean<List<EngBookListBean>>> getEngBookList();

    /*获取我的奖品*/
    @GET("prizes/myprizes/")
    Observable<BaseBean<List<EngPrizeWrapperBean>>> getMyPrizes(@Query("prize_type") int prizeType);

    /*获取图解详情*/
    @GET("issues/{id}/questions/")
    Observable<BaseBean<EngBookDetailBean>> getEngBookQuestions(@Path("id") String id);

    /*获取图解基本信息*/
    @GET("issues/brief/")
    Observable<BaseBean<EngBriefInfoBean>> getEngBriefInfo();

    /**
     * The body map holds Boolean values, so it serializes as a JSON object with true and false
     * values rather than strings.
     */
    @PUT("issues/{id}/booking/")
    Observable<BaseBean> updateBooking(@Path("id") String id, @Body HashMap<String, Boolean> body);

    /*获取是否已经领取奖品*/
    @GET("issues/{id}/prizes/")
    Observable<BaseBean<List<EngPrizeBean>>> getEngPrizes(@Path("id") String id, @Query("check_awarded") boolean checkAwarded);

    /*提交奖品反馈*/
    @POST("issues/{id}/prizes/")
    Observable<BaseBean> submitPrize(@Header("x-yt-dbp-pre") String pre,
                                     @Header("x-yt-dbp-cus") String cus,
                                     @Path("id") String id,
                                     @Body HashMap<String, Object> body);

    /*预约老师直播*/
    @POST("living/famous_master_living/booking/")
    Observable<BaseBean> createFamousMasterBooking(@Body HashMap<String, String> passMap,
                                                   @Header("x-yt-dbp-pre") String pre,
                                                   @Header("x-yt-dbp-cus") String cus);

    /*取消名师直播预约*/
    @HTTP(method = "DELETE", path = "living/famous_master_living/booking/{series_id}/cancel/",
            hasBody = true)
    Observable<BaseBean> cancelFamousMasterBooking(@Body HashMap<String, String> body, @Path("series_id") String seriesId,
                                                   @Header("x-yt-dbp-pre") String pre,
                                                   @Header("x-yt-dbp-cus") String cus);

    /*获取三级笔记数据*/
    @GET("politics/mymark/")
    Observable<BaseBean<MyNoteBean>> getMyNotes(@Query("course_id") String course_id);

    /*获取笔记详情*/
    @GET("politics/mark/{uuid}/")
    Observable<BaseBean<NoteDetailBean>> getNoteDetail(@Path("uuid") String uuid);

    /*获取微信绑定信息*/
    @GET("account/wechat/info")
    Observable<BaseBean<WechatBindInfo>> getWechatBindInfo();

    /*获取已绑定的第三方账号*/
    @GET("account/socials")
    Observable<BaseBean<List<SocialInfoBean>>> getSocialAccounts();

    /*解绑微信接口*/
    @DELETE("account/socials")
    Observable<BaseBean> removeSocialAccount(@Query("provider") String provider);

    /*绑定微信接口*/
    @FormUrlEncoded
    @POST("account/socials")
    Observable<BaseBean> bindSocialAccount(@Field("openid") String openid,
                                           @Field("provider") String provider,
                                           @Field("extra_data") String extraData);


    /*批量领取优惠券*/
    @POST("course/coupon_receive/bulk/")
    Observable<BaseBean<ReceiveDiscountResultBean>> receiveCouponsInBulk(@Body ReceiveIdsBody idsBody,
                                                                         @Header("x-yt-dbp-pre") String pre,
                                                                         @Header("x-yt-dbp-cus") String cus);

    /*三级笔记的导出数据*/
    @PATCH("politics/export/modify/")
    Observable<BaseBean> modifyExport(@Body HashMap<String, Object> body);

    /**
     * Both identifiers are query strings and each is omitted when null.
     */
    @GET("course/ocr/video_auth")
    Observable<BaseBean<VideoAuthBean>> getVideoAuth(@Query("video_id") String video_id,
                                                     @Query("course_section") String course_section);

    /*获取搜索页广告*/
    @GET("base/ads/search_page/")
    Observable<BaseBean<List<AdsBean>>> getSearchPageAds();

    /**
     * Discovery page ads, in the same list shape as getSearchPageAds.
     */
    @GET("base/ads/discovery_page/")
    Observable<BaseBean<List<AdsBean>>> getDiscoveryAds();

    /*获取一级提升包数据*/
    @GET("course/combination/list/")
    Observable<BaseBean<PageBean<ProCourseBean>>> getCombinationList(@Query("page") int page,
                                                                     @Query("year") Integer year);

    /*获取一级数据*/
    @GET("course/?paginator=1")
    Observable<BaseBean<PageBean<CourseBean>>> getCourses(@Query("nav") String navId,
                                                          @Query("ordering") String ordering,
                                                          @Query("page") int page,
                                                          @Query("year") Integer year);

    /*获取二级数据*/
    @GET("course/?paginator=1&nav=2")
    Observable<BaseBean<PageBean<CourseBean>>> getPublicClassifyCourses(@Query("public_classify") String navId,
                                                                        @Query("page") int page,
                                                                        @Query("year") Integer year);

    /**
     * year is a boxed Integer, so null leaves the year filter off the URL; getCombinationList,
     * getCourses and getPublicClassifyCourses make the same choice, unlike getCoursePageByNav,
     * which always sends it.
     */
    @GET("course/public_classify/")
    Observable<BaseBean<List<OpenClassifyBean>>> getOpenClassifies(@Query("year") Integer year);

    /**
     * The page is fixed at 1 in the path.
     */
    @GET("course/?page=1")
    Observable<BaseBean<PageBean<CourseBean>>> getCoursePageByNav(@Query("nav") String navId,
                                                                  @Query("year") int year);

    /**
     * The uuid fills a single path segment and is URL-encoded, so a slash inside it becomes %2F
     * instead of a deeper path; a null uuid throws before any request is built.
     */
    @GET("course/{uuid}")
    Observable<BaseBean<CourseDetailBean>> getCourseDetail(@Path("uuid") String uuid);

    /**
     * Product attributes keyed by the product uuid in the path, decoded as one DetailPointBean.
     */
    @GET("course/product/{product_uuid}/attrs/")
    Observable<BaseBean<DetailPointBean>> getProductAttrs(@Path("product_uuid") String productUuid);

    /**
     * course_id fills the path, and the grouped resources arrive as one ResourceGroupBean.
     */
    @GET("course/{course_id}/resources_group_by_set/")
    Observable<BaseBean<ResourceGroupBean>> getResourcesGroupBySet(@Path("course_id") String courseId);

    /**
     * nav_id is a String path segment here, while the nav/bc course calls pass nav_id as an int
     * query parameter.
     */
    @GET("course/nav_ad_place/{nav_id}")
    Observable<BaseBean<OneSectionBean>> getNavAdPlace(@Path("nav_id") String navId);

    /**
     * Lists the top-level home categories. The nav/home_category/{category_id}/ calls above take a
     * category id in the path under this same root.
     */
    @GET("nav/home_category/")
    Observable<BaseBean<List<HomeCategoryBean>>> getHomeCategories();

    /**
     * Both values are path segments, and the int year is written in its decimal form; for example,
     * bcId "x" and year 3 give nav/bc/x/year/3/floors/.
     */
    @GET("nav/bc/{uuid}/year/{year}/floors/")
    Observable<BaseBean<List<FloorBean>>> getBcFloors(@Path("uuid") String bcId,
                                                      @Path("year") int year);

    /**
     * Uses the same business-line and year path shape as getBcFloors and decodes banners as a
     * plain list rather than the PageBean that getHomeBanners uses.
     */
    @GET("nav/bc/{uuid}/year/{year}/banners/")
    Observable<BaseBean<List<BannerBean>>> getBcBanners(@Path("uuid") String bcId,
                                                        @Path("year") int year);

    /**
     * Reads the cs_entrance child of the same nav/bc path and decodes a LinkArgBean.
     */
    @GET("nav/bc/{uuid}/year/{year}/cs_entrance/")
    Observable<BaseBean<LinkArgBean>> getBcLinkArgs(@Path("uuid") String bcId,
                                                    @Path("year") int year);

    @GET("nav/bc/{uuid}/year/{year}/course/?paginator=0")
    Observable<BaseBean<List<CourseBean>>> getBcCourses(@Path("uuid") String bcId,
                                                        @Path("year") int year,
                                                        @Query("nav_id") int navId,
                                                        @Query("public_classify_id") String pageCyid);

    /*获取直播分类*/
    @GET("nav/bc/{uuid}/year/{year}/show_living/")
    Observable<BaseBean<ExerciseLiveBean>> getExerciseLive(@Path("uuid") String bcId,
                                                           @Path("year") int year);

    /**
     * Paged counterpart of getBcCourses: the URL fixes paginator=1 and the result is a PageBean.
     * For example, navId 3, page 2 and size 20 with a null pageCyid append
     * &nav_id=3&page=2&size=20.
     */
    @GET("nav/bc/{uuid}/year/{year}/course/?paginator=1")
    Observable<BaseBean<PageBean<CourseBean>>> getBcCoursePage(@Path("uuid") String bcId,
                                                               @Path("year") int year,
                                                               @Query("nav_id") int navId,
                                                               @Query("page") int page,
                                                               @Query("size") int size,
                                                               @Query("public_classify_id") String pageCyid);

    /*获取登录信息*/
    @GET("account/auth/login_info")
    Observable<BaseBean<LoginBean.SummaryBean>> getLoginSummary(@Header("token") String token);

    /**
     * POST signs the agreement with an AgreementBody; getCourseAgreement reads the same path with
     * GET and the same CourseAgreementBean type.
     */
    @POST("course/mycourse/{uuid}/agreement")
    Observable<BaseBean<CourseAgreementBean>> signCourseAgreement(@Path("uuid") String mycourseUuid, @Body AgreementBody body);

    /**
     * The read counterpart of signCourseAgreement, on the same course/mycourse/{uuid}/agreement
     * path.
     */
    @GET("course/mycourse/{uuid}/agreement")
    Observable<BaseBean<CourseAgreementBean>> getCourseAgreement(@Path("uuid") String mycourseUuid);

    /**
     * Keyed by product uuid rather than my-course uuid, under
     * course/{product_uuid}/agreement/confirm/. It uses GET and declares no payload type.
     */
    @GET("course/{product_uuid}/agreement/confirm/")
    Observable<BaseBean> confirmCourseAgreement(@Path("product_uuid") String productId);

    /*获取二级页面广告*/
    @GET("base/ads/detail_page/second/")
    Observable<BaseBean<TwoAdBean>> getSecondAd(@Query("course_uuid") String productUuid);

    /*获取直播信息*/
    @GET("living/famous_master_living/living/")
    Observable<BaseBean<TeacherLiveBottomBean>> getTeacherLiveBottom(@Query("year") int year);

    /*获取用户优惠券*/
    @GET("course/user_coupons_all/")
    Observable<BaseBean<List<CouponListBean>>> getUserCoupons();

    /*获取用户可领取的优惠券*/
    @GET("course/user_receivable_coupons/")
    Observable<BaseBean<List<DiscountBean>>> getReceivableCoupons();

    /*合并购买*/
    @GET("course/join/{uuid}/dest_course/")
    Observable<BaseBean<JointDiscountResultBean>> getJointDiscountResult(@Path("uuid") String joinUuid,
                                                                         @Query("comb") String combUuid);

    /**
     * repeatedly_verification is a primitive boolean, written as true or false from the
     * doubleCheck argument, so it is always present; uuid is omitted when null.
     */
    @GET("course/flow/")
    Observable<BaseBean<IsAgreementBean>> getCourseFlow(@Query("uuid") String courseUuid,
                                                        @Query("repeatedly_verification") boolean doubleCheck);

    /**
     * year is a primitive and always sent.
     */
    @GET("nav/over_days/")
    Observable<BaseBean<OverDaysBean>> getOverDays(@Query("year") int year);

    /**
     * Ads for the issues page, in the same list shape as the other base/ads calls.
     */
    @GET("base/ads/issues_page/")
    Observable<BaseBean<List<AdsBean>>> getIssuesPageAds();

    /**
     * Uses the same uuid/subject path shape as getDirectionList and getOutlineList, with has_stage
     * as the last segment; both values are encoded as single segments.
     */
    @GET("course/mycourse/{uuid}/{subject}/has_stage")
    Observable<BaseBean<HasStageBean>> getHasStage(@Path("uuid") String uuid, @Path("subject") String subject);

    //获取拼团信息
    @GET("piecegroup/group_order/")
    Observable<BaseBean<PageBean<GroupOrderBean>>> getGroupOrders(@Query("status") String status, @Query("page") int page,
                                                                  @Query("size") int size);

    //获取拼团详情
    @GET("piecegroup/pgb_item/")
    Observable<BaseBean<PieceGroupDetailBean>> getPieceGroupDetail(@Query("pgb_item_uuid") String pgbItemUuid,
                                                                   @Query("order_uuid") String orderUuid, @Query("order_sn") String orderSn);

    /**
     * The order number fills the path. updateOrder sends a form-encoded PUT to this same path, and
     * payOrder posts to its pay/ child.
     */
    @GET("course/myorder/{number}")
    Observable<BaseBean<OrderDetailBean>> getOrderDetail(@Path("number") String number);

    /**
     * 获取预创建退款记录
     *
     * @param order_number 购买单据号
     * @param sub_number   退款单据号
     * @return 分页的退款记录
     */
    @GET("course/myorder/refund/")
    Observable<BaseBean<PageBean<RefundBean>>> getRefundList(@Query("order_number") String order_number,
                                                             @Query("sub_number") String sub_number,
                                                             @Query("page") int page);

    /**
     * 获取退款详情
     *
     * @param orderUuid
     * @return
     */
    @GET("course/myorder/refund/{refund_uuid}/")
    Observable<BaseBean<RefundDetailBean>> getRefundDetail(@Path("refund_uuid") String orderUuid);

    /*获取全局设置*/
    @GET("app/global_settings/")
    Observable<BaseBean<SettingBean>> getGlobalSettings();

    /*更新订单*/
    @FormUrlEncoded
    @PUT("course/myorder/{number}")
    Observable<BaseBean> updateOrder(@Path("number") String uuid, @FieldMap HashMap<String, String> body);

    /**
     * 发送退款申请
     *
     * @param uuid
     * @param body
     * @return
     */
    @POST("course/myorder/refund/{refund_uuid}/confirm/")
    Observable<BaseBean<RefundDetailBean>> confirmRefund(@Path("refund_uuid") String uuid, @Body JsonObject body);

    /*课程退款理由*/
    @GET("app/get_refund_reason/")
    Observable<BaseBean<List<ReasonBean>>> getRefundReasons();

    /*获取重点词汇*/
    @GET("question/{uuid}/important_words/")
    Observable<BaseBean<List<KeyWordBean>>> getImportantWords(@Path("uuid") String uuid);

    //删除笔记
    @DELETE("politics/mark/{uuid}/delete/")
    Observable<BaseBean<PolQuestionBean.NoteDataBean>> deleteNote(@Path("uuid") String uuid,
                                                                  @Header("x-yt-dbp-pre") String pre,
                                                                  @Header("x-yt-dbp-cus") String cus);

    //创建笔记
    @POST("politics/mark/")
    Observable<BaseBean<PolQuestionBean.NoteDataBean>> addNote(@Body HashMap<String, Object> body,
                                                               @Header("x-yt-dbp-pre") String pre,
                                                               @Header("x-yt-dbp-cus") String cus);

    //删除此页面所有作答
    @FormUrlEncoded
    @PUT("politics/question/answer/destory/")
    Observable<BaseBean> destroyPoliticsAnswer(@Field("course_id") String uuid,
                                               @Field("chapter_id") String chapterId,
                                               @Field("section_id") String section_id);

    //提交错题反馈
    @POST("politics/question/feedback/")
    Observable<BaseBean> submitQuestionFeedback(@Body HashMap<String, Object> body);

    //获取错题反馈的选项
    @GET("politics/question/feedback/")
    Observable<BaseBean<List<OptionBean>>> getQuestionFeedbackOptions();

    //获取考点课题，政治大题内容
    @GET("politics/question/{uuid}/")
    Observable<BaseBean<PolQuestionBean>> getPoliticsQuestion(
            @Path("uuid") String uuid, @Query("entry") int entry, @Query("course_id") String course_id);

    //提交政治题目作答
    @POST("politics/question/{uuid}/")
    Observable<BaseBean> submitPoliticsQuestion(@Path("uuid") String uuid, @Body PolQuestionPostBody body);

    //完成政治题目
    @FormUrlEncoded
    @POST("politics/question/finish/")
    Observable<BaseBean<WrongNumBean>> finishPoliticsQuestions(@Field("question_ids") List<String> questionIds,
                                                               @Field("course_id") String course_id,
                                                               @Field("entry") int entry);

    //获取政治升级包的状态
    @GET("politics/course/upgrade/info/")
    Observable<BaseBean<PolUpgradeBean>> getPolUpgradeInfo(@Query("course_id") String course_id, @Query("collect_type") int collect_type);


    /**
     * No parameters. getUserBusinessCourse and updateUserBusinessCourse work on the per-user
     * nav/user_bc/ list instead.
     */
    @GET("nav/business_course/")
    Observable<BaseBean<BusinessBean>> getBusinessCourses();


    @FormUrlEncoded
    @POST("politics/question/add/")
    Observable<BaseBean> addPoliticsQuestionCollect(@Header("x-yt-dbp-pre") String pre,
                                                    @Header("x-yt-dbp-cus") String cus,
                                                    @Field("question_id") String uuid,
                                                    @Field("collect_type") int entry, @Field("course_id") String course_id);


    /**
     * Removal counterpart of addPoliticsQuestionCollect, with the same fields and headers, sent as
     * a form-encoded PUT to politics/question/remove/.
     */
    @FormUrlEncoded
    @PUT("politics/question/remove/")
    Observable<BaseBean> removePoliticsQuestion(@Header("x-yt-dbp-pre") String pre,
                                                @Header("x-yt-dbp-cus") String cus,
                                                @Field("question_id") String uuid,
                                                @Field("collect_type") int entry,
                                                @Field("course_id") String course_id);

    //获取收藏
    @GET("politics/collections/")
    Observable<BaseBean<PolExamCollectionBean>> getPoliticsCollections(@Query("collect_type") int collect_type,
                                                                       @Query("course_id") String course_id);

    //获取手动添加的章节
    @GET("politics/question/handadd/")
    Observable<BaseBean<List<CourseStepBean.ChaptersBean>>> getHandAddChapters(@Query("course_id") String course_id);

    //获取用户所有的业务线
    @GET("nav/user_bc/")
    Observable<BaseBean<List<BusinessCourseBean>>> getUserBusinessCourse();

    //提交用户的业务线
    @PUT("nav/user_bc/")
    Observable<BaseBean> updateUserBusinessCourse(@Body HashMap<String, List<BusinessCourseBean>> body);

    /**
     * The QR code variant is sendWechatTemplateQrCode.
     */
    @POST("base/wxserver/template")
    Observable<BaseBean> postWechatScene(@Body WechatMessageBody wechatMessageBody);

    /**
     * Posts a WechatMessageQrCodeBody as JSON to the send_to_wx child of base/wxserver/template.
     */
    @POST("base/wxserver/template/send_to_wx")
    Observable<BaseBean> sendWechatTemplateQrCode(@Body WechatMessageQrCodeBody wechatMessageQrCodeBody);

    /**
     * GET on the send_to_wx child of the path getWechatScene uses, with the same platform query
     * and WechatMessageBean response type.
     */
    @GET("base/wxserver/scene/send_to_wx")
    Observable<BaseBean<WechatMessageBean>> sendWechatScene(@Query("platform") String platform);

    /**
     * No parameters; returns one OffiAccountBean.
     */
    @GET("base/official_account/")
    Observable<BaseBean<OffiAccountBean>> getOfficialAccount();

    //创建note导出数据
    @POST("politics/mark/export/")
    Observable<BaseBean> exportNotes(@Body HashMap<String, Object> body);

    //获取三级笔记的导出列表
    @GET("politics/export/jobs/")
    Observable<BaseBean<List<NoteLoadingBean>>> getExportJobs();

    //拒绝调课
    @POST("course-exchange/user-reject")
    Observable<BaseBean<RefundDetailBean>> rejectCourseExchange(@Body JsonObject object);

    //同意调课
    @POST("course-exchange/user-agree")
    Observable<BaseBean<RefundDetailBean>> agreeCourseExchange(@Body JsonObject object);

    //调课详情
    @GET("course-exchange/applications/{application_id}")
    Observable<BaseBean<ChangeCourseDetailBean>> getCourseExchangeDetail(@Path("application_id") String applicationId);

    /**
     * Both ids are query parameters, and a null one is left out of the URL. The response type
     * matches getSignUrl.
     */
    @GET("course/contract-temp-url/")
    Observable<BaseBean<IdentyOrAgreeBean>> getContractUrl(@Query("my_course_id") String my_course_uuid,
                                                           @Query("product_id") String product_id);

    /*获取系统信息*/
    @GET("base/notices/detail")
    Observable<BaseBean<MessageDetailBean>> getMessageDetail(@Query("page") int page, @Query("index") String index);

    /**
     * Posts a free-form JsonObject to a child of the course/checkout/{id} path that checkoutOrder
     * uses, and decodes the same CheckOrderBean.DetailBean as receiveProductCoupon.
     */
    @POST("course/checkout/{checkout_id}/select_coupon/")
    Observable<BaseBean<CheckOrderBean.DetailBean>> selectCheckoutCoupon(@Path("checkout_id") String checkout_id,
                                                                         @Body JsonObject jsonObject);

    /**
     * No parameters; the result is a single HomeShowPopupBean.
     */
    @GET("app/perfect/info/")
    Observable<BaseBean<HomeShowPopupBean>> getPerfectInfoPopup();


    /*获取一对一大纲*/
    @GET("course/mycourse/{uuid}/oto")
    Observable<BaseBean<OneToOneBean>> getOtoOutline(@Path("uuid") String uuid, @Query("outline_tp") String outline_tp);

    /**
     * The answer uuid fills the path. submitPaper decodes the same ReportBean type after posting
     * answers.
     */
    @GET("course/answers/{answer_uuid}")
    Observable<BaseBean<ReportBean>> getExamDetail(@Path("answer_uuid") String examUuid);

    /**
     * The course uuid fills the path, and the response is one KstBean.
     */
    @GET("course/{course_uuid}/consult_link/")
    Observable<BaseBean<KstBean>> getConsultLink(@Path("course_uuid") String uuid);

    /**
     * getJointDiscountResult reads course/join/{uuid}/dest_course/, which is a different path
     * shape from this course/{uuid}/join/.
     */
    @GET("course/{uuid}/join/")
    Observable<BaseBean<JointInfoBean>> getJointInfo(@Path("uuid") String uuid);

    /*获取咨询弹窗*/
    @GET("app/consult/popup")
    Observable<BaseBean<CoursePopBean>> getConsultPopup(@Query("position") int position,
                                                        @Query("nav_id") String nav_id,
                                                        @Query("course_id") String course_id);

    /**
     * Reads a single FAQ by id. addFaqEvaluation and addFaqAddition post bodies to the evaluations
     * and addition children of the same id.
     */
    @GET("course/faq/{faq_id}")
    Observable<BaseBean<QuestionDetailBean>> getFaqDetail(@Path("faq_id") String faq_id);

    /*获取反馈列表*/
    @GET("base/feedback_list")
    Observable<BaseBean<PageBean<FeedBackListBean>>> getFeedbackList(@Query("page") int page,
                                                                     @Query("size") int size);

    /*获取反馈详情*/
    @GET("base/feedbacks/{id}")
    Observable<BaseBean<FeedBackDetailBean>> getFeedBackDetail(@Path("id") String id);

    /*提交反馈*/
    @POST("base/feedbacks")
    Observable<BaseBean> submitFeedback(@Body FeedbackBody body);

    /*课程分类*/
    @GET("course/classify")
    Observable<BaseBean<List<CourseNavBean>>> getCourseClassify();

    //获取图解关联课程
    @GET("issues/{id}/products/")
    Observable<BaseBean<List<CourseBean>>> getIssueProducts(@Path("id") String id);

    /**
     * A GET keyed by the my-course uuid that decodes a CourseActivateResultBean.
     */
    @GET("course/mycourse/{my_course_uuid}/activate/")
    Observable<BaseBean<CourseActivateResultBean>> getMyCourseActivate(@Path("my_course_uuid") String uuid);

    //我的评论
    @GET("comment/mycomment/")
    Observable<BaseBean<PageBean<CommentBean>>> getMyComments(@Query("q") String q,
                                                              @Query("page") int page,
                                                              @Query("size") int size);

    /**
     * course and subject are query strings omitted when null, while page and size are primitives
     * and always sent.
     */
    @GET("course/faq")
    Observable<BaseBean<PageBean<QuestionBean>>> getFaqList(@Query("course") String course,
                                                            @Query("subject") String subject,
                                                            @Query("page") int page,
                                                            @Query("size") int size);

    /*添加评价*/
    @POST("course/faq/{faq_id}/evaluations")
    Observable<BaseBean> addFaqEvaluation(@Path("faq_id") String id, @Body HashMap<String, Object> body);

    /*添加补充*/
    @POST("course/faq/{faq_id}/addition")
    Observable<BaseBean> addFaqAddition(@Path("faq_id") String id, @Body HashMap<String, String> body);

    /*创建faq*/
    @POST("course/faq")
    Observable<BaseBean> addFaq(@Body HashMap<String, Object> faqBodyBeanWrap, @Header("x-yt-dbp-pre") String pre,
                                @Header("x-yt-dbp-cus") String cus);


    /**
     * No parameters; the recommendations come back as a plain list.
     */
    @GET("course/mycourse/recommend/")
    Observable<BaseBean<List<CourseBean>>> getMyCourseRecommendList();

    /**
     * status is a primitive and always sent, while course_uuid drops out when null.
     */
    @GET("living/not_finished_living/")
    Observable<BaseBean<List<LiveCalendarBean>>> getMyLiveList(@Query("course_uuid") String uuid, @Query("status") int status);

    /**
     * Decodes the same StudyBean type as getMyCourseList and getMyCourseLivingInfo, from the
     * invalid child path.
     */
    @GET("course/mycourse/invalid")
    Observable<BaseBean<StudyBean>> getInvalidCourses();

    /**
     * Decodes the same StudyBean type as getMyCourseList, from course/mycourse/living.
     */
    @GET("course/mycourse/living")
    Observable<BaseBean<StudyBean>> getMyCourseLivingInfo();

    /**
     * Both filters are query strings and each drops out when null.
     */
    @GET("living/course/lesson_plan_list/")
    Observable<BaseBean<List<MyLivingPlanBean>>> lessonPlanList(@Query("course_uuid") String course_uuid, @Query("subject") String subject);

    /**
     * Takes the same filters as lessonPlanList; each element is the nested
     * ClassHoursConfirmBeanWrap.ClassHoursConfirmBean type.
     */
    @GET("living/course/class_hours_confirm_list/")
    Observable<BaseBean<List<ClassHoursConfirmBeanWrap.ClassHoursConfirmBean>>> classHoursConfirmList(@Query("course_uuid") String course_uuid,
                                                                                                        @Query("subject") String subject);

    /**
     * Here the course uuid is a path segment, unlike the query parameter used by the two list
     * calls above, so a null value throws.
     */
    @GET("living/course/class_hours_confirm_subject/{course_uuid}")
    Observable<BaseBean<List<CourseBean>>> classHoursConfirmSubjectList(@Path("course_uuid") String course_uuid);

    /**
     * The body is a Map of String to Object serialized to JSON; the compiler checks neither its
     * keys nor its values.
     */
    @POST("living/course/class_hours_confirm/")
    Observable<BaseBean> submitClassHoursConfirm(@Body Map<String, Object> body);

    /*添加作答*/
    @POST("course/papers/{paper_uuid}")
    Observable<BaseBean<ReportBean>> submitPaper(@Path("paper_uuid") String uuid,
                                                 @Body CourseTestBody body
    );


    /**
     * A GET on the same course/papers/{paper_uuid} path that submitPaper posts answers to. Each of
     * the seven filters is a String and is omitted when null.
     */
    @GET("course/papers/{paper_uuid}")
    Observable<BaseBean<StepTestBean>> getStepTest(@Path("paper_uuid") String uuid,
                                                   @Query("course") String course_id,
                                                   @Query("subject") String subject_id,
                                                   @Query("chapter") String chapter_id,
                                                   @Query("section") String section_id,
                                                   @Query("course_section") String course_section_id,
                                                   @Query("stage") String stage_id,
                                                   @Query("school") String school_id
    );

    /**
     * Same endpoint as getFamousMasterLiveList but without page and size, decoded into
     * ListWrapperBean instead of PageBean.
     */
    @GET("living/famous_master_living/list/")
    Observable<BaseBean<ListWrapperBean<TeacherLiveBean>>> getTeacherLiveList(@Query("living_status") int livingStatus,
                                                                              @Query("nopage") boolean nopage,
                                                                              @Query("year") int year, @Query("only_booked") int only_book,
                                                                              @Query("living_start_date") String startDate,
                                                                              @Query("subjects") String subject);

    /**
     * Same path as getHomeLive but with no year or cate_id; the response is decoded as a plain
     * list of TeacherLiveBean rather than a HomeLiveBean.
     */
    @GET("living/famous_master_living/")
    Observable<BaseBean<List<TeacherLiveBean>>> getTeacherLives();


    /**
     * year is always sent, and the series come back unpaged; getTeacherLiveSeriesList pages the
     * series/list/ child instead.
     */
    @GET("living/famous_master_living/series/")
    Observable<BaseBean<List<TeacherLiveseriesBean>>> getTeacherLiveSeries(@Query("year") int year);

    /**
     * page, size, year and only_booked are primitives and always sent, and subjects is omitted
     * when null.
     */
    @GET("living/famous_master_living/series/list/")
    Observable<BaseBean<PageBean<TeacherLiveseriesBean>>> getTeacherLiveSeriesList(@Query("page") int page,
                                                                                   @Query("size") int size,
                                                                                   @Query("year") int year,
                                                                                   @Query("only_booked") int only_book,
                                                                                   @Query("subjects") String subject);

    /**
     * 获取代金券适用课程 @param uuid  UUID 主键
     *
     * @return
     */
    @GET("course/coupon/{uuid}/scope/")
    Observable<BaseBean<CouponScopeBean>> getCouponScope(@Path("uuid") String uuid);

    /**
     * Pages the products in a coupon's scope; paginator, page and size are primitives and always
     * present.
     */
    @GET("course/coupon/{uuid}/scope/product/")
    Observable<BaseBean<PageBean<CourseBean>>> getCouponScopeProducts(@Path("uuid") String uuid,
                                                                      @Query("paginator") int paginator,
                                                                      @Query("page") int page,
                                                                      @Query("size") int size);

    /**
     * 领取优惠券（根据优惠券ID）
     *
     * @param coupon_id 优惠券ID
     * @return
     */
    @POST("course/coupon_receive/")
    Observable<BaseBean> receiveCoupon(@Header("x-yt-dbp-pre") String pre,
                                       @Header("x-yt-dbp-cus") String cus,
                                       @Body ReceiveIdBody coupon_id);

    /**
     * The uuid query is omitted when null, which requests areas with no parent filter.
     */
    @GET("base/areas")
    Observable<BaseBean<List<AreaBean>>> getAreas(@Query("uuid") String id);

    /**
     * Deletes an address named by the id in the path; no body is sent.
     */
    @DELETE("base/addresses/{addr_id}")
    Observable<BaseBean> deleteAddress(@Path("addr_id") String id);

    /**
     * The JsonObject body carries only the members the caller adds, so fields left out are not
     * sent.
     */
    @PUT("base/addresses/{addr_id}")
    Observable<BaseBean> modifyAddress(@Path("addr_id") String addressId,
                                       @Body JsonObject body);

    /**
     * is_default is a String and is omitted when null, which requests the list without that
     * filter.
     */
    @GET("base/addresses")
    Observable<BaseBean<AddressBean>> getAddressList(@Query("is_default") String isDefault);

    /**
     * Creates an address from an AddressBody and decodes one AddressBean.ResultsBean, the same
     * type getCourseAddress returns.
     */
    @POST("base/addresses")
    Observable<BaseBean<AddressBean.ResultsBean>> addAddress(@Body AddressBody body);

    //获取个人主页的数据
    @GET("app/my_home")
    Observable<BaseBean<MineInfoBean>> getMineInfo();

    //获取评论
    @GET("comment/comment_list/")
    Observable<BaseBean<PageBean<CommentBean>>> getCommentList(
            @Query("page") int page,
            @Query("size") int sixe,
            @Query("mc") String mc,
            @Query("subject") String subject,
            @Query("chapter_uuid") String chapterUuid,
            @Query("section_uuid") String sectionUuid,
            @Query("course_section_uuid") String courseSectionUuid,
            @Query("video_id") String video_id,
            @Query("sort_by") String sort_by
    );

    //获取评论详情
    @GET("comment/{comment_uuid}/")
    Observable<BaseBean<CommentBean>> getCommentDetail(@Path("comment_uuid") String commentUuid);

    //评论点赞
    @PUT("comment/{comment_uuid}/likes/")
    Observable<BaseBean<CommentZanBean>> addLike(@Path("comment_uuid") String commentUuid);

    //删除点赞
    @HTTP(method = "DELETE", path = "comment/{comment_uuid}/likes/", hasBody = true)
    Observable<BaseBean> deleteLike(@Path("comment_uuid") String commentUuid);

    //评论回复
    @GET("comment/{comment_uuid}/reply/")
    Observable<BaseBean<PageBean<CommentReplayBean>>> getCommentReplies(@Path("comment_uuid") String commentUuid, @Query("page") int page,
                                                                        @Query("size") int pageSize);

    //添加评论
    @POST("comment/add/")
    Observable<BaseBean> addComment(@Body HashMap<String, Object> map);

    //删除评论
    @HTTP(method = "DELETE", path = "comment/{comment_uuid}/", hasBody = true)
    Observable<BaseBean> deleteComment(@Path("comment_uuid") String commentUuid);

    //评论状态
    @GET("comment/allow_state/")
    Observable<BaseBean<AllowCommentBean>> getCommentState(@Query("mc") String course_uuid);

    /**
     * The user id fills the path; the result is a SpeakForbidenBean.
     */
    @GET("comment/user/{user_id}/status/")
    Observable<BaseBean<SpeakForbidenBean>> getSpeakState(@Path("user_id") String userId);

    //上报数据
    @POST("base/report/")
    Observable<BaseBean<Object>> report(@Header("x-yt-dbp-pre") String pre,
                                        @Header("x-yt-dbp-cus") String cus,
                                        @Body HashMap<String, Object> body);

    //上传小节内容
    @POST("app/section/customize/")
    Observable<BaseBean> submitCustomSection(@Body CustomSectionBody body,
                                             @Header("x-yt-dbp-pre") String pre,
                                             @Header("x-yt-dbp-cus") String cus);

    /**
     * No parameters; the result is a single TodayLivingBean.
     */
    @GET("course/mycourse/checkout_today_exists_living")
    Observable<BaseBean<TodayLivingBean>> getTodayLiving();

    //获取课程收货地址
    @GET("course/mycourse/{course_uuid}/address")
    Observable<BaseBean<AddressBean.ResultsBean>> getCourseAddress(@Path("course_uuid") String course_uuid);

    /**
     * No parameters; returns one SchoolInfoSectionBean.
     */
    @GET("app/section/school_info/")
    Observable<BaseBean<SchoolInfoSectionBean>> getSchoolInfoSection();

    //修改课程收货地址
    @POST("course/mycourse/{mycourse_uuid}/address")
    Observable<BaseBean> modifyCourseAddress(@Path("mycourse_uuid") String mycourse_uuid,
                                             @Body JsonObject body);

    /**
     * The order number fills the path, is_cart is a primitive boolean written as true or false,
     * and each header is dropped when null.
     */
    @GET("course/order_no/{order_no}")
    Observable<BaseBean<OrderSuccessBean>> getOrderSuccess(@Path("order_no") String order_no,
                                                           @Query("is_cart") boolean is_cart,
                                                           @Header("x-yt-dbp-pre") String pre,
                                                           @Header("x-yt-dbp-cus") String cus);

    /**
     * No parameters; returns a ShowReadPointBean.
     */
    @GET("base/feedbacks/see/")
    Observable<BaseBean<ShowReadPointBean>> getRedPoint();

    /**
     * The uuid fills the path and returns one ClassHoursConfirmDetailBean.
     */
    @GET("living/course/class_hours_confirm_detail/{uuid}/")
    Observable<BaseBean<ClassHoursConfirmDetailBean>> getClassHoursConfirmDetail(@Path("uuid") String uuid);

    /**
     * The my-course uuid fills the path, and the books come back as a plain list.
     */
    @GET("course/mycourse/{mycourse_uuid}/books/")
    Observable<BaseBean<List<MyBookBean>>> getMyCourseBooks(@Path("mycourse_uuid") String mycourse_uuid);

    /**
     * Reads the sent/books/ child of the same my-course path as getMyCourseBooks.
     */
    @GET("course/mycourse/{mycourse_uuid}/sent/books/")
    Observable<BaseBean<List<HasSendBookBean>>> getHasSendBookList(@Path("mycourse_uuid") String mycourse_uuid);

    //获取一对一资料
    @GET("course/mycourse/{course_id}/oto/material")
    Observable<BaseBean<List<OTOResBean>>> getOtoMaterials(@Path("course_id") String courseId,
                                                           @Query("outline_tp") String outline_tp);


    /**
     * Posts to course/coupon_receive/ like receiveCoupon, with the same body type and headers in a
     * different parameter order, so both send identical requests for identical values.
     */
    @POST("course/coupon_receive/")
    Observable<BaseBean> receiveCouponById(@Body ReceiveIdBody body,
                                           @Header("x-yt-dbp-pre") String pre,
                                           @Header("x-yt-dbp-cus") String cus);

    /**
     * A POST with no body: the course uuid rides in the path and the header pair in headers, and
     * Retrofit supplies an empty request body.
     */
    @POST("course/{uuid}/customize/consult/")
    Observable<BaseBean> consultCustomize(@Header("x-yt-dbp-pre") String pre,
                                          @Header("x-yt-dbp-cus") String cus,
                                          @Path("uuid") String cource_uuid);

    /**
     * Reads the course behind a code with GET; activateCode posts to the same path.
     */
    @GET("course/codes/{code_id}")
    Observable<BaseBean<CourseBean>> getCodeCourse(@Path("code_id") String codeId);

    /**
     * A bodyless POST on the code path; Retrofit sends an empty request body, and the result is a
     * CodeSuccessBean.
     */
    @POST("course/codes/{code_id}")
    Observable<BaseBean<CodeSuccessBean>> activateCode(@Path("code_id") String codeId);

    /**
     * Reads the gift course with GET; claimSchoolGift posts to the same path without a body.
     */
    @GET("account/school/gift/")
    Observable<BaseBean<ExamCompleteGiftCourseBean>> getGiftCourse();

    /**
     * A POST with no body or parameters on account/school/gift/, returning raw BaseBean.
     */
    @POST("account/school/gift/")
    Observable<BaseBean> claimSchoolGift();

    /**
     * Posts a CourseBody as JSON with the header pair to the product/receive/ child of the school
     * gift path.
     */
    @POST("account/school/gift/product/receive/")
    Observable<BaseBean> receiveSchoolGiftProduct(@Header("x-yt-dbp-pre") String pre,
                                                  @Header("x-yt-dbp-cus") String cus,
                                                  @Body CourseBody body);

    /**
     * No parameters; returns an OwnedBean from the check_owned/ child of the school gift path.
     */
    @GET("account/school/gift/check_owned/")
    Observable<BaseBean<OwnedBean>> checkCouponCourse();

    /**
     * The series uuid fills the path under living/famous_master_living/series/.
     */
    @GET("living/famous_master_living/series/{uuid}/")
    Observable<BaseBean<TeachLivingDetailBean>> getTeacherLiveDetail(@Path("uuid") String seriesId);

    /**
     * The my-course uuid fills the path, and the result is a QcodeAddBean.
     */
    @GET("course/mycourse/{my_course_uuid}/check_huituoke/")
    Observable<BaseBean<QcodeAddBean>> checkHuituoke(@Path("my_course_uuid") String my_course_uuid);

    /**
     * Both ids are path segments, and each throws when null; selectDirectSchool posts to the
     * school/ sibling of this social/ path.
     */
    @GET("course/direct/{mycourse_id}/{subject_uuid}/social/")
    Observable<BaseBean<SocialBean>> getDirectSocial(@Path("mycourse_id") String mycourse_id,
                                                     @Path("subject_uuid") String subject_uuid);

    /**
     * Posts a SelectSchoolBody under the same mycourse and subject path as getDirectSocial and
     * decodes the same SocialBean type.
     */
    @POST("course/direct/{mycourse_id}/{subject_uuid}/school/")
    Observable<BaseBean<SocialBean>> selectDirectSchool(@Path("mycourse_id") String mycourse_id,
                                                        @Path("subject_uuid") String subject_uuid,
                                                        @Body SelectSchoolBody body);

    //初始化阿里云sts鉴权
    @GET("base/sts")
    Observable<BaseBean<StsTokenBean>> getStsToken();
}
