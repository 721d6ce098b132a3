/*
 * Declares the Retrofit endpoint contract the app uses to talk to its backend for courses, orders,
 * the shopping trolley, coupons, study services, messages and account data. Each interface method
 * maps one HTTP verb and relative path onto a typed reply wrapped in BaseBean. Every interface
 * method ends in a Continuation parameter and returns Object, which Retrofit treats as a Kotlin
 * suspend call: the calling coroutine suspends until the response body has been converted, then
 * resumes with it. Path, query, header, field and body annotations decide where each argument
 * lands in the request. The nested DefaultImpls holder has static bridges that fill in default
 * arguments chosen by a bit mask and then call the matching interface method, so a caller that
 * leaves out trailing values still reaches the same endpoint.
 */
package com.melrevex.fxvip.api;

import com.melrevex.fxvip.analytics.server.ServerAnalyticsUploadRequest;
import com.melrevex.fxvip.analytics.server.ServerAnalyticsUploadResult;
import com.melrevex.fxvip.bean.AdsBean;
import com.melrevex.fxvip.bean.AreaBean;
import com.melrevex.fxvip.bean.BannerBean;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.BottomItemBean;
import com.melrevex.fxvip.bean.CancelReansonBean;
import com.melrevex.fxvip.bean.ChangeCourseDetailBean;
import com.melrevex.fxvip.bean.CheckOrderBean;
import com.melrevex.fxvip.bean.CheckPaymentBean;
import com.melrevex.fxvip.bean.ChickenSoupBean;
import com.melrevex.fxvip.bean.CodeSailCourseBean;
import com.melrevex.fxvip.bean.CodeSuccessBean;
import com.melrevex.fxvip.bean.CollegeListItemBean;
import com.melrevex.fxvip.bean.CombinationDetailBean;
import com.melrevex.fxvip.bean.CommentMessageBean;
import com.melrevex.fxvip.bean.CouponListBean;
import com.melrevex.fxvip.bean.CouponScopeBean;
import com.melrevex.fxvip.bean.CourseBean;
import com.melrevex.fxvip.bean.CourseDetailBean;
import com.melrevex.fxvip.bean.CourseSkuYearBean;
import com.melrevex.fxvip.bean.CourseStepBean;
import com.melrevex.fxvip.bean.DiscountBean;
import com.melrevex.fxvip.bean.EmptyBean;
import com.melrevex.fxvip.bean.FeedBackListBean;
import com.melrevex.fxvip.bean.FeedbackBean;
import com.melrevex.fxvip.bean.FisherFormCheckBean;
import com.melrevex.fxvip.bean.GradeInfoBean;
import com.melrevex.fxvip.bean.GroupOrderBean;
import com.melrevex.fxvip.bean.HomeShowPopupBean;
import com.melrevex.fxvip.bean.HomeYearBean;
import com.melrevex.fxvip.bean.HotwordBean;
import com.melrevex.fxvip.bean.IdentyOrAgreeBean;
import com.melrevex.fxvip.bean.IsAgreementBean;
import com.melrevex.fxvip.bean.ListWrapperBean;
import com.melrevex.fxvip.bean.LoginBean;
import com.melrevex.fxvip.bean.MajorListItemBean;
import com.melrevex.fxvip.bean.MaxUpgradationCourseBean;
import com.melrevex.fxvip.bean.MessageBean;
import com.melrevex.fxvip.bean.MessageDetailBean;
import com.melrevex.fxvip.bean.MessageUnreadBadgeTip;
import com.melrevex.fxvip.bean.MineInfoBean;
import com.melrevex.fxvip.bean.ModifyAddressResponse;
import com.melrevex.fxvip.bean.MyCourseDetailBean;
import com.melrevex.fxvip.bean.NewMemberSubjectBean;
import com.melrevex.fxvip.bean.NewMemberYearBean;
import com.melrevex.fxvip.bean.OpenClassifyBean;
import com.melrevex.fxvip.bean.OrderBean;
import com.melrevex.fxvip.bean.OrderDetailBean;
import com.melrevex.fxvip.bean.OrderSuccessBean;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.bean.PayTypeBean;
import com.melrevex.fxvip.bean.ProCourseBean;
import com.melrevex.fxvip.bean.ProvinceBean;
import com.melrevex.fxvip.bean.RealResponse;
import com.melrevex.fxvip.bean.ReasonBean;
import com.melrevex.fxvip.bean.ReceiveDiscountResultBean;
import com.melrevex.fxvip.bean.RefundDetailBean;
import com.melrevex.fxvip.bean.SailBean;
import com.melrevex.fxvip.bean.ServiceRedPointResponse;
import com.melrevex.fxvip.bean.SettingBean;
import com.melrevex.fxvip.bean.ShowReadPointBean;
import com.melrevex.fxvip.bean.SocialBean;
import com.melrevex.fxvip.bean.SocialInfoBean;
import com.melrevex.fxvip.bean.StudentIdentityInfoBean;
import com.melrevex.fxvip.bean.StudyBean;
import com.melrevex.fxvip.bean.TeacherLiveBean;
import com.melrevex.fxvip.bean.UnpaidOrderBean;
import com.melrevex.fxvip.bean.UserBean;
import com.melrevex.fxvip.bean.UserNCEEInfoBean;
import com.melrevex.fxvip.bean.VideoInfoBean;
import com.melrevex.fxvip.bean.badge.BadgeBean;
import com.melrevex.fxvip.bean.badge.BadgeClaimRequest;
import com.melrevex.fxvip.bean.body.CancelReturnBody;
import com.melrevex.fxvip.bean.body.CodeBody;
import com.melrevex.fxvip.bean.body.CollectBody;
import com.melrevex.fxvip.bean.body.ConfirmOrderBody;
import com.melrevex.fxvip.bean.body.ConfirmReceiptBody;
import com.melrevex.fxvip.bean.body.FeedbackBody;
import com.melrevex.fxvip.bean.body.ModifyPhoneBody;
import com.melrevex.fxvip.bean.body.ProductConfirmOrderBody;
import com.melrevex.fxvip.bean.body.ReceiveIdsBody;
import com.melrevex.fxvip.bean.body.ReservationBody;
import com.melrevex.fxvip.bean.body.ShoppingTrolleyModifyAddressRequest;
import com.melrevex.fxvip.bean.body.ShoppingTrolleyOrderRequest;
import com.melrevex.fxvip.bean.body.ShoppingTrolleySelectCouponRequest;
import com.melrevex.fxvip.bean.body.TourServiceNotificationFinishBody;
import com.melrevex.fxvip.bean.body.UnbindRealNameBody;
import com.melrevex.fxvip.bean.body.VideoBody;
import com.melrevex.fxvip.bean.cart.AddCartRequest;
import com.melrevex.fxvip.bean.cart.CartClearLoseRequest;
import com.melrevex.fxvip.bean.cart.CartEditQuantityRequest;
import com.melrevex.fxvip.bean.cart.CartItemBean;
import com.melrevex.fxvip.bean.cart.CartQuantityBean;
import com.melrevex.fxvip.bean.cart.CartSelectAllOrNoneRequest;
import com.melrevex.fxvip.bean.cart.CartSelectCommodityRequest;
import com.melrevex.fxvip.bean.cart.CartSelectedItemBean;
import com.melrevex.fxvip.bean.checkout.CheckoutModifyAddressBody;
import com.melrevex.fxvip.bean.checkout.CheckoutTemplateResponse;
import com.melrevex.fxvip.bean.course.CourseDetailOutlineBean;
import com.melrevex.fxvip.bean.entity.AboutBean;
import com.melrevex.fxvip.bean.entity.CourseActivateResultBean;
import com.melrevex.fxvip.bean.fxwl.NCEETimeLineBean;
import com.melrevex.fxvip.bean.fywj.FywjQuickFilterBean;
import com.melrevex.fxvip.bean.fyyx.FyyxCourseBean;
import com.melrevex.fxvip.bean.home.HomeRecommendationGroupBean;
import com.melrevex.fxvip.bean.home.HomeWelfareBean;
import com.melrevex.fxvip.bean.order.FywjOrderListRedPointBean;
import com.melrevex.fxvip.bean.order.OrderBrandBean;
import com.melrevex.fxvip.bean.order.OrderContractServiceBean;
import com.melrevex.fxvip.bean.product.BundleProductSkuBean;
import com.melrevex.fxvip.bean.product.CheckProductBody;
import com.melrevex.fxvip.bean.product.ProductDetailBean;
import com.melrevex.fxvip.bean.product.ProductSkuBean;
import com.melrevex.fxvip.bean.vip.AdmissionPlanBean;
import com.melrevex.fxvip.bean.vip.AdmittedCollegeBean;
import com.melrevex.fxvip.bean.vip.CourseServiceBean;
import com.melrevex.fxvip.bean.vip.MajorScoreLineBean;
import com.melrevex.fxvip.bean.vip.OverTimeServiceBean;
import com.melrevex.fxvip.bean.vip.SchoolInfo;
import com.melrevex.fxvip.bean.vip.SchoolScoreLineBean;
import com.melrevex.fxvip.bean.vip.ServiceCollegeInfoBean;
import com.melrevex.fxvip.bean.vip.ServiceDetailBean;
import com.melrevex.fxvip.bean.vip.ServiceListBean;
import com.melrevex.fxvip.bean.vip.ServiceProcessPlanFormBean;
import com.melrevex.fxvip.bean.vip.ServiceStageBean;
import com.melrevex.fxvip.bean.vip.ServiceUploadCollegeBody;
import com.melrevex.fxvip.bean.vip.ServiceUploadNCEEScoreBody;
import com.melrevex.fxvip.bean.vip.ServiceUploadedScoreBean;
import com.melrevex.fxvip.bean.wechat.QwCustomerAcquisitionEntryVisibilityBean;
import com.melrevex.fxvip.bean.wechat.QwCustomerAcquisitionLinkBean;
import com.melrevex.fxvip.utils.SensorsDataUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmSuppressWildcards;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * When handed to Retrofit.create, this interface gets a runtime implementation, and each relative
 * path without a leading slash resolves against that Retrofit instance's base URL. Several
 * endpoints share a path and differ only by verb or body. account/auth/user/info is read by
 * getUserInfo and written by both updateUserInfo and modifyPhone. shopping_trolley/checkout is
 * posted with no body by checkoutShoppingTrolley and with an AddCartRequest by addCartAndCheckout.
 * Each method that takes the x-yt-dbp-pre and x-yt-dbp-cus headers has a DefaultImpls bridge that
 * supplies them when the caller omits them.
 */
public interface ApiServiceKT {
    /**
     * 公开课分类数据
     */
    @GET("course/public_classify/")
    Object getPublicClassify(@Nullable @Query("year") Integer year, @NotNull Continuation<? super BaseBean<List<OpenClassifyBean>>> $completion);

    /**
     * 组合课详情
     */
    @GET("course/combination/info/{uuid}")
    Object getCombinationDetail(@NotNull @Path("uuid") String uuid, @NotNull Continuation<? super BaseBean<CombinationDetailBean>> $completion);

    /**
     * 获取服务列表
     */
    @GET("service/process/list/")
    Object getServiceList(@NotNull Continuation<? super BaseBean<List<ServiceListBean>>> $completion);

    /**
     * 全选/反选 该列表
     */
    @POST("shopping_trolley/select_all_or_none")
    Object selectAllOrNoneShoppingTrolley(@NotNull @Body CartSelectAllOrNoneRequest body, @NotNull Continuation<? super BaseBean<CartSelectedItemBean>> $completion);

    /**
     * 场外产品提交订单
     */
    @POST("product/order")
    Object submitProductOrder(@Nullable @Body ProductConfirmOrderBody body, @NotNull Continuation<? super BaseBean<CheckPaymentBean>> $completion);

    /**
     * 上传查询学历网信息
     */
    @POST("service/process/education/{step_id}/network/{course_id}/score/")
    Object uploadEducationScore(@NotNull @Path("step_id") String stepId, @NotNull @Path("course_id") String courseId, @NotNull @Body ServiceUploadNCEEScoreBody body, @NotNull Continuation<? super BaseBean<?>> $completion);

    /**
     * 获取用户信息
     */
    @GET("account/auth/user/info")
    Object getUserInfo(@NotNull Continuation<? super BaseBean<UserBean>> $completion);

    /**
     * 获取学历网信息
     */
    @GET("account/college/info/detail/")
    Object getUserNCEEInfo(@Header("token") @Nullable String token, @NotNull Continuation<? super BaseBean<UserNCEEInfoBean>> $completion);

    /**
     * 获取支付方式
     */
    @GET("course/payment/way/")
    Object getPaymentWays(@NotNull @Query("number") String number, @NotNull Continuation<? super BaseBean<List<PayTypeBean>>> $completion);

    /**
     * 获取服务列表
     */
    @GET("service/process/")
    Object getCourseServiceList(@NotNull Continuation<? super BaseBean<List<CourseServiceBean>>> $completion);

    /**
     * 首页福利
     */
    @GET("app/welfare/")
    Object getHomeWelfare(@NotNull Continuation<? super BaseBean<HomeWelfareBean>> $completion);

    /**
     * 新版优惠券选择
     */
    @POST("course/checkout/{checkout_id}/select_coupon_new/")
    Object selectCouponNew(@Nullable @Path("checkout_id") String checkoutId, @Nullable @Body JsonObject body, @NotNull Continuation<? super BaseBean<CheckOrderBean.DetailBean>> $completion);

    /**
     * 新商品sku数据
     */
    @GET("course/new/product/sku/{uuid}")
    Object getCourseSkuNew(@NotNull @Path("uuid") String uuid, @Nullable @Query("combination_id") String combinationId, @Nullable @Query("course_num") String courseNum, @NotNull Continuation<? super BaseBean<List<CourseSkuYearBean>>> $completion);

    /**
     * 课程目录
     */
    @GET("course/new/")
    Object getProductList(@NotNull @Query("nav") String type, @Query("page") int page, @Query("year") int year, @NotNull Continuation<? super BaseBean<PageBean<CourseBean>>> $completion);

    /**
     * 获取场外商品详情
     */
    @GET("course/details/physical/item/{product_id_or_number}/")
    Object getPhysicalProductDetail(@NotNull @Path("product_id_or_number") String id, @NotNull Continuation<? super BaseBean<ProductDetailBean>> $completion);

    /**
     * 课程目录 推荐分组
     */
    @GET("course/recommendation_group/")
    Object getRecommendationGroups(@NotNull Continuation<? super BaseBean<List<HomeRecommendationGroupBean>>> $completion);

    /**
     * 确认课程协议
     */
    @GET("course/{product_uuid}/agreement/confirm/")
    Object confirmCourseAgreement(@Nullable @Path("product_uuid") String productUuid, @NotNull Continuation<? super BaseBean<?>> $completion);

    /**
     * 查询通知详情
     */
    @GET("base/notices/detail")
    Object getMessageDetail(@Query("page") int page, @Nullable @Query("index") String index, @NotNull Continuation<? super BaseBean<MessageDetailBean>> $completion);

    /**
     * 上传高校录取数据
     */
    @POST("service/process/admission/{step_id}/school/{course_id}/")
    Object uploadAdmissionSchool(@NotNull @Path("step_id") String stepId, @NotNull @Path("course_id") String courseId, @NotNull @Body ServiceUploadCollegeBody body, @NotNull Continuation<? super BaseBean<?>> $completion);

    /**
     * 根据订单号发起支付
     */
    @POST("course/myorder/{number}/pay")
    Object payOrderByNumber(@Nullable @Path("number") String number, @Nullable @Body JsonObject body, @Nullable @Header("x-yt-dbp-pre") String dbpPre, @Nullable @Header("x-yt-dbp-cus") String dbpCus, @NotNull Continuation<? super BaseBean<CheckPaymentBean>> $completion);

    /**
     * 查询地址列表
     */
    @GET("product/myaddress-list")
    Object getAddressList(@NotNull Continuation<? super BaseBean<PageBean<ModifyAddressResponse>>> $completion);

    /**
     * 添加商品到购物车
     */
    @POST("shopping_trolley/add")
    Object addToShoppingTrolley(@NotNull @Body AddCartRequest body, @NotNull Continuation<? super BaseBean<?>> $completion);

    /**
     * 选课列表
     */
    @GET("course/combination/list/")
    Object getProCourseList(@Query("page") int page, @Query("size") int size, @Nullable @Query("year") Integer year, @NotNull Continuation<? super BaseBean<PageBean<ProCourseBean>>> $completion);

    /**
     * 根据 issue_id 获取社交信息
     */
    @GET("huituoke/code/")
    Object getSocialCode(@NotNull @Query("issue_id") String issueId, @NotNull Continuation<? super BaseBean<SocialBean>> $completion);

    /**
     * 名师直播
     */
    @GET("living/famous_master_living/")
    Object getFamousMasterLiving(@NotNull Continuation<? super BaseBean<List<TeacherLiveBean>>> $completion);

    /**
     * 获取志愿服务规划表单
     */
    @GET("service/process/{step_id}/volunteer/{course_id}/")
    Object getVolunteerPlanForm(@NotNull @Path("step_id") String stepId, @NotNull @Path("course_id") String courseId, @NotNull Continuation<? super BaseBean<ServiceProcessPlanFormBean>> $completion);

    /**
     * 意见反馈红点
     */
    @GET("base/feedbacks/see/")
    Object getShowReadPoint(@NotNull Continuation<? super BaseBean<ShowReadPointBean>> $completion);

    /**
     * 我的意见反馈 - 反馈提交记录
     */
    @GET("base/feedback_list")
    Object getFeedbackList(@Query("page") int page, @Query("size") int size, @NotNull Continuation<? super BaseBean<PageBean<FeedBackListBean>>> $completion);

    /**
     * 确认收货
     */
    @POST("product/confirm-receipt")
    Object confirmReceipt(@NotNull @Body ConfirmReceiptBody body, @NotNull Continuation<? super BaseBean<?>> $completion);

    /**
     * 志愿规划选择专业（专业名称列表）
     */
    @GET("service/process/dim/major/list/")
    Object getMajorNameList(@Nullable @Query("major_name") String majorName, @NotNull Continuation<? super BaseBean<List<String>>> $completion);

    /**
     * 获取政治科目视频
     */
    @FormUrlEncoded
    @POST("course/mycourse/{course_id}/subject/{subject}/politics/videos/")
    Object getPoliticsVideos(@Nullable @Path("course_id") String courseId, @Nullable @Path("subject") String subject, @NotNull @Field("data") String data, @NotNull Continuation<? super BaseBean<List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean>>> $completion);

    /**
     * 商品预下单（checkout流程）
     */
    @POST("product/checkout")
    Object checkProductOrder(@NotNull @Body CheckProductBody body, @NotNull Continuation<? super BaseBean<CheckOrderBean>> $completion);

    /**
     * 修改个人信息
     */
    @PUT("account/auth/user/info")
    Object updateUserInfo(@NotNull @Body HashMap<String, String> body, @NotNull Continuation<? super BaseBean<UserBean>> $completion);

    /**
     * 优惠券列表
     */
    @GET("course/user_coupons_all/")
    Object getCouponList(@Query("order_by") int orderBy, @NotNull Continuation<? super BaseBean<List<CouponListBean>>> $completion);

    /**
     * 查询授权信息
     */
    @GET("account/socials")
    Object getSocialAccounts(@NotNull Continuation<? super BaseBean<List<SocialInfoBean>>> $completion);

    /**
     * 用户同意转课申请
     */
    @POST("course-exchange/user-agree")
    Object agreeCourseExchange(@NotNull @Body JsonObject body, @NotNull Continuation<? super BaseBean<RefundDetailBean>> $completion);

    /**
     * 商品确认下单
     */
    @POST("course/{uuid}/checkout")
    Object checkCourseOrder(@Nullable @Path("uuid") String uuid, @Nullable @Body JsonObject body, @NotNull Continuation<? super BaseBean<CheckOrderBean>> $completion);

    /**
     * 全选/反选 某个商品
     */
    @POST("shopping_trolley/select/commodity")
    Object selectShoppingTrolleyCommodity(@NotNull @Body CartSelectCommodityRequest body, @NotNull Continuation<? super BaseBean<CartSelectedItemBean>> $completion);

    /**
     * 搜索课程
     *
     * @param q              搜索关键词
     * @param isActiveSearch 是否主动搜索
     */
    @GET("course/search/")
    Object getCourseSearch(@Nullable @Query("q") String q, @Query("is_active_search") int isActiveSearch, @Query("page") int page, @Query("size") int size, @Nullable @Header("x-yt-dbp-pre") String dbpPre, @Nullable @Header("x-yt-dbp-cus") String dbpCus, @NotNull Continuation<? super BaseBean<PageBean<CourseBean>>> $completion);

    /**
     * 场外预约通知
     */
    @POST("course/reservation/")
    Object submitReservation(@NotNull @Body ReservationBody body, @NotNull Continuation<? super BaseBean<?>> $completion);

    /**
     * 修改购物车中sku地址
     */
    @POST("shopping_trolley/modify_address")
    Object modifyShoppingTrolleyAddress(@NotNull @Body ShoppingTrolleyModifyAddressRequest body, @NotNull Continuation<? super BaseBean<CheckOrderBean>> $completion);

    /**
     * 获取快捷筛选列表
     */
    @GET("course/classify_deploy/")
    Object getFywjQuickFilters(@NotNull Continuation<? super BaseBean<List<FywjQuickFilterBean>>> $completion);

    /**
     * 获取场外下单品牌列表
     */
    @GET("product/brand-list")
    Object getOrderBrands(@NotNull Continuation<? super BaseBean<List<OrderBrandBean>>> $completion);

    /**
     * 获取首页热销
     */
    @GET("course/home_page/hot_sale/")
    Object getFywjHotSaleHome(@NotNull @Query("tag") String tag, @NotNull Continuation<? super BaseBean<List<CourseBean>>> $completion);

    /**
     * 场外商品详情
     */
    @GET("product/detail/{product_id}")
    Object getProductDetail(@NotNull @Path("product_id") String productId, @Nullable @Header("token") String token, @NotNull Continuation<? super BaseBean<ProductDetailBean>> $completion);

    /**
     * 获取已上传高考成绩
     */
    @GET("service/process/watch/{step_id}/education/network/{course_id}/score/")
    Object getUploadedScore(@NotNull @Path("step_id") String stepId, @NotNull @Path("course_id") String courseId, @NotNull Continuation<? super BaseBean<ServiceUploadedScoreBean>> $completion);

    /**
     * 直播课分页列表
     */
    @GET("living/famous_master_living/list/")
    Object getTeacherLivePage(@Query("nopage") boolean nopage, @Query("page") int page, @Query("size") int size, @NotNull Continuation<? super BaseBean<PageBean<TeacherLiveBean>>> $completion);

    /**
     * 学习页过期课程
     */
    @GET("course/mycourse/invalid")
    Object getInvalidCourses(@Nullable @Query("my_course_type") String myCourseType, @NotNull Continuation<? super BaseBean<StudyBean>> $completion);

    /**
     * 绑定社交账号
     */
    @FormUrlEncoded
    @POST("account/socials")
    Object bindSocialAccount(@Nullable @Field("openid") String openid, @Nullable @Field("provider") String provider, @Nullable @Field("extra_data") String extraData, @NotNull Continuation<? super BaseBean<?>> $completion);

    /**
     * 取消收藏
     */
    @DELETE("course/mycollect/")
    Object cancelCollect(@Nullable @Header("x-yt-dbp-pre") String dbpPre, @Nullable @Header("x-yt-dbp-cus") String dbpCus, @Nullable @Query("course") String course, @Nullable @Query("chapter") String chapter, @Nullable @Query("section") String section, @Nullable @Query("course_section") String courseSection, @Nullable @Query("subject") String subject, @Nullable @Query("school") String school, @NotNull Continuation<? super BaseBean<?>> $completion);

    /**
     * 获取高校历年分数
     */
    @GET("school/score_line/school/")
    Object getSchoolScoreLines(@NotNull @QueryMap Map<String, String> param, @NotNull Continuation<? super BaseBean<List<SchoolScoreLineBean>>> $completion);

    /**
     * 获取过期服务
     */
    @GET("service/process/invalidservice")
    Object getOverTimeServices(@NotNull Continuation<? super BaseBean<List<OverTimeServiceBean>>> $completion);

    /**
     * 解绑实名制
     */
    @POST("account/unbind/student/auth/")
    Object unbindRealName(@NotNull @Body UnbindRealNameBody body, @NotNull Continuation<? super BaseBean<?>> $completion);

    /**
     * 查询订单列表
     */
    @GET("course/myorder")
    Object getOrderList(@Query("paginator") int paginator, @Nullable @Query("status") String paymentStatus, @Query("page") int page, @Nullable @Query("brand_name") String brandName, @Nullable @Query("brand_uuid") String brandUuid, @Nullable @Query("is_evaluate") Integer isEvaluate, @Nullable @Query("after_sale") Integer afterSale, @NotNull Continuation<? super BaseBean<PageBean<OrderBean>>> $completion);

    /**
     * 查询售后订单列表
     */
    @GET("course/after_sales/service/list/")
    Object getAfterSaleOrders(@Query("page") int page, @Nullable @Query("brand_name") String brandName, @Nullable @Query("brand_uuid") String brandUuid, @NotNull Continuation<? super BaseBean<PageBean<OrderBean>>> $completion);

    /**
     * 查询通知红点标识
     */
    @GET("base/news/red/")
    Object getUnreadMessageBadge(@NotNull Continuation<? super BaseBean<MessageUnreadBadgeTip>> $completion);

    /**
     * 获取客资采集入口短链
     */
    @GET("app/pre_sales_service_link/")
    Object getPreSalesServiceLink(@Query("entry") int entry, @Nullable @Query("entry_params") String entryParams, @NotNull Continuation<? super BaseBean<QwCustomerAcquisitionLinkBean>> $completion);

    /**
     * 获取最大升级课程
     */
    @GET("course/max/upgradation/course/")
    Object getMaxUpgradationCourse(@NotNull Continuation<? super BaseBean<MaxUpgradationCourseBean>> $completion);

    /**
     * 获取服务模块列表
     */
    @GET("service/process/{step_id}/step/{course_id}/")
    Object getServiceStages(@NotNull @Path("step_id") String stepId, @NotNull @Path("course_id") String courseId, @NotNull Continuation<? super BaseBean<List<ServiceStageBean>>> $completion);

    /**
     * Lists codes with a plain GET and no parameters. The course/codes prefix is shared with
     * getSailCourseDetail (GET) and submitCode (POST), which both append a code_id path segment,
     * so a change to this prefix must be made in all three places.
     */
    @GET("course/codes")
    Object getSailCodes(@NotNull Continuation<? super BaseBean<List<SailBean>>> $completion);

    /**
     * 搜索专业
     */
    @GET("school/rank_interval/search/")
    Object searchMajors(@Nullable @Query("major_name") String query, @Query("size") int size, @NotNull Continuation<? super BaseBean<List<MajorListItemBean>>> $completion);

    /**
     * 课程目录
     */
    @GET("course/new/?paginator=1")
    Object getCourseList(@Query("nav") int type, @Query("page") int page, @Nullable @Query("year") Integer year, @NotNull Continuation<? super BaseBean<PageBean<CourseBean>>> $completion);

    /**
     * 获取子订单列表
     */
    @POST("course/sub_product/order/list/")
    Object getSubProductOrderList(@NotNull Continuation<? super BaseBean<Object>> $completion);

    /**
     * 获取订单成功后信息
     *
     * @param isCart 是否从购物车来
     */
    @GET("course/order_no/{order_no}")
    Object getOrderSuccessInfo(@Nullable @Path("order_no") String orderNo, @Nullable @Header("x-yt-dbp-pre") String dbpPre, @Nullable @Header("x-yt-dbp-cus") String dbpCus, @Query("is_cart") boolean isCart, @NotNull Continuation<? super BaseBean<OrderSuccessBean>> $completion);

    /**
     * 解绑授权信息
     */
    @DELETE("account/socials")
    Object unbindSocialAccount(@Nullable @Query("provider") String provider, @NotNull Continuation<? super BaseBean<?>> $completion);

    /**
     * 关于
     */
    @GET("base/about-us")
    Object getAboutUs(@NotNull Continuation<? super BaseBean<AboutBean>> $completion);

    /**
     * 我的页广告
     */
    @GET("base/ads/my_home_page/")
    Object getHomeAds(@NotNull Continuation<? super BaseBean<List<AdsBean>>> $completion);

    /**
     * 校验表单是否展示
     */
    @POST("app/fisher/form/check/")
    Object checkFisherForm(@NotNull Continuation<? super BaseBean<FisherFormCheckBean>> $completion);

    /**
     * 用户拒绝转课申请
     */
    @POST("course-exchange/user-reject")
    Object rejectCourseExchange(@NotNull @Body JsonObject body, @NotNull Continuation<? super BaseBean<RefundDetailBean>> $completion);

    /**
     * 上传视频时间
     *
     * @param coures_id      课程uuid
     * @param subject        科目
     * @param course_section 课件uuid
     */
    @POST("course/mycourse/record")
    Object uploadVideoTime(@Nullable @Query("course_id") String coures_id, @Nullable @Query("subject") String subject, @Nullable @Query("course_section") String course_section, @Nullable @Body VideoBody body, @Nullable @Header("x-yt-dbp-pre") String dbpPre, @Nullable @Header("x-yt-dbp-cus") String dbpCus, @NotNull @Query("direct_school") String isDirectSchool, @Nullable @Header("token") String token, @NotNull Continuation<? super BaseBean<?>> $completion);

    /**
     * 全局配置
     */
    @GET("app/global_settings/")
    Object getGlobalSettings(@NotNull Continuation<? super BaseBean<SettingBean>> $completion);

    /**
     * 下单页修改地址
     */
    @POST("course/checkout/{checkout_id}/modify_address/")
    Object modifyCheckoutAddress(@NotNull @Path("checkout_id") String checkoutId, @NotNull @Body CheckoutModifyAddressBody body, @NotNull Continuation<? super BaseBean<CheckOrderBean.DetailBean>> $completion);

    /**
     * 判断是否需要实名制认证
     */
    @GET("account/course/check/real/")
    Object getRealNameCheck(@NotNull Continuation<? super BaseBean<RealResponse>> $completion);

    /**
     * 获取课件视频列表
     */
    @GET("course/{uuid}/subjects/{subject_uuid}/sections/{section_uuid}/videos")
    Object getSectionVideos(@Nullable @Path("uuid") String uuid, @Nullable @Path("subject_uuid") String subject_uuid, @Nullable @Path("section_uuid") String section_uuid, @Nullable @Query("direct_school") String directSchool, @NotNull @Query("in_collection") String in_collection, @NotNull Continuation<? super BaseBean<List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean>>> $completion);

    /**
     * 上传打点事件
     */
    @POST("event/track/new/")
    Object uploadAnalyticsEvents(@NotNull @Body ServerAnalyticsUploadRequest body, @NotNull Continuation<? super BaseBean<ServerAnalyticsUploadResult>> $completion);

    /**
     * 修改学历网信息
     */
    @POST("account/college/info/")
    Object updateCollegeInfo(@NotNull @Body HashMap<String, String> body, @NotNull Continuation<? super BaseBean<?>> $completion);

    /**
     * 获取电子协议
     */
    @GET("course/contract-temp-url/")
    Object getContractUrl(@Nullable @Query("my_course_id") String myCourseId, @Nullable @Query("product_id") String productId, @NotNull Continuation<? super BaseBean<IdentyOrAgreeBean>> $completion);

    /**
     * 一键领取优惠券
     */
    @POST("course/coupon_receive/bulk/")
    Object receiveProductCoupons(@NotNull @Body ReceiveIdsBody body, @Nullable @Header("token") String token, @Nullable @Header("x-yt-dbp-pre") String dbpPre, @Nullable @Header("x-yt-dbp-cus") String dbpCus, @NotNull Continuation<? super BaseBean<ReceiveDiscountResultBean>> $completion);

    /**
     * 申请售后的原因列表
     */
    @GET("app/get_refund_reason/")
    Object getRefundReasons(@NotNull Continuation<? super BaseBean<List<ReasonBean>>> $completion);

    /**
     * 获取年份sku数据
     *
     * @param uuid 课程id
     */
    @GET("course/product/sku/{uuid}")
    Object getProductSku(@NotNull @Path("uuid") String uuid, @Nullable @Query("combination_id") String combinationId, @Nullable @Query("course_num") String courseNum, @NotNull Continuation<? super BaseBean<List<CourseSkuYearBean>>> $completion);

    /**
     * 学习页已生效课程
     */
    @GET("course/mycourse")
    Object getMyCourseList(@Nullable @Query("my_course_type") String myCourseType, @NotNull Continuation<? super BaseBean<StudyBean>> $completion);

    /**
     * 查询通知评论信息
     */
    @GET("base/notices/detail")
    Object getCommentMessages(@NotNull @Query("index") String index, @Query("page") int page, @Query("size") int size, @NotNull Continuation<? super BaseBean<CommentMessageBean>> $completion);

    /**
     * 获取退款详情
     */
    @GET("course/myorder/refund/{refund_uuid}/")
    Object getRefundDetail(@NotNull @Path("refund_uuid") String refundUuid, @NotNull Continuation<? super BaseBean<RefundDetailBean>> $completion);

    /**
     * 获取sku数据接口
     */
    @GET("product/bundle-all-sku/detail/{product_id}")
    Object getBundleProductSku(@NotNull @Path("product_id") String productId, @Query("is_deducted") int isDeducted, @NotNull Continuation<? super BaseBean<List<BundleProductSkuBean>>> $completion);

    /**
     * 学习页 已生效课程详情
     */
    @GET("course/mycourse/{uuid}")
    Object getMyCourseDetail(@Nullable @Path("uuid") String uuid, @NotNull Continuation<? super BaseBean<MyCourseDetailBean>> $completion);

    /**
     * 一言
     */
    @GET("base/chickensoup/one")
    Object getChickenSoup(@NotNull Continuation<? super BaseBean<ChickenSoupBean>> $completion);

    /**
     * 确认退款信息
     */
    @POST("course/myorder/refund/{refund_uuid}/confirm/")
    Object confirmRefund(@NotNull @Path("refund_uuid") String refundUuid, @NotNull @Body JsonObject body, @NotNull Continuation<? super BaseBean<RefundDetailBean>> $completion);

    /**
     * 购物车去结算
     */
    @POST("shopping_trolley/checkout")
    Object checkoutShoppingTrolley(@NotNull Continuation<? super BaseBean<CheckOrderBean>> $completion);

    /**
     * 获取协议数据
     */
    @GET("course/flow/")
    Object getAgreementData(@Nullable @Query("uuid") String uuid, @Query("repeatedly_verification") boolean repeatedly_verification, @NotNull Continuation<? super BaseBean<IsAgreementBean>> $completion);

    /**
     * 获取学校的高考年份
     */
    @GET("school/gaokao/years/")
    Object getGaokaoYears(@NotNull @Query("province") String province, @Query("school_id") long school_id, @NotNull Continuation<? super BaseBean<JsonElement>> $completion);

    /**
     * 获取高考的全部省份
     */
    @GET("school/volunteer/province/list/")
    Object getVolunteerProvinces(@NotNull Continuation<? super BaseBean<JsonElement>> $completion);

    /**
     * 带筛选条件的公开课直播列表
     */
    @GET("living/famous_master_living/list/")
    Object getLivingListFiltered(@Query("living_status") int livingStatus, @Query("nopage") boolean nopage, @Query("year") int year, @Query("only_booked") int onlyBooked, @Nullable @Query("living_start_date") String livesStartDate, @Nullable @Query("subjects") String livesSubject, @NotNull Continuation<? super BaseBean<ListWrapperBean<TeacherLiveBean>>> $completion);

    /**
     * 学习页 获取不分阶段的课件章节
     */
    @GET("course/mycourse/{uuid}/{subject}/no_stage")
    Object getCourseStepNoStage(@Nullable @Path("uuid") String course_uuid, @Nullable @Path("subject") String subject_uuid, @NotNull Continuation<? super BaseBean<CourseStepBean>> $completion);

    /**
     * 根据商品信息获取订单模板信息
     */
    @GET("app/checkout/template/")
    Object getCheckoutTemplate(@NotNull @Query("product_id") String productId, @NotNull @Query("ptype") String ptype, @NotNull Continuation<? super BaseBean<List<CheckoutTemplateResponse>>> $completion);

    /**
     * 课程选考类型
     */
    @GET("school/gaokao/optional/class/list/")
    Object getOptionalClassList(@NotNull @Query("year") String year, @NotNull @Query("province") String province, @NotNull Continuation<? super BaseBean<JsonElement>> $completion);

    /**
     * 选课/解锁
     */
    @POST("course/codes/{code_id}")
    Object submitCode(@Nullable @Path("code_id") String codeId, @NotNull Continuation<? super BaseBean<CodeSuccessBean>> $completion);

    /**
     * 研学服务通知完成
     */
    @POST("yanxue/redpoint")
    Object finishTourServiceNotification(@NotNull @Body TourServiceNotificationFinishBody body, @NotNull Continuation<? super BaseBean<Object>> $completion);

    /**
     * 订单更新
     */
    @FormUrlEncoded
    @PUT("course/myorder/{number}")
    Object updateOrder(@Nullable @Path("number") String number, @FieldMap @NotNull HashMap<String, String> body, @NotNull Continuation<? super BaseBean<?>> $completion);

    /**
     * 获取子订单详情
     */
    @GET("product/suborder/detail/{number}")
    Object getSubOrderDetail(@NotNull @Path("number") String number, @NotNull Continuation<? super BaseBean<OrderDetailBean>> $completion);

    /**
     * 检测订单支付状态 - 成功后的数据
     */
    @POST("course/checkout/{id}")
    Object checkPayment(@Nullable @Path("id") String id, @Nullable @Body ConfirmOrderBody body, @Nullable @Header("x-yt-dbp-pre") String dbpPre, @Nullable @Header("x-yt-dbp-cus") String dbpCus, @NotNull Continuation<? super BaseBean<CheckPaymentBean>> $completion);

    /**
     * 研学服务红点查询
     */
    @GET("yanxue/redpoint")
    Object getServiceRedPoint(@NotNull Continuation<? super BaseBean<ServiceRedPointResponse>> $completion);

    /**
     * 批量清除失效或售罄的商品
     */
    @POST("shopping_trolley/clear/lose")
    Object clearLoseCartItems(@NotNull @Body CartClearLoseRequest body, @NotNull Continuation<? super BaseBean<Object>> $completion);

    /**
     * 我的页面信息
     */
    @GET("app/my_home")
    Object getMineInfo(@Nullable @Header("token") String token, @NotNull Continuation<? super BaseBean<MineInfoBean>> $completion);

    /**
     * 获取场外商城购物相关的售后服务联系方式
     */
    @GET("app/qw_customer_service/")
    Object getContractService(@NotNull Continuation<? super BaseBean<OrderContractServiceBean>> $completion);

    /**
     * 根据商品获取最大升级课程
     */
    @GET("course/max/upgradation/product/")
    Object getMaxUpgradationByProduct(@Nullable @Query("product_id") Integer productId, @NotNull Continuation<? super BaseBean<MaxUpgradationCourseBean>> $completion);

    /**
     * 获取场外商品大纲
     */
    @GET("product/outline")
    Object getProductOutline(@NotNull @Query("uuid") String uuid, @NotNull Continuation<? super BaseBean<List<CourseStepBean.ChaptersBean>>> $completion);

    /**
     * 年份&批次
     */
    @GET("school/enrollment_plan/batches/")
    Object getEnrollmentBatches(@NotNull @Query("year") String year, @NotNull @Query("province") String province, @NotNull Continuation<? super BaseBean<JsonElement>> $completion);

    /**
     * 搜索高校
     */
    @GET("school/list/")
    Object searchColleges(@Nullable @Query("name") String query, @Query("size") int size, @NotNull Continuation<? super BaseBean<List<CollegeListItemBean>>> $completion);

    /**
     * 获取全部省份数据
     */
    @GET("account/province/list/")
    Object getProvinces(@NotNull Continuation<? super BaseBean<ProvinceBean>> $completion);

    /**
     * 获取未支付订单
     */
    @GET("course/unpaid/orders/{uuid}")
    Object getUnpaidOrder(@Nullable @Path("uuid") String uuid, @NotNull Continuation<? super BaseBean<UnpaidOrderBean>> $completion);

    /**
     * 查询订单详情
     */
    @GET("course/myorder/{number}")
    Object getOrderDetail(@Nullable @Path("number") String number, @NotNull Continuation<? super BaseBean<OrderDetailBean>> $completion);

    /**
     * 修改手机号
     */
    @PUT("account/auth/user/info")
    Object modifyPhone(@NotNull @Body ModifyPhoneBody body, @NotNull Continuation<? super BaseBean<UserBean>> $completion);

    /**
     * 售后列表
     */
    @GET("product/refund/after_sales")
    Object getRefundAfterSales(@Query("page") int page, @NotNull Continuation<? super BaseBean<PageBean<OrderBean>>> $completion);

    /**
     * 课程目录
     */
    @GET("course/?paginator=1")
    Object getCourseListPaged(@Nullable @Query("nav") String type, @Nullable @Query("ordering") String ordering, @Query("page") int page, @Nullable @Query("year") Integer year, @NotNull Continuation<? super BaseBean<PageBean<CourseBean>>> $completion);

    /**
     * 热销商品分页列表
     */
    @GET("course/hot_sale/")
    Object getFywjHotSalePageList(@Query("page") int page, @Query("size") int size, @NotNull @Query("tag") String tag, @NotNull Continuation<? super BaseBean<PageBean<CourseBean>>> $completion);

    /**
     * 课程详情
     */
    @GET("course/codes/{code_id}")
    Object getSailCourseDetail(@Nullable @Path("code_id") String codeId, @NotNull Continuation<? super BaseBean<CodeSailCourseBean>> $completion);

    /**
     * 获取专业历年分数
     */
    @GET("school/score_line/major/")
    Object getMajorScoreLines(@NotNull @QueryMap Map<String, String> param, @NotNull Continuation<? super BaseBean<List<MajorScoreLineBean>>> $completion);

    /**
     * 编辑购物车数量
     */
    @PUT("shopping_trolley/quantity/edit/{uuid}")
    Object editCartQuantity(@NotNull @Path("uuid") String uuid, @NotNull @Body CartEditQuantityRequest body, @NotNull Continuation<? super BaseBean<Object>> $completion);

    /**
     * 获取高校录取信息
     */
    @GET("service/process/watch/{step_id}/admission/{course_id}/school/")
    Object getAdmissionCollegeInfo(@NotNull @Path("step_id") String stepId, @NotNull @Path("course_id") String courseId, @NotNull Continuation<? super BaseBean<ServiceCollegeInfoBean>> $completion);

    /**
     * 反馈 - 反馈类型
     */
    @GET("base/feedback_types")
    Object getFeedbackTypes(@NotNull Continuation<? super BaseBean<List<FeedbackBean>>> $completion);

    /**
     * 修改学历网信息
     */
    @PUT("account/college/info/detail/")
    Object updateCollegeDetail(@NotNull @Body HashMap<String, String> body, @NotNull Continuation<? super BaseBean<?>> $completion);

    /**
     * 获取客服广告位入口的展示状态
     */
    @GET("app/pre_sales_service_link/entries/")
    Object getCustomerEntries(@NotNull Continuation<? super BaseBean<List<QwCustomerAcquisitionEntryVisibilityBean>>> $completion);

    /**
     * 获取学校详情
     */
    @GET("school/detail/{school_id}/")
    Object getSchoolDetail(@NotNull @Path("school_id") String schoolId, @NotNull Continuation<? super BaseBean<SchoolInfo>> $completion);

    /**
     * 查询通知
     */
    @GET("base/notices")
    Object getMessages(@NotNull Continuation<? super BaseBean<List<MessageBean>>> $completion);

    @GET("course/search/goods/")
    Object searchFywjGoods(@Nullable @Query("name") String name, @Nullable @Query("category") String category, @Query("page") int page, @NotNull Continuation<? super BaseBean<PageBean<CourseBean>>> $completion);

    /**
     * 新用户实名信息修改
     * <p>
     * 请求方式:PUT
     */
    @JvmSuppressWildcards
    @PUT("account/update/student/info/")
    Object updateStudentInfo(@NotNull @Body Map<String, Object> map, @NotNull Continuation<BaseBean<StudentIdentityInfoBean>> $completion);

    /**
     * 徽章领取
     */
    @POST("badge/claim")
    Object claimBadge(@NotNull @Body BadgeClaimRequest body, @NotNull @Header("token") String token, @NotNull Continuation<? super BaseBean<BadgeBean>> $completion);

    /**
     * 取消理由
     */
    @GET("course/myorder/{number}/reasons")
    Object getCancelReasons(@Nullable @Path("number") String number, @NotNull Continuation<? super BaseBean<List<CancelReansonBean>>> $completion);

    /**
     * 获取专业录取分区数据集合
     */
    @GET("school/enrollment_plan/info/")
    Object getAdmissionPlans(@NotNull @QueryMap Map<String, String> param, @NotNull Continuation<? super BaseBean<List<AdmissionPlanBean>>> $completion);

    /**
     * 选择优惠券
     */
    @POST("course/checkout/{checkout_id}/select_coupon/")
    Object selectCoupon(@Nullable @Path("checkout_id") String checkoutId, @Nullable @Body JsonObject body, @NotNull Continuation<? super BaseBean<CheckOrderBean.DetailBean>> $completion);

    /**
     * Posts a FeedbackBody through whatever converter the Retrofit instance uses. The reply is a
     * wildcard BaseBean, so callers get the wrapper but no typed payload. The feedback types to
     * choose from come from getFeedbackTypes, and earlier submissions are paged through
     * getFeedbackList.
     */
    @POST("base/feedbacks")
    Object submitFeedback(@Nullable @Body FeedbackBody body, @NotNull Continuation<? super BaseBean<?>> $completion);

    /**
     * 课程大纲
     */
    @GET("course/{uuid}/outline-new")
    Object getCourseOutline(@NotNull @Path("uuid") String uuid, @NotNull Continuation<? super BaseBean<CourseDetailOutlineBean>> $completion);

    /**
     * 修改购物车sku
     */
    @PUT("shopping_trolley/sku/edit")
    Object editCartSku(@NotNull @Body AddCartRequest body, @NotNull Continuation<? super BaseBean<Object>> $completion);

    /**
     * 获取年级列表
     */
    @GET("account/grade/list")
    Object getGradeList(@NotNull Continuation<? super BaseBean<List<GradeInfoBean>>> $completion);

    /**
     * 购物车：根据商品信息获取订单模板信息
     */
    @GET("shopping_trolley/checkout/template")
    Object getShoppingCheckoutTemplate(@NotNull @Query("checkout_id") String checkoutId, @NotNull Continuation<? super BaseBean<List<CheckoutTemplateResponse>>> $completion);

    /**
     * 获取地址列表
     */
    @GET("base/all/areas")
    Object getAllAreas(@NotNull Continuation<? super BaseBean<List<AreaBean>>> $completion);

    /**
     * 售后取消申请
     */
    @POST("product/aftersale-cancel")
    Object cancelAfterSale(@NotNull @Body CancelReturnBody body, @NotNull Continuation<? super BaseBean<?>> $completion);

    /**
     * 获取购物车中失效或售罄的商品列表
     */
    @GET("shopping_trolley/lose")
    Object getLoseCartItems(@NotNull Continuation<? super BaseBean<List<CartItemBean>>> $completion);

    /**
     * 购物车：根据商品信息确认下单
     */
    @POST("shopping_trolley/order")
    Object submitShoppingTrolleyOrder(@Nullable @Body ShoppingTrolleyOrderRequest body, @NotNull Continuation<? super BaseBean<CheckPaymentBean>> $completion);

    /**
     * 完善信息 - 首页弹窗
     */
    @GET("app/perfect/info/")
    Object getHomeShowPopup(@NotNull Continuation<? super BaseBean<HomeShowPopupBean>> $completion);

    /**
     * 激活课程
     */
    @GET("course/mycourse/{my_course_uuid}/activate/")
    Object activateCourse(@Nullable @Path("my_course_uuid") String myCourseUuid, @NotNull Continuation<? super BaseBean<CourseActivateResultBean>> $completion);

    /**
     * 新时间轴
     */
    @GET("course/time/line/")
    Object getNCEETimeLine(@NotNull Continuation<? super BaseBean<NCEETimeLineBean>> $completion);

    /**
     * 检查新增优惠券
     *
     * @param keyword_name 关键词
     */
    @GET("course/user_coupon_show/")
    Object getCouponsToShow(@Nullable @Query("keyword_name") String keyword_name, @NotNull Continuation<? super BaseBean<List<DiscountBean>>> $completion);

    /**
     * 购物车商品数量
     */
    @GET("shopping_trolley/quantity")
    Object getCartQuantity(@NotNull Continuation<? super BaseBean<CartQuantityBean>> $completion);

    /**
     * 获取用户选课年份
     */
    @GET("account/years/")
    Object getNewMemberYears(@NotNull Continuation<? super BaseBean<NewMemberYearBean>> $completion);

    /**
     * 获取视频信息
     */
    @GET("course/course_sections/{course_section_uuid}/videos/{video_no}")
    Object getVideoInfo(@Nullable @Path("course_section_uuid") String course_section_uuid, @Nullable @Path("video_no") String video_no, @Nullable @Query("subject") String subject, @Nullable @Query("stage") String stage, @Nullable @Query("chapter") String chapter, @Nullable @Query("section") String section, @Nullable @Query("source_mold") String source_mold, @Nullable @Query("course") String course, @Nullable @Query("direct_school") String direct_school, @NotNull @Query("course_section_ids") String course_section_ids, @NotNull @Query("view_collection") String view_collection, @Nullable @Query("resources_id") String resources_id, @NotNull Continuation<? super BaseBean<VideoInfoBean>> $completion);

    /**
     * 推荐商品列表
     */
    @GET("course/recommend/commodities/")
    Object getRecommendCourses(@Query("page") int page, @Query("size") int size, @NotNull Continuation<? super BaseBean<PageBean<CourseBean>>> $completion);

    /**
     * 按照录取高校搜索我的服务
     */
    @GET("service/process/search/school/")
    Object searchAdmittedColleges(@NotNull @Query("school_name") String schoolName, @NotNull Continuation<? super BaseBean<List<AdmittedCollegeBean>>> $completion);

    /**
     * 新增收藏
     */
    @POST("course/mycollect/")
    Object collectCourse(@Nullable @Header("x-yt-dbp-pre") String dbpPre, @Nullable @Header("x-yt-dbp-cus") String dbpCus, @NotNull @Body CollectBody body, @NotNull Continuation<? super BaseBean<?>> $completion);

    /**
     * 转课申请详情
     */
    @GET("course-exchange/applications/{application_id}")
    Object getChangeCourseDetail(@Nullable @Path("application_id") String applicationId, @NotNull Continuation<? super BaseBean<ChangeCourseDetailBean>> $completion);

    /**
     * 获取拼团中的订单列表
     */
    @GET("piecegroup/group_order/")
    Object getGroupOrderList(@Nullable @Query("status") String status, @Query("page") int page, @Query("size") int size, @NotNull Continuation<? super BaseBean<PageBean<GroupOrderBean>>> $completion);

    /**
     * 发送验证码校验接口
     */
    @POST("account/auth/user/validate")
    Object validateUserCode(@NotNull @Body CodeBody body, @NotNull Continuation<? super BaseBean<EmptyBean>> $completion);

    /**
     * 提交问题
     */
    @POST("course/faq")
    Object postFaq(@NotNull @Body HashMap<String, Object> body, @Nullable @Header("x-yt-dbp-pre") String dbpPre, @Nullable @Header("x-yt-dbp-cus") String dbpCus, @NotNull Continuation<? super BaseBean<?>> $completion);

    /**
     * 获取当前课程推荐分组下的所有课程列表
     */
    @GET("course/recommend_group/products/")
    Object getRecommendationGroupCourses(@Query("recommend_group") int recommendGroup, @Query("page") int page, @NotNull Continuation<? super BaseBean<PageBean<CourseBean>>> $completion);

    /**
     * 获取优惠券的使用范围以及商品信息
     */
    @GET("course/coupon/{uuid}/scope/")
    Object getCouponScope(@Nullable @Path("uuid") String uuid, @NotNull Continuation<? super BaseBean<CouponScopeBean>> $completion);

    /**
     * 查询账号信息(登录成功后返回用户信息及判断用户属于什么账号类型)
     */
    @GET("account/auth/login_info")
    Object getLoginSummary(@Nullable @Header("token") String token, @NotNull Continuation<? super BaseBean<LoginBean.SummaryBean>> $completion);

    /**
     * 获取sku数据接口
     */
    @GET("course/product/zhongjun-sku")
    Object getZhongJunSku(@NotNull @Query("product_id") String productId, @Query("is_deducted") int isDeducted, @NotNull Continuation<? super BaseBean<List<CourseSkuYearBean>>> $completion);

    /**
     * 获取用户基础信息
     */
    @GET("account/user/info/")
    Object getStudentIdentityInfo(@NotNull Continuation<? super BaseBean<StudentIdentityInfoBean>> $completion);

    /**
     * 获取sku数据接口
     */
    @GET("product/all-sku/detail/{product_id}")
    Object getAllProductSku(@NotNull @Path("product_id") String productId, @Query("is_deducted") int isDeducted, @NotNull Continuation<? super BaseBean<List<ProductSkuBean>>> $completion);

    /**
     * 游学课程分页列表
     */
    @GET("youxue/course-list")
    Object getFyyxCourseList(@NotNull @Query("tags") String tag, @Query("page") int page, @Query("size") int size, @NotNull Continuation<? super BaseBean<PageBean<FyyxCourseBean>>> $completion);

    /**
     * 添加到购物车并直接结算
     */
    @POST("shopping_trolley/checkout")
    Object addCartAndCheckout(@NotNull @Body AddCartRequest body, @NotNull Continuation<? super BaseBean<CheckOrderBean>> $completion);

    /**
     * 购物车：选择优惠券
     */
    @POST("shopping_trolley/select_coupon")
    Object selectShoppingTrolleyCoupon(@NotNull @Body ShoppingTrolleySelectCouponRequest body, @NotNull Continuation<? super BaseBean<CheckOrderBean>> $completion);

    /**
     * 发送uuid，获取地址列表
     */
    @GET("base/areas")
    Object getAreas(@Nullable @Query("uuid") String uuid, @NotNull Continuation<? super BaseBean<List<AreaBean>>> $completion);

    /**
     * 获取服务模块列表详情
     */
    @GET("service/process/step/{uuid}/")
    Object getServiceDetail(@NotNull @Path("uuid") String uuid, @NotNull @Query("server_type") String serviceType, @NotNull Continuation<? super BaseBean<ServiceDetailBean>> $completion);

    /**
     * 获取热词
     */
    @GET("base/hot_keyword/")
    Object getHotwords(@NotNull Continuation<? super BaseBean<List<HotwordBean>>> $completion);

    /**
     * 商城商品分页列表
     */
    @GET("course/fengyue_mall/")
    Object getFengyueMallCourses(@Query("page") int page, @Query("size") int size, @NotNull Continuation<? super BaseBean<PageBean<CourseBean>>> $completion);

    /**
     * 根据年份获取轮播图
     */
    @GET("nav/banner/home_page")
    Object getBanners(@Query("year") int year, @Query("position") int position, @NotNull Continuation<? super BaseBean<PageBean<BannerBean>>> $completion);

    /**
     * 是否同意过了协议
     */
    @GET("product/agreement/confirm")
    Object getProductAgreementConfirm(@Nullable @Query("product_id") String productId, @NotNull Continuation<? super BaseBean<?>> $completion);

    /**
     * 选课科目服务列表
     */
    @GET("account/subject/list/")
    Object getSubjectList(@Nullable @Query("province") String province, @NotNull Continuation<? super BaseBean<List<NewMemberSubjectBean>>> $completion);

    /**
     * app 底部导航功能交互入口设置
     */
    @GET("base/system/icons/")
    Object getBottomIcons(@NotNull Continuation<? super BaseBean<List<BottomItemBean>>> $completion);

    /**
     * 获取购物车列表
     */
    @GET("shopping_trolley")
    Object getShoppingTrolleyList(@Query("page") int page, @Query("size") int size, @NotNull Continuation<? super BaseBean<PageBean<CartItemBean>>> $completion);

    /**
     * 把通知设置为已读 多选
     */
    @GET("base/notices/read")
    Object markNoticeRead(@NotNull @Query("id") String msgId, @NotNull Continuation<? super BaseBean<Object>> $completion);

    /**
     * 获取公开课年份tab
     */
    @GET("nav/years/")
    Object getHomeYears(@NotNull Continuation<? super BaseBean<HomeYearBean>> $completion);

    /**
     * 课程详情
     */
    @GET("course/{uuid}")
    Object getCourseDetail(@NotNull @Path("uuid") String uuid, @Nullable @Header("token") String token, @NotNull Continuation<? super BaseBean<CourseDetailBean>> $completion);

    /**
     * 首页营销弹框广告
     */
    @GET("base/ads/popup")
    Object getPopupAds(@NotNull Continuation<? super BaseBean<List<AdsBean>>> $completion);

    /**
     * 订单列表小红点标识
     */
    @GET("course/goods/order/red/count/")
    Object getFywjOrderRedPoint(@Nullable @Query("brand_name") String brandName, @Nullable @Query("brand_uuid") String brandUuid, @NotNull Continuation<? super BaseBean<FywjOrderListRedPointBean>> $completion);

    /**
     * 带默认参数的调用：mask 中置位的参数使用默认值
     */
    public final class DefaultImpls {
        /**
         * Bridge for getProCourseList. mask holds one bit per value parameter in declaration
         * order, so bit 1 is page, bit 2 is size, and bit 4 would be year. Year has no default and
         * always passes through as given. Example: mask = 3 turns (0, 0, 2024) into page 1, size
         * 50, year 2024, while mask = 0 forwards all three caller values untouched.
         */
        public static Object getProCourseList(ApiServiceKT service, int page, int size, Integer year, Continuation continuation, int mask, Object marker) {
            // Every bridge here requires marker to be null. A non-null marker is rejected with
            // UnsupportedOperationException before any default is applied or any request is built,
            // so nothing reaches the network.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getProCourseList");
            }
            // With bit 1 set, page was left out by the caller, so whatever placeholder arrived is
            // overwritten with the first page.
            if ((mask & 1) != 0) {
                page = 1;
            }
            // A default page size of 50 is larger than the 10 used by most other list bridges in
            // this holder, so changing it alters how many combination courses one request returns.
            if ((mask & 2) != 0) {
                size = 50;
            }
            // The raw Continuation is cast to the interface's generic type before delegating. The
            // value returned is whatever the suspend call returns, which the coroutine machinery
            // either resumes later or uses directly.
            return service.getProCourseList(page, size, year, (Continuation<? super BaseBean<PageBean<ProCourseBean>>>) continuation);
        }

        /**
         * Bridge for getCourseSearch. The bits run q = 1, is_active_search = 2, page = 4, size =
         * 8, dbpPre = 16 and dbpCus = 32. Only the last three have defaults, so q,
         * is_active_search and page always come from the caller. Example: mask = 56 (8 + 16 + 32)
         * sends size 12 along with both tracking headers computed here at call time.
         */
        public static Object getCourseSearch(ApiServiceKT service, String q, int is_active_search, int page, int size, String dbpPre, String dbpCus, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCourseSearch");
            }
            // Twelve results per page is specific to search and differs from the 10 used by the
            // other paged bridges.
            if ((mask & 8) != 0) {
                size = 12;
            }
            if ((mask & 16) != 0) {
                // The preset-properties JSON is fetched on each call that has bit 16 set, so the
                // header reflects the state at the moment of the request rather than when the
                // caller was built.
                dbpPre = SensorsDataUtil.getPresetPropertiesJson();
            }
            if ((mask & 32) != 0) {
                // Unlike the other bridges that default dbpCus, this one builds the custom header
                // with SensorsDataUtil.buildPropertiesJson(null) rather than
                // SensorsDataUtil.getCommonProperties().
                dbpCus = SensorsDataUtil.buildPropertiesJson(null);
            }
            // All six resolved values are forwarded in the interface's order. Null headers and a
            // null q are dropped by Retrofit rather than sent empty.
            return service.getCourseSearch(q, is_active_search, page, size, dbpPre, dbpCus, (Continuation<? super BaseBean<PageBean<CourseBean>>>) continuation);
        }

        /**
         * Bridge for getProductList, where only year (bit 4) has a default. type (bit 1) and page
         * (bit 2) always come from the caller. The default year is a fixed literal rather than a
         * computed value, so a caller that needs another year must pass it and leave bit 4 clear.
         */
        public static Object getProductList(ApiServiceKT service, String type, int page, int year, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getProductList");
            }
            if ((mask & 4) != 0) {
                // Example: mask = 4 with year 0 sends year=2023 as an int query parameter, and the
                // nav and page values stay as given.
                year = 2023;
            }
            return service.getProductList(type, page, year, (Continuation<? super BaseBean<PageBean<CourseBean>>>) continuation);
        }

        /**
         * Bridge for getShoppingTrolleyList: bit 1 defaults page to 1 and bit 2 defaults size to
         * 10. Example: mask = 1 with size 20 asks for the first page of 20 items, and mask = 3
         * asks for the first page of 10.
         */
        public static Object getShoppingTrolleyList(ApiServiceKT service, int page, int size, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getShoppingTrolleyList");
            }
            if ((mask & 1) != 0) {
                page = 1;
            }
            if ((mask & 2) != 0) {
                size = 10;
            }
            // Both values are primitive ints, so they are always sent as query parameters; neither
            // can be dropped the way a null would be.
            return service.getShoppingTrolleyList(page, size, (Continuation<? super BaseBean<PageBean<CartItemBean>>>) continuation);
        }

        /**
         * Bridge for getInvalidCourses. Bit 1 sets type to null, and because Retrofit skips null
         * query values, the request to course/mycourse/invalid then goes out with no
         * my_course_type parameter at all.
         */
        public static Object getInvalidCourses(ApiServiceKT service, String type, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMyOverTimeCourseList");
            }
            if ((mask & 1) != 0) {
                type = null;
            }
            // The same null-means-absent rule applies when a caller passes null explicitly with
            // bit 1 clear, so both paths give the same URL.
            return service.getInvalidCourses(type, (Continuation<? super BaseBean<StudyBean>>) continuation);
        }

        /**
         * Bridge for getTeacherLivePage. no_page is bit 1 and defaults to false, page is bit 2 and
         * has no default, and size is bit 4 and defaults to 10. Example: mask = 5 with page 3
         * requests nopage=false&page=3&size=10.
         */
        public static Object getTeacherLivePage(ApiServiceKT service, boolean no_page, int page, int size, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTeacherLiveDataByPage");
            }
            if ((mask & 1) != 0) {
                no_page = false;
            }
            if ((mask & 4) != 0) {
                size = 10;
            }
            // The boolean is sent as the literal text true or false in the nopage query parameter.
            return service.getTeacherLivePage(no_page, page, size, (Continuation<? super BaseBean<PageBean<TeacherLiveBean>>>) continuation);
        }

        /**
         * Bridge for getRecommendCourses, with the same page-1, size-10 pattern as the trolley
         * list: bit 1 resets page and bit 2 resets size, each independently.
         */
        public static Object getRecommendCourses(ApiServiceKT service, int page, int size, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFywjRecommendProductList");
            }
            if ((mask & 1) != 0) {
                page = 1;
            }
            if ((mask & 2) != 0) {
                size = 10;
            }
            return service.getRecommendCourses(page, size, (Continuation<? super BaseBean<PageBean<CourseBean>>>) continuation);
        }

        /**
         * Bridge for getMyCourseList. It mirrors getInvalidCourses, with bit 1 nulling type so
         * that my_course_type is left out, but it targets course/mycourse, which returns the
         * active rather than the invalid course list.
         */
        public static Object getMyCourseList(ApiServiceKT service, String type, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMyCourseList");
            }
            if ((mask & 1) != 0) {
                type = null;
            }
            return service.getMyCourseList(type, (Continuation<? super BaseBean<StudyBean>>) continuation);
        }

        /**
         * Bridge for getVideoInfo with twelve value parameters, whose bits run from 1 for stepUuid
         * up to 2048 for resources. Only the last four have defaults: direct_school 256,
         * course_section_ids 512, view_collection 1024 and resources 2048. The first eight, from
         * stepUuid to courseId, are always forwarded as given.
         */
        public static Object getVideoInfo(ApiServiceKT service, String stepUuid, String lessonId, String subject_uuid, String stage, String chapterUuid, String sectionUuid, String fromTab, String courseId, String direct_school, String course_section_ids, String view_collection, String resources, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getVideoInfo");
            }
            // direct_school and resources default to null, which drops those query parameters from
            // the URL entirely.
            if ((mask & 256) != 0) {
                direct_school = null;
            }
            // course_section_ids and view_collection are non-null in the interface, so they
            // default to the empty string instead of null. That keeps the parameter key present in
            // the query, whereas null would omit it.
            if ((mask & 512) != 0) {
                course_section_ids = "";
            }
            if ((mask & 1024) != 0) {
                view_collection = "";
            }
            if ((mask & 2048) != 0) {
                resources = null;
            }
            // Example: mask = 3840 (256 + 512 + 1024 + 2048) keeps the eight caller values and
            // sends course_section_ids and view_collection with empty values, with no
            // direct_school or resources_id.
            return service.getVideoInfo(stepUuid, lessonId, subject_uuid, stage, chapterUuid, sectionUuid, fromTab, courseId, direct_school, course_section_ids, view_collection, resources, (Continuation<? super BaseBean<VideoInfoBean>>) continuation);
        }

        /**
         * Bridge for receiveProductCoupons. param is bit 1 with no default, token is bit 2 and
         * defaults to null, so the token header is left off. dbpPre (bit 4) and dbpCus (bit 8) are
         * computed at call time.
         */
        public static Object receiveProductCoupons(ApiServiceKT service, ReceiveIdsBody param, String token, String dbpPre, String dbpCus, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: receiveProductCoupons");
            }
            if ((mask & 2) != 0) {
                token = null;
            }
            if ((mask & 4) != 0) {
                dbpPre = SensorsDataUtil.getPresetPropertiesJson();
            }
            // The custom tracking header here comes from getCommonProperties, unlike the
            // buildPropertiesJson(null) used by the search bridge.
            if ((mask & 8) != 0) {
                dbpCus = SensorsDataUtil.getCommonProperties();
            }
            return service.receiveProductCoupons(param, token, dbpPre, dbpCus, (Continuation<? super BaseBean<ReceiveDiscountResultBean>>) continuation);
        }

        public static Object getMineInfo(ApiServiceKT service, String token, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMineInfo");
            }
            if ((mask & 1) != 0) {
                token = null;
            }
            return service.getMineInfo(token, (Continuation<? super BaseBean<MineInfoBean>>) continuation);
        }

        /**
         * Bridge for getOrderList. index (bit 1) is sent as the paginator query and defaults to 1.
         * paymentStatus (2) and page (4) have no defaults. brandName (8), brandUuid (16),
         * isEvaluate (32) and afterSale (64) all default to null. Example: mask = 121 sends
         * paginator=1 plus the caller's status and page, with no brand, evaluation or after-sale
         * filter.
         */
        public static Object getOrderList(ApiServiceKT service, int index, String paymentStatus, int page, String brandName, String brandUuid, Integer isEvaluate, Integer afterSale, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOrderList");
            }
            if ((mask & 1) != 0) {
                index = 1;
            }
            if ((mask & 8) != 0) {
                brandName = null;
            }
            if ((mask & 16) != 0) {
                brandUuid = null;
            }
            // isEvaluate and afterSale are boxed Integer so that null can stand for "no filter"; a
            // primitive int would always be sent.
            if ((mask & 32) != 0) {
                isEvaluate = null;
            }
            if ((mask & 64) != 0) {
                afterSale = null;
            }
            return service.getOrderList(index, paymentStatus, page, brandName, brandUuid, isEvaluate, afterSale, (Continuation<? super BaseBean<PageBean<OrderBean>>>) continuation);
        }

        /**
         * Bridge for getAfterSaleOrders. page is bit 1 and always comes from the caller, while
         * bits 2 and 4 null the brand name and uuid so the request is not narrowed to one brand.
         */
        public static Object getAfterSaleOrders(ApiServiceKT service, int page, String brandName, String brandUuid, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAfterSaleOrder");
            }
            if ((mask & 2) != 0) {
                brandName = null;
            }
            if ((mask & 4) != 0) {
                brandUuid = null;
            }
            return service.getAfterSaleOrders(page, brandName, brandUuid, (Continuation<? super BaseBean<PageBean<OrderBean>>>) continuation);
        }

        /**
         * Bridge for payOrderByNumber. number is bit 1 and body is bit 2, neither with a default.
         * dbpPre (bit 4) and dbpCus (bit 8) are filled from SensorsDataUtil when left out, so a
         * payment request carries tracking headers even if the caller passes none.
         */
        public static Object payOrderByNumber(ApiServiceKT service, String number, JsonObject body, String dbpPre, String dbpCus, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkPaymentByOrderNum");
            }
            if ((mask & 4) != 0) {
                dbpPre = SensorsDataUtil.getPresetPropertiesJson();
            }
            if ((mask & 8) != 0) {
                dbpCus = SensorsDataUtil.getCommonProperties();
            }
            // The order number goes into the path course/myorder/{number}/pay, and the JsonObject
            // body is sent as built by the caller.
            return service.payOrderByNumber(number, body, dbpPre, dbpCus, (Continuation<? super BaseBean<CheckPaymentBean>>) continuation);
        }

        /**
         * Bridge for cancelCollect. The tracking headers come first in this signature, so they
         * take bits 1 and 2. The six content parameters from course to school occupy bits 4
         * through 128 and have no defaults; any that are null are simply left out of the DELETE
         * query.
         */
        public static Object cancelCollect(ApiServiceKT service, String dbpPre, String dbpCus, String course, String chapter, String section, String course_section, String subject, String school, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cancelCollect");
            }
            if ((mask & 1) != 0) {
                dbpPre = SensorsDataUtil.getPresetPropertiesJson();
            }
            if ((mask & 2) != 0) {
                dbpCus = SensorsDataUtil.getCommonProperties();
            }
            // The DELETE carries its identifiers as query parameters rather than a body, so the
            // server matches whichever of course, chapter, section, course_section, subject and
            // school are present.
            return service.cancelCollect(dbpPre, dbpCus, course, chapter, section, course_section, subject, school, (Continuation<? super BaseBean<?>>) continuation);
        }

        /**
         * Bridge for collectCourse. Like cancelCollect, the header defaults sit at bits 1 and 2,
         * and body at bit 4 has no default, so the CollectBody must always come from the caller.
         */
        public static Object collectCourse(ApiServiceKT service, String dbpPre, String dbpCus, CollectBody body, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: postCollect");
            }
            if ((mask & 1) != 0) {
                dbpPre = SensorsDataUtil.getPresetPropertiesJson();
            }
            if ((mask & 2) != 0) {
                dbpCus = SensorsDataUtil.getCommonProperties();
            }
            return service.collectCourse(dbpPre, dbpCus, body, (Continuation<? super BaseBean<?>>) continuation);
        }

        /**
         * Bridge for uploadVideoTime. The bits run coures_id 1, subject 2, course_section 4, body
         * 8, dbpPre 16, dbpCus 32, isDirectSchool 64 and token 128. Unlike the other bridges with
         * tracking headers, this one defaults dbpPre and dbpCus to null, so those headers are left
         * out instead of computed.
         */
        public static Object uploadVideoTime(ApiServiceKT service, String coures_id, String subject, String course_section, VideoBody body, String dbpPre, String dbpCus, String isDirectSchool, String token, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: uploadVideoTime");
            }
            if ((mask & 16) != 0) {
                dbpPre = null;
            }
            if ((mask & 32) != 0) {
                dbpCus = null;
            }
            // isDirectSchool is non-null in the interface, so its default is the empty string,
            // which keeps direct_school in the query.
            if ((mask & 64) != 0) {
                isDirectSchool = "";
            }
            if ((mask & 128) != 0) {
                token = null;
            }
            // Example: mask = 240 (16 + 32 + 64 + 128) records progress with the caller's ids and
            // body, no tracking or token headers, and an empty direct_school value.
            return service.uploadVideoTime(coures_id, subject, course_section, body, dbpPre, dbpCus, isDirectSchool, token, (Continuation<? super BaseBean<?>>) continuation);
        }

        /**
         * Bridge for getSectionVideos. The bits run uuid 1, subject_uuid 2, section_uuid 4,
         * directSchool 8 and in_collection 16. Only in_collection has a default, so directSchool
         * is always whatever the caller passed, and null means it is left out.
         */
        public static Object getSectionVideos(ApiServiceKT service, String uuid, String subject_uuid, String section_uuid, String directSchool, String in_collection, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSectionList");
            }
            if ((mask & 16) != 0) {
                // in_collection is non-null in the interface, so the default is the text "0"
                // rather than a number or null. Example: mask = 16 sends in_collection=0.
                in_collection = "0";
            }
            return service.getSectionVideos(uuid, subject_uuid, section_uuid, directSchool, in_collection, (Continuation<? super BaseBean<List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean>>>) continuation);
        }

        /**
         * Bridge named checkNewCoupon that delegates to getCouponsToShow. Bit 1 nulls
         * keyword_name, which drops it from the course/user_coupon_show/ query.
         */
        public static Object checkNewCoupon(ApiServiceKT service, String keyword_name, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkNewCoupon");
            }
            if ((mask & 1) != 0) {
                keyword_name = null;
            }
            return service.getCouponsToShow(keyword_name, (Continuation<? super BaseBean<List<DiscountBean>>>) continuation);
        }

        /**
         * Bridge for getCouponList. Bit 1 replaces order_by with the fixed value 2, and any other
         * ordering must be passed explicitly with the bit clear.
         */
        public static Object getCouponList(ApiServiceKT service, int order_by, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCouponList");
            }
            if ((mask & 1) != 0) {
                order_by = 2;
            }
            return service.getCouponList(order_by, (Continuation<? super BaseBean<List<CouponListBean>>>) continuation);
        }

        /**
         * Bridge for getBundleProductSku. productId is bit 1 and required, and bit 2 forces
         * is_deducted to 0, which is sent as the integer query value 0.
         */
        public static Object getBundleProductSku(ApiServiceKT service, String productId, int is_deducted, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBundleProductAllSku");
            }
            if ((mask & 2) != 0) {
                is_deducted = 0;
            }
            return service.getBundleProductSku(productId, is_deducted, (Continuation<? super BaseBean<List<BundleProductSkuBean>>>) continuation);
        }

        /**
         * Bridge for getProductDetail. Bit 2 nulls token so the token header is left off, while
         * productId (bit 1) always fills the product/detail path segment.
         */
        public static Object getProductDetail(ApiServiceKT service, String productId, String token, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getProductDetail");
            }
            if ((mask & 2) != 0) {
                token = null;
            }
            return service.getProductDetail(productId, token, (Continuation<? super BaseBean<ProductDetailBean>>) continuation);
        }

        /**
         * Bridge for checkPayment. o_uuid (bit 1) fills the course/checkout/{id} path and body
         * (bit 2) has no default. The two tracking headers at bits 4 and 8 are computed from
         * SensorsDataUtil when left out.
         */
        public static Object checkPayment(ApiServiceKT service, String o_uuid, ConfirmOrderBody body, String dbpPre, String dbpCus, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkPayment");
            }
            if ((mask & 4) != 0) {
                dbpPre = SensorsDataUtil.getPresetPropertiesJson();
            }
            if ((mask & 8) != 0) {
                dbpCus = SensorsDataUtil.getCommonProperties();
            }
            // The same helpers used by payOrderByNumber fill the headers, so both payment paths
            // send tracking values built the same way.
            return service.checkPayment(o_uuid, body, dbpPre, dbpCus, (Continuation<? super BaseBean<CheckPaymentBean>>) continuation);
        }

        /**
         * Bridge named getOrderOrderRedPoint that delegates to getFywjOrderRedPoint. Bits 1 and 2
         * null the brand name and uuid, so with mask = 3 the red-point count is requested with no
         * brand filter.
         */
        public static Object getOrderOrderRedPoint(ApiServiceKT service, String brandName, String brandUuid, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFywjOrderListRedPoint");
            }
            if ((mask & 1) != 0) {
                brandName = null;
            }
            if ((mask & 2) != 0) {
                brandUuid = null;
            }
            return service.getFywjOrderRedPoint(brandName, brandUuid, (Continuation<? super BaseBean<FywjOrderListRedPointBean>>) continuation);
        }

        /**
         * Bridge for getCourseDetail. uuid at bit 1 is required, and bit 2 nulls token so the
         * request goes without a token header.
         */
        public static Object getCourseDetail(ApiServiceKT service, String uuid, String token, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCourseDetail");
            }
            if ((mask & 2) != 0) {
                token = null;
            }
            return service.getCourseDetail(uuid, token, (Continuation<? super BaseBean<CourseDetailBean>>) continuation);
        }

        /**
         * Bridge for getPreSalesServiceLink. entry (bit 1) is a primitive int and is always sent,
         * and entry_params (bit 2) defaults to null and is then left out of the query.
         */
        public static Object getPreSalesServiceLink(ApiServiceKT service, int entry, String entry_params, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPreSalesServiceLink");
            }
            if ((mask & 2) != 0) {
                entry_params = null;
            }
            return service.getPreSalesServiceLink(entry, entry_params, (Continuation<? super BaseBean<QwCustomerAcquisitionLinkBean>>) continuation);
        }

        /**
         * Bridge for getOrderSuccessInfo. The bits run order_no 1, dbpPre 2, dbpCus 4 and isCart
         * 8. Example: mask = 14 uses the caller's order number, computes both tracking headers and
         * sends is_cart=false.
         */
        public static Object getOrderSuccessInfo(ApiServiceKT service, String order_no, String dbpPre, String dbpCus, boolean isCart, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOrderSuccessInfo");
            }
            if ((mask & 2) != 0) {
                dbpPre = SensorsDataUtil.getPresetPropertiesJson();
            }
            if ((mask & 4) != 0) {
                dbpCus = SensorsDataUtil.getCommonProperties();
            }
            // isCart defaults to false, so a caller coming from the trolley must pass true
            // explicitly with bit 8 clear.
            if ((mask & 8) != 0) {
                isCart = false;
            }
            return service.getOrderSuccessInfo(order_no, dbpPre, dbpCus, isCart, (Continuation<? super BaseBean<OrderSuccessBean>>) continuation);
        }

        /**
         * Bridge for getUserNCEEInfo. Bit 1 nulls token, which leaves the token header off the
         * request to account/college/info/detail/.
         */
        public static Object getUserNCEEInfo(ApiServiceKT service, String token, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserNCEEInfo");
            }
            if ((mask & 1) != 0) {
                token = null;
            }
            return service.getUserNCEEInfo(token, (Continuation<? super BaseBean<UserNCEEInfoBean>>) continuation);
        }

        /**
         * Bridge for postFaq. The raw HashMap body at bit 1 is passed through unchanged, and bits
         * 2 and 4 fill the tracking headers from SensorsDataUtil.
         */
        public static Object postFaq(ApiServiceKT service, HashMap body, String dbpPre, String dbpCus, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: postFaq");
            }
            if ((mask & 2) != 0) {
                dbpPre = SensorsDataUtil.getPresetPropertiesJson();
            }
            if ((mask & 4) != 0) {
                dbpCus = SensorsDataUtil.getCommonProperties();
            }
            return service.postFaq(body, dbpPre, dbpCus, (Continuation<? super BaseBean<?>>) continuation);
        }

        /**
         * Bridge for getRecommendationGroupCourses. group_id (bit 1) is sent as the
         * recommend_group query value and has no default, and bit 2 resets page to 1.
         */
        public static Object getRecommendationGroupCourses(ApiServiceKT service, int group_id, int page, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRecommendationGroupCourseList");
            }
            if ((mask & 2) != 0) {
                page = 1;
            }
            return service.getRecommendationGroupCourses(group_id, page, (Continuation<? super BaseBean<PageBean<CourseBean>>>) continuation);
        }

        /**
         * Bridge for getZhongJunSku, with the same shape as the other SKU bridges: productId is
         * required and bit 2 forces is_deducted to 0.
         */
        public static Object getZhongJunSku(ApiServiceKT service, String productId, int is_deducted, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getProductZhongJunSku");
            }
            if ((mask & 2) != 0) {
                is_deducted = 0;
            }
            return service.getZhongJunSku(productId, is_deducted, (Continuation<? super BaseBean<List<CourseSkuYearBean>>>) continuation);
        }

        /**
         * Bridge for searchMajors. It picks size inline instead of reassigning it. Example: mask =
         * 2 with size 0 sends size=100, and mask = 0 with size 20 sends size=20.
         */
        public static Object searchMajors(ApiServiceKT service, String majorName, int size, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: searchMajorNew");
            }
            return service.searchMajors(majorName, (mask & 2) != 0 ? 100 : size, (Continuation<? super BaseBean<List<MajorListItemBean>>>) continuation);
        }

        /**
         * Bridge for searchColleges. It uses the same default of 100 as searchMajors, applied by
         * reassignment, and a null name is left out of the school/list/ query.
         */
        public static Object searchColleges(ApiServiceKT service, String name, int size, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: searchCollegeNew");
            }
            if ((mask & 2) != 0) {
                size = 100;
            }
            return service.searchColleges(name, size, (Continuation<? super BaseBean<List<CollegeListItemBean>>>) continuation);
        }

        /**
         * Bridge for getAllProductSku. Bit 2 forces is_deducted to 0, matching the bundle and
         * ZhongJun SKU bridges, while productId fills the product/all-sku/detail path.
         */
        public static Object getAllProductSku(ApiServiceKT service, String productId, int is_deducted, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getProductAllSku");
            }
            if ((mask & 2) != 0) {
                is_deducted = 0;
            }
            return service.getAllProductSku(productId, is_deducted, (Continuation<? super BaseBean<List<ProductSkuBean>>>) continuation);
        }

        /**
         * Bridge for getFengyueMallCourses, with the page-1, size-10 defaults on bits 1 and 2.
         */
        public static Object getFengyueMallCourses(ApiServiceKT service, int page, int size, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFywjMallCourseList");
            }
            if ((mask & 1) != 0) {
                page = 1;
            }
            if ((mask & 2) != 0) {
                size = 10;
            }
            return service.getFengyueMallCourses(page, size, (Continuation<? super BaseBean<PageBean<CourseBean>>>) continuation);
        }

        /**
         * Bridge for searchFywjGoods, the only bridge here where every value parameter has a
         * default. Example: mask = 7 sends just page=1, because both null filters are left out of
         * the query.
         */
        public static Object searchFywjGoods(ApiServiceKT service, String name, String category, int page, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: searchFywjGoods");
            }
            if ((mask & 1) != 0) {
                name = null;
            }
            if ((mask & 2) != 0) {
                category = null;
            }
            if ((mask & 4) != 0) {
                page = 1;
            }
            return service.searchFywjGoods(name, category, page, (Continuation<? super BaseBean<PageBean<CourseBean>>>) continuation);
        }

        /**
         * Bridge for selectShoppingTrolleyCommodity. When bit 1 is set, a new
         * CartSelectCommodityRequest is built from null and Boolean.FALSE on each call, so no
         * request instance is shared between calls.
         */
        public static Object selectShoppingTrolleyCommodity(ApiServiceKT service, CartSelectCommodityRequest request, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: selectShoppingTrolleyCommodity");
            }
            if ((mask & 1) != 0) {
                request = new CartSelectCommodityRequest(null, Boolean.FALSE);
            }
            return service.selectShoppingTrolleyCommodity(request, (Continuation<? super BaseBean<CartSelectedItemBean>>) continuation);
        }

        /**
         * Bridge for getAgreementData. uuid at bit 1 is required, and bit 2 defaults
         * repeatedlyVerification to true, which is sent as repeatedly_verification=true.
         */
        public static Object getAgreementData(ApiServiceKT service, String uuid, boolean repeatedlyVerification, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAgreementData");
            }
            if ((mask & 2) != 0) {
                repeatedlyVerification = true;
            }
            return service.getAgreementData(uuid, repeatedlyVerification, (Continuation<? super BaseBean<IsAgreementBean>>) continuation);
        }

        /**
         * Bridge for getBanners. year (bit 1) always comes from the caller, and bit 2 sets
         * position to 1, both sent as int query values.
         */
        public static Object getBanners(ApiServiceKT service, int year, int position, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBanner");
            }
            if ((mask & 2) != 0) {
                position = 1;
            }
            return service.getBanners(year, position, (Continuation<? super BaseBean<PageBean<BannerBean>>>) continuation);
        }

        /**
         * Bridge for getProductSku. uuid (bit 1) and combinationId (bit 2) have no defaults, and
         * only courseNum at bit 4 is nulled so that course_num is left out of the query.
         */
        public static Object getProductSku(ApiServiceKT service, String uuid, String combinationId, String courseNum, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCourseSku");
            }
            if ((mask & 4) != 0) {
                courseNum = null;
            }
            return service.getProductSku(uuid, combinationId, courseNum, (Continuation<? super BaseBean<List<CourseSkuYearBean>>>) continuation);
        }

        /**
         * Bridge for getCourseSkuNew, identical in shape to getProductSku but targeting
         * course/new/product/sku/{uuid}, so the two must be kept in step when their parameters
         * change.
         */
        public static Object getCourseSkuNew(ApiServiceKT service, String uuid, String combinationId, String courseNum, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCourseSkuNew");
            }
            if ((mask & 4) != 0) {
                courseNum = null;
            }
            return service.getCourseSkuNew(uuid, combinationId, courseNum, (Continuation<? super BaseBean<List<CourseSkuYearBean>>>) continuation);
        }

        /**
         * Bridge for getFywjHotSaleHome. Bit 1 fills tag with the literal "hot_sale", which goes
         * out as the tag query value.
         */
        public static Object getFywjHotSaleHome(ApiServiceKT service, String tag, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFywjHotSaleHome");
            }
            if ((mask & 1) != 0) {
                tag = "hot_sale";
            }
            return service.getFywjHotSaleHome(tag, (Continuation<? super BaseBean<List<CourseBean>>>) continuation);
        }

        /**
         * Bridge for getFywjHotSalePageList. The bits run page 1, size 2 and tag 4. Example: mask
         * = 7 requests page 1 of 10 items tagged hot_sale, the same tag the home-page bridge
         * defaults to.
         */
        public static Object getFywjHotSalePageList(ApiServiceKT service, int page, int size, String tag, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFywjHotSalePageList");
            }
            if ((mask & 1) != 0) {
                page = 1;
            }
            if ((mask & 2) != 0) {
                size = 10;
            }
            if ((mask & 4) != 0) {
                tag = "hot_sale";
            }
            return service.getFywjHotSalePageList(page, size, tag, (Continuation<? super BaseBean<PageBean<CourseBean>>>) continuation);
        }

        /**
         * Bridge for getFyyxCourseList. tag (bit 1) has no default, while page (bit 2) resets to 1
         * and size (bit 4) to 10.
         */
        public static Object getFyyxCourseList(ApiServiceKT service, String tag, int page, int size, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFyyxCourseList");
            }
            if ((mask & 2) != 0) {
                page = 1;
            }
            if ((mask & 4) != 0) {
                size = 10;
            }
            return service.getFyyxCourseList(tag, page, size, (Continuation<? super BaseBean<PageBean<FyyxCourseBean>>>) continuation);
        }

        /**
         * Bridge for getGroupOrderList. status (bit 1) and page (bit 2) always come from the
         * caller, and bit 4 sets size to 20. A null status is left out of the
         * piecegroup/group_order/ query.
         */
        public static Object getGroupOrderList(ApiServiceKT service, String status, int page, int size, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getGroupOrderList");
            }
            if ((mask & 4) != 0) {
                size = 20;
            }
            return service.getGroupOrderList(status, page, size, (Continuation<? super BaseBean<PageBean<GroupOrderBean>>>) continuation);
        }
    }
}
