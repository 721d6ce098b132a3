/*
 * Gathers the names and codes the app's screens share: string keys for stored values, event names
 * passed between screens, server and page base addresses, and integer or string codes for statuses
 * and types. Many public static fields are not final, and several booleans and longs act as
 * process-wide state that any class can read and overwrite. Enums pair each code with a label and
 * find a constant by scanning values(), returning null when nothing matches. ORDER_STATUS also
 * hands out fresh arrays of codes grouped for filtering. Some fields are computed by calling
 * DevEnvironmentConfig and AppCache during class initialization, which reading a static final
 * literal constant from another class does not trigger.
 */
package com.melrevex.fxvip.app;

import android.text.TextUtils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.environment.DevEnvironmentConfig;

import java.io.Serializable;

/**
 * Holds only static fields and nested types, so it is used without an instance; a field without
 * final can be reassigned by any class, and every later reader in the same process then sees the
 * new value.
 */
public class AppConstant {

    public static final boolean defaultFlag = false;
    public static final String provinceCodeKey = "province_code";
    /**
     * homeSaveProvinceWithCodeKey and homeSaveProvinceKey are different strings, so a value saved
     * under one is not found under the other.
     */
    public static final String homeSaveProvinceWithCodeKey = "home_save_province_with_code";
    public static final String homeCurrentProvinceKey = "home_current_province";

    public static final String homeSelectedYearKey = "home_selected_year";
    public static final String spkeySaveProvinceHomeKey = "spkey_save_province_home";
    public static final String selectVideoDownloadKey = "select_video_download";
    public static final String tecentCoreLoadedKey = "tecent_core_loaded";
    //搜索历史
    public static final String searchCacheKey = "search_cache";
    public static final String homeSelectedCategoryKey = "home_selected_category";
    public static final String homeSaveProvinceKey = "home_save_province";
    public static final String accessTokenKey = "access_token";
    //用户实体类缓存
    public static final String summaryUserInfoCacheKey = "summary_user_info_cache";
    //首页广告时间
    public static final String mainpageAdvertisementShowTimeKey = "mainpage_advertisement_show_time";
    //隐私保护协议
    public static final String protocolUserPrivacyKey = "protocol_user_privacy";
    public static final String userPrivacyKey = "user_privacy";
    public static final String lastTimeRequestReadPhoneStateKey =
            "last_time_request_read_phone_state";
    public static final String visitedAskViewKey = "visited_ask_view";

    public static final String notifiedUserToCompleteExamInfoKey =
            "notified_user_to_complete_exam_info";
    public static final String quizTipIsNotifiedUserKey = "quiz_tip_is_notified_user";
    public static final String userNceeInfoCacheKey = "user_ncee_info_cache";
    public static final int valueTwo = 2, valueOne = 1;
    /**
     * Process-wide flag: it starts false in each new process and changes only when some class
     * assigns it.
     */
    public static boolean isRefreshing;
    /**
     * Format for String.format taking a boolean and then a string: String.format(quizCacheFormat,
     * true, "s1") gives "#QUIZACACHE#true_s1". Under %b a null argument prints false and any
     * non-null object that is not a Boolean prints true.
     */
    public static final String quizCacheFormat = "#QUIZACACHE#%b_%s";


    //公众号id
    public static final String officialAccountId = "YOUR_OFFICIAL_ACCOUNT_ID";
    //新浪微博
    public static final String sinaWeiboName = "新浪微博";
    //微信
    public static final String wechatName = "微信";
    //QQ
    public static final String qqName = "QQ";
    public static final String appKeyCode = "YOUR_APP_KEY";
    /**
     * Unlike the final keys above, this and the following tip keys are plain static fields, so
     * reassigning one changes the key that every later reader uses, and a value stored under the
     * old text is no longer reached through it.
     */
    public static String switchTip = "switch_tip";
    public static String expressageTip = "expressage_tip";
    public static String videoGuidePortTip = "video_guide_port_tip";
    public static String videoGuideLandTip = "video_guide_land_tip";
    public static String sheetTip = "sheet_tip";
    public static String answerTip = "answer_tip";
    //消息弹窗提示
    public static String notificationTip = "notification_tip";
    public static String videoTimeTip = "video_time_tip";
    public static String isFirstTip = "isFirst_tip";
    public static String imageCacheTip = "image_cache_tip";
    /**
     * Runtime state rather than keys: these fields start at the shown values in every new process
     * and change only by assignment from other classes.
     */
    public static boolean isFirst = false;
    public static boolean isNetworkConnected = false;
    public static boolean isOfflineMode = false;
    /**
     * Two separate long fields declared together, both starting at 0; updating one leaves the
     * other as it was.
     */
    public static long lastSyncTime = 0, lastSyncTimeBackup = 0;
    public static boolean isAutoPlay = true;
    // 移动网络下是否允许播放，设置页的开关，持久化在 SPUtils 的 "is4GPlay"
    public static boolean is4GPlay = false;
    /**
     * Format with one %s: String.format(placeholderFormat, "abc") gives "#$abc$#_", the dollar
     * signs outside the specifier being copied literally.
     */
    public static String placeholderFormat = "#$%s$#_";
    public static String tq = "tq", tqId = "tq_id";
    /**
     * These base addresses end in a slash, so a relative path appended to them forms a full
     * address; ytkyApiBaseUrl uses another host and already carries the "api/" path segment, so
     * paths joined to it must not repeat it.
     */
    public static String apiBaseUrl = "https://api.app.example/";
    public static String ytkyApiBaseUrl = "https://exam-api.app.example/api/";
    public static String h5BaseUrl = "https://h5.app.example/";
    // 短链服务（老师分享的课程链接），NonePreFixServiceKT 的基础地址
    public static String shortLinkBaseUrl = "https://shortlink.example";
    // 阿里云 OSS 的上传地址，OSSWrapper 的 endpoint
    public static String ossEndpoint = "https://oss-cn-shanghai.aliyuncs.com";
    /**
     * These URLs are concatenated from DevEnvironmentConfig.getH5BaseUrl() (the h5BaseUrl field
     * above, which must therefore be initialized first) once, at class initialization. Switching
     * environment afterwards does not change them unless they are reassigned.
     */
    public static String policyUrl = DevEnvironmentConfig.getH5BaseUrl() + "zt/fx-policy/",
            customerServiceUrl = "https://url.cn/YOUR_SERVICE_CODE?_type=wpa&qidian=true",
            userAgreementBackupUrl = DevEnvironmentConfig.getH5BaseUrl() + "zt/fx_userAgreement/";

    /**
     * userAgreementUrl and userAgreementBackupUrl are built from the same suffix and so start
     * equal, but as separate non-final fields either can be reassigned without the other
     * following; logoutUrl uses the same base with its own path.
     */
    public static String userAgreementUrl = DevEnvironmentConfig.getH5BaseUrl() + "zt/fx_userAgreement/",
            logoutUrl = DevEnvironmentConfig.getH5BaseUrl() + "zt/fx_logout/";

    public static String wxAppId = "YOUR_WECHAT_APP_ID";
    public static String wechatOfficialId = "YOUR_WECHAT_ORIGINAL_ID";

    public static String resourceHandoutsKey = "#_resource_handouts";
    public static String splashAdvertisingKey = "splash_advertising";

    /**
     * Event names are plain strings, so a sender and a receiver match only when they use equal
     * text; declaring several names in one statement does not link their values.
     */
    public static String eventStopRefreshMain = "event_stop_refresh_main", eventUnbindRealName = "event_unbind_real_name",
            eventRelogin = "event_relogin", eventLoginSuccess = "event_login_success", eventLoginCancel = "event_login_cancel",
            eventMessage = "event_message";

    /**
     * These address and order names carry no "event_" prefix, unlike most event strings in this
     * class.
     */
    public static String addressMessageRefreshList = "address_message_refresh_list", addressMessageStatics = "address_message_statics",
            addressItemClickMessage = "address_item_click_message", refreshOrderAddress = "refresh_order_address",
            selectOrderAddress = "select_order_address", deleteOrderAddress = "delete_order_address",
            orderChangedSuccess = "order_changed_success";

    public static String eventCollegeStrengthPickerSelected = "event_college_strength_picker_selected",
            messageAllRead = "message_all_read", eventPopupSpeed = "event_popup_speed", eventPopupSection = "event_popup_section",
            eventWifiTo4g = "event_wifiTo4g", event4gToWifi = "event_4gToWifi", eventNetUnConnected = "event_netUnConnected",
            eventNetReConnected = "event_netReConnected", eventModifySubject = "event_modify_subject";

    public static String eventRefreshMyCourse = "event_refresh_my_course", eventRefreshMyServer = "event_refresh_my_server",
            eventRefreshTourServer = "event_refresh_tour_server", eventRefreshMyServerProcess = "event_refresh_my_server_process",
            eventRefreshNewMember = "event_refresh_new_member", eventReloadMyCourse = "event_refresh_my_course",
            eventRefreshCourseProgressOnResume = "event_refresh_course_progress_on_resume",
            eventRefreshVideoTime = "event_refresh_video_time";

    public static String eventBackMainPage = "event_back_main_page", eventSwitchToHome = "event_switch_to_home",
            eventSwitchToTour = "event_switch_to_tour", eventSwitchHomeTab = "event_switch_home_tab",
            eventBackServicePage = "event_back_service_page", eventBackCoursePage = "event_back_course_page";

    public static String eventOrderStatusChangedRefreshOrderList = "event_order_status_changed_refresh_order_list";

    public static String eventSheet = "event_sheet", eventScrollToFirstTab = "event_scroll_to_first_tab",
            eventSheetFinish = "event_sheet_finish", eventAnswerFinish = "event_answer_finish",
            eventAnalyzeSheet = "event_anzlyze_sheet", eventNetworkError = "event_network_error",
            eventGoExercise = "event_go_exercise", eventPushMessage = "event_push_message";

    public static String eventWechatMessage = "event_wechat_message", eventSaveMessage = "event_save_message", eventDeleteDownloadMessage = "event_delete_download_message",
            eventCellularNetworkAuthorityChange = "event_cellular_network_authority_change", eventQuestionStatusChanged = "event_question_status_changed";

    public static String eventRefreshConfirmOrder = "event_refresh_confirm_order", eventCloseCouponChoose = "event_close_coupon_choose",
            eventRestoreCouponChoose = "event_restore_coupon_choose", eventRefreshOrderDetail = "event_refresh_order_detail",
            eventRefreshOneGetConfirmOrder = "event_refresh_one_get_confirm_order",
            eventCouponStatusChanged = "event_coupon_status_changed", eventDiscountClick = "event_discount_click",
            eventRefreshCourseDetail = "event_refresh_course_detail", eventRefreshPieceDetail = "event_refresh_piece_detail",
            eventRefreshDownloadingManage = "event_refresh_downloading_manage";

    public static String eventShareStatics = "event_share_statics", eventFinishTryListenerStatics = "event_finish_try_listener_statics", eventGestureLeft = "event_gesture_left",
            eventGestureRight = "event_gesture_right", eventTestFinish = "event_test_finish",
            eventBottomSelect = "event_bottom_select", eventConfirmFinish = "event_confirm_finish", eventGoBuy = "event_go_buy", eventFreshLivingCalendar = "event_fresh_living_calendar";

    public static String eventAddWrongQuestion = "event_add_wrong_question", eventCollectVideo = "event_collect_video", eventCommentHandle = "event_comment_handle",
            eventGoNewMemberInfo = "event_go_new_member_info";

    public static String eventCodeGetCourseSucceed = "event_code_get_course_succeed";
    public static String eventStudyAgreeData = "event_study_agree_data";

    public static String eventUserInfoNotMatchSku = "event_user_info_not_match_sku",
    eventTourServiceChecked = "event_tour_service_checked";
    public static String eventRefreshTourServiceRedPoint = "event_refresh_tour_service_red_point",
    eventHomeNavigationNotEnable = "event_home_navigation_not_enable";
    public static String eventKsInfo = "event_ks_info",
            //调整了科目
    eventExchangeSubject = "event_exchange_subject";
    public static String subscribeGetQrCode = "subscribe_get_qr_code";

    public static String eventJointSelectSubject = "event_joint_select_subject";
    //刷新底部导航
    public static String eventRefreshHomeFoot = "EVENT_REFRESH_HOME_FOOT";

    public static String eventBackPoliticsBrush = "event_back_politics_brush",
            eventRefreshCourseNoState = "event_refresh_course_no_state";

    public static String eventHomePageYearChanged = "event_home_page_year_changed",
            eventHomePageYearChangedView = "event_home_page_year_changed_view",
            eventHomeManagerRefresh = "event_home_manager_refresh";

    public static String eventShowSocial2 = "event_show_social_2";

    public static String eventRefreshSeeRefund = "event_refresh_see_refund";

    /**
     * Order screens: a list marked changed reloads on resume; a questionnaire opened from the list
     * does the same.
     */
    public static String ORDER_LIST_CHANGED = "order_list_changed", QUESTIONNAIRE_OPENED = "questionnaire_opened",
            PAYMENT_RESULT_BACK = "payment_result_back", SEE_ANOTHER_EVENT = "see_another_event";

    public static String payResultFromAlipayOrWechat = "pay_result_from_alipay_or_wechat";

    public static String eventOrderEvaluate = "event_order_evaluate";

    public static String eventUserInfoOrExamInfoChanged = "event_user_info_or_exam_info_changed";

    public static String eventLogout = "event_logout", eventPlaySettingChanged = "event_play_setting_changed";

    /**
     * Only two states, play and pause; a TorlevoPlayMode value cannot hold anything in between.
     */
    public enum TorlevoPlayMode {
        PLAY_MODE, PAUSE_MODE
    }

    // 本地视频
    public enum LocalVideoType {
        /**
         * ordinal() follows declaration order, VIDEO 0 and PLAY_BACK 1, so reordering the
         * constants changes their ordinal() and compareTo results.
         */
        VIDEO, PLAY_BACK
    }

    /**
     * Declaration order gives ordinals HANDOUTS 0, PLAYBACK 1, VIDEO 2 and NOTE 3; inserting a
     * constant shifts those after it.
     */
    public enum FileType {
        HANDOUTS, PLAYBACK, VIDEO, NOTE
    }

    public static String localPlaybackTime = "local_playback_time";

    public static String sevenDay = "seven_day";


    //---------------------跳转类型-------------------------
    public interface REDIRECT_TYPE {
        /**
         * Interface fields are implicitly public static final, so these redirect codes are
         * compile-time constants that can serve as switch case labels; they fall in three ranges,
         * small numbers from 1 to 43 (not every number in between is used), 1001 to 1005 and 10001
         * to 10003.
         */
        int
                redirect28 = 28,
                redirect29 = 29,
                redirect30 = 30,
                redirect31 = 31,
                redirect32 = 32,
                redirect33 = 33,
                redirect41 = 41,
                redirect42 = 42,
                redirect43 = 43;

        int
                redirect1001 = 1001,
                redirect1002 = 1002,
                redirect1003 = 1003,
                redirect1004 = 1004,
                redirect1005 = 1005;

        int
                redirect10001 = 10001,
                redirect10002 = 10002,
                redirect10003 = 10003;

        int
                redirect1 = 1,
                redirect2 = 2,
                redirect3 = 3,
                redirect4 = 4,
                redirect5 = 5,
                redirect6 = 6,
                redirect7 = 7,
                redirect8 = 8,
                redirect9 = 9,
                redirect10 = 10,
                redirect11 = 11,
                redirect12 = 12,
                redirect13 = 13,
                redirect14 = 14,
                redirect15 = 15,
                redirect16 = 16,
                redirect17 = 17,
                redirect18 = 18,
                redirect19 = 19,
                redirect20 = 20,
                redirect21 = 21,
                redirect22 = 22,

                redirect24 = 24,
                redirect25 = 25,
                redirect26 = 26,
                redirect27 = 27;
    }

    //---------------------------各种Tip-------------------

    //消息提醒
    public static String jpushMessage = "jpush_message", advertisingMessage = "advertising_message";
    public static String hasNotification = "has_notification";//是否显示消息

    //我的课程时间前几天提醒
    public static String myCourseOvertimeFirstTip = "my_course_overtime_first_tip";
    //首页搜题第一次点击
    public static String homePhotoFirstTip = "home_photo_first_tip";
    //刷题首页搜题第一次点击
    public static String brushPhotoFirstTip = "brush_photo_first_tip";
    //拍题OCR框提示
    public static String ocrCameraFirstTip = "ocr_camera_first_tip";


    public static String homeMenuTop = "home_menu_top";

    //跳转标识
    public static String isQuiz = "isQuiz",
            chapterNameKey = "chapterName", chapterUuidKey = "chapterUUid",
            sectionNameKey = "sectionName", sectionUuidKey = "sectionUUid";

    //普通课程目录SP
    public static String courseSectionNameKey = "course_section_name", courseSectionUuidKey = "course_section_uuid";

    public static String studyCalendarTip = "study_calendar_tip";
    public static String homeToday = "home_today";
    public static String noStageToday = "no_stage_today";

    /**
     * This is the platform Intent action string that opens the system Wi-Fi settings screen.
     */
    public static String wifiSettingsAction = "android.settings.WIFI_SETTINGS";

    /**
     * Status codes as compile-time int constants, so they can be used as switch case labels; a
     * code compared against them must equal one exactly, and any number not listed matches none of
     * them.
     */
    public interface ApiStatus {
        int code20000 = 20000, code403 = 403, code50000 = 50000, code50001 = 50001,
                code50015 = 50015, code50021 = 50021, code50022 = 50022,
                code50032 = 50032, code50033 = 50033;

        int code60010 = 60010, code60011 = 60011, code60012 = 60012,
                code60013 = 60013, code60014 = 60014, code60015 = 60015,
                code60016 = 60016;
        int code60017 = 60017, code60030 = 60030;
        int code63201 = 63201;

        int code50111 = 50111, code50077 = 50077, code50401 = 50401, code50402 = 50402;
    }

    //身份
    public enum IDENTITY {
        /**
         * Constructor arguments run keyword, roleName, label, so "slice" is STUDENT's roleName and
         * "学生" its label; TEACHER and POSTGRADUATE share the label "老师", so a label alone cannot
         * identify a constant.
         */
        STUDENT("st", "slice", "学生"),
        TEACHER("te", "teacher", "老师"),
        HEADTEACHER("ht", "assistant", "教务"),
        POSTGRADUATE("pg", "manager", "老师");

        /**
         * These fields are public and not final, so any class can overwrite them on the shared
         * enum constant, and both lookups below would then use the new value.
         */
        public String keyword;
        public String label;
        public String roleName;

        IDENTITY(String keyword, String roleName, String label) {
            this.keyword = keyword;
            this.label = label;
            this.roleName = roleName;
        }

        /**
         * Returns the first constant, in declaration order, whose keyword occurs anywhere in the
         * argument, or null if none occurs. Order settles overlaps: for "htst", STUDENT is checked
         * first and "st" is found at index 2, so STUDENT is returned although "ht" also occurs.
         */
        public static IDENTITY fromKeywordContaining(String keyword) {
            IDENTITY identity = null;
            for (IDENTITY it : values()) {
                // TextUtils.indexOf gives the position of it.keyword inside the argument or -1
                // when absent, so >= 0 accepts a match at the start as well as in the middle.
                if (TextUtils.indexOf(keyword, it.keyword) >= 0) {
                    identity = it;
                    break;
                }
            }
            return identity;
        }

        /**
         * Unlike fromKeywordContaining, this needs the whole argument to equal a roleName and has
         * no break; the four roleNames differ, so at most one constant can match.
         * fromRoleName("assistant") gives HEADTEACHER, while "Assistant" gives null because the
         * comparison is case-sensitive.
         */
        public static IDENTITY fromRoleName(String keyword) {
            IDENTITY identity = null;
            for (IDENTITY it : values()) {
                if (TextUtils.equals(keyword, it.roleName)) {
                    identity = it;
                }
            }
            return identity;
        }
    }

    /**
     * 性别
     */
    public enum GENDER implements Serializable {
        MALE(0, "男"),
        FEMALE(1, "女");

        public int code;
        public String label;

        GENDER(int code, String label) {
            this.code = code;
            this.label = label;
        }

        /**
         * Codes are unique, so the scan finds at most one match: fromCode(0) gives MALE,
         * fromCode(1) gives FEMALE, and any other int gives null, which callers must handle.
         */
        public static GENDER fromCode(int code) {
            GENDER type = null;
            for (GENDER it : values()) {
                if (it.code == code) {
                    type = it;
                }
            }
            return type;
        }
    }

    /**
     * 直播类型
     */
    public enum RTC_MOLD {
        /**
         * Codes run 1 to 3 in declaration order; labels are display text only and play no part in
         * fromCode.
         */
        OUTLINE(1, "大纲直播"),
        EXTRA_PLAN(2, "计划（外）直播"),
        ONE_ON_ONE(3, "一对一直播");

        public int code;
        public String label;

        RTC_MOLD(int code, String label) {
            this.code = code;
            this.label = label;
        }

        /**
         * Linear scan over the three constants; fromCode(2) gives EXTRA_PLAN, while 0 or any value
         * outside 1 to 3 gives null.
         */
        public static RTC_MOLD fromCode(int code) {
            RTC_MOLD type = null;
            for (RTC_MOLD it : values()) {
                if (it.code == code) {
                    type = it;
                }
            }
            return type;
        }
    }

    /**
     * 直播状态
     */
    public enum RTC_STATUS {
        /**
         * Each status carries two mipmap resource ids, a normal icon and a white variant, so a
         * caller can pick the one that suits its background.
         */
        PREPARE(1, "未开始", R.mipmap.ic_rtc_wait, R.mipmap.ic_rtc_wait_white),
        PROCESS(2, "直播中", R.mipmap.ic_rtc_process, R.mipmap.ic_rtc_process_white),
        FINISH(3, "结束", R.mipmap.ic_rtc_finish, R.mipmap.ic_rtc_finish_white);

        public int code;
        public String label;
        /**
         * 状态对应的图标
         */
        public int iconRes;
        /**
         * 状态对应的白色图标
         */
        public int whiteIconRes;

        RTC_STATUS(int code, String label, int iconRes, int whiteIconRes) {
            this.code = code;
            this.label = label;
            this.iconRes = iconRes;
            this.whiteIconRes = whiteIconRes;
        }

        /**
         * Same lookup pattern as the other enums: fromCode(3) gives FINISH, and an unknown code
         * gives null rather than throwing.
         */
        public static RTC_STATUS fromCode(int code) {
            RTC_STATUS status = null;
            for (RTC_STATUS it : values()) {
                if (it.code == code) {
                    status = it;
                }
            }
            return status;
        }
    }

    /**
     * 解码设置  1:软解;0：硬解
     */
    public enum DECODING implements Serializable {
        HARD(0, "硬件解码"),
        SOFT(1, "软件解码");

        public int code;
        public String label;

        DECODING(int code, String label) {
            this.code = code;
            this.label = label;
        }

        /**
         * fromCode(1) gives SOFT and fromCode(0) gives HARD; any other value, such as 2, gives
         * null, so a stored setting outside 0 and 1 maps to no decoding mode.
         */
        public static DECODING fromCode(int code) {
            DECODING type = null;
            for (DECODING it : values()) {
                if (it.code == code) {
                    type = it;
                }
            }
            return type;
        }

    }

    /**
     * Plain int constants grouped by interface; the interfaces have no methods, so nothing checks
     * that a received value belongs to the listed set.
     */
    public interface COURSE_STATUS {
        int courseStatus1 = 1;
        int courseStatus2 = 2;
        int courseStatus3 = 3;
        int courseStatus4 = 4;
    }

    //直播状态
    public interface LIVE_STATUS {
        /**
         * Uses the same numbers 1 to 4 as COURSE_STATUS; only the interface a constant comes from
         * tells the two sets apart.
         */
        int liveStatus1 = 1;
        int liveStatus2 = 2;
        int liveStatus3 = 3;
        int liveStatus4 = 4;
    }

    /**
     * 直播模式
     */
    public interface COURSE_MOLD_STATUS {
        int courseMoldStatus1 = 1;
        int courseMoldStatus2 = 2;
        int courseMoldStatus3 = 3;
    }

    /**
     * This set starts at 0, unlike COURSE_STATUS and LIVE_STATUS, which start at 1.
     */
    public interface LEARNING_STATUS {
        int learningStatus0 = 0;
        int learningStatus1 = 1;
        int learningStatus2 = 2;
    }

    public interface RESOURCE_STATUS {
        int RESOURCE_STATUS0 = 0;
        int RESOURCE_STATUS1 = 1;
        int RESOURCE_STATUS2 = 2;
        int RESOURCE_STATUS3 = 3;
        int RESOURCE_STATUS4 = 4;
    }

    /**
     * 发布状态
     */
    public interface PUBLISH_STATUS {
        int publishStatus0 = 0;
        int publishStatus1 = 1;
        int publishStatus2 = 2;
    }

    public interface OUTLINE_TYPE {
        int outlineType1 = 1;
        int outlineType2 = 2;
        int outlineType3 = 3;
        int outlineType4 = 4;
        int outlineType5 = 5;
    }

    public interface COURSE_DETAIL_STATUS {
        int courseDetailStatus1 = 1;
        int courseDetailStatus2 = 2;
        int courseDetailStatus3 = 3;
        int courseDetailStatus4 = 4;
        int courseDetailStatus5 = 5;
        int courseDetailStatus6 = 6;
        int courseDetailStatus7 = 7;
        int courseDetailStatus8 = 8;
    }

    public interface BRUSH_TYPE {
        int brushType1 = 1;
        int brushType2 = 2;
        int brushType3 = 3;
    }

    public interface BRUSH_MINI_TYPE {
        int brushMiniType0 = 0;
        int brushMiniType1 = 1;
        int brushMiniType2 = 2;
    }

    public interface STAGE_STATUS {
        int stageStatus0 = 0;
        int stageStatus1 = 1;
        int stageStatus2 = 2;
    }

    /**
     * Only 1, 2 and 5 are defined; other values match none of these names.
     */
    public interface VIDEO_STATUS {
        int videoStatus1 = 1;
        int videoStatus2 = 2;
        int videoStatus5 = 5;
    }

    /**
     * These codes are strings, so they must be compared with equals: the int 1 never equals "1",
     * and == on strings compares references.
     */
    public interface CALENDAR_TYPE {
        String calendarType1 = "1";
        String calendarType2 = "2";
        String calendarType3 = "3";
    }

    public interface ADDRESS_TYPE {
        String addressType0 = "0";
        String addressType1 = "1";
        String addressTypeEmpty = "";
    }

    public interface STUDY_MIDDLE_TYPE {
        int studyMiddleType1 = 1;
        int studyMiddleType2 = 2;
        int studyMiddleType3 = 3;
        int studyMiddleType4 = 4;
        int studyMiddleType5 = 5;
        int studyMiddleType6 = 6;
        int studyMiddleType7 = 7;
        int studyMiddleType8 = 8;
        int studyMiddleType9 = 9;
        int studyMiddleType10 = 10;
        int studyMiddleType11 = 11;
        int studyMiddleType12 = 12;
    }
    /**
     * 消息类型
     */
    public interface MESSAGE_TYPE {
        /**
         * Message types are strings "0" to "2" and are compared as text, like CALENDAR_TYPE.
         */
        String messageType0 = "0";
        String messageType1 = "1";
        String messageType2 = "2";
    }
    /**
     * 平台
     */
    public interface PLATFORM {
        /**
         * Values are lower-case, unlike the upper-case names in PLATFORM_SHARE; string equality is
         * case-sensitive, so "wechat" does not equal "WECHAT".
         */
        String platformWechat = "wechat",
                platformWeixin = "weixin",
                platformQq = "qq";
    }

    /**
     * 订单类型
     */
    public enum OrderType {
        /**
         * Here code is final, unlike the other enums, and there is no fromCode, so turning a
         * received int back into a constant means scanning values(); codes jump from 4 to 6, so no
         * constant has 5.
         */
        ORDER_TYPE_NORMAL(0),//普通
        ORDER_TYPE_PRESALE(1),//预售
        ORDER_TYPE_MIX(2),
        ORDER_TYPE_GROUP(3),//拼团
        ORDER_TYPE_PIECE_GROUP(4),
        ORDER_TYPE_REDEMPTION_CODE(6),//兑换码
        ORDER_TYPE_JOIN(7),
        ORDER_TYPE_QUICK_COURSE(8),
        ORDER_TYPE_COURSE_EXCHANGE(9),
        ORDER_TYPE_LIVING(10),
        ;
        public final int code;

        OrderType(int code) {
            this.code = code;
        }
    }

    public interface SOCIAL_TYPE {
        int socialType1 = 1;
        int socialType2 = 2;
        int socialType3 = 3;
        int socialType4 = 4;
        int socialType5 = 5;
    }

    //订单状态
    public enum ORDER_STATUS {
        /**
         * Codes run 0 to 6, 11 to 16 and 18 to 23; fromCode returns null for anything in the gaps,
         * such as 7 or 17.
         */
        NO_PAID(0, "未支付"),
        FINAL_PAYMENT(1, "待付尾款"),
        POSTING(2, "正在发货"),
        PAID(3, "已付款"),
        SUCCESS(4, "交易成功"),
        CANCEL(5, "取消订单"),
        CLOSE(6, "交易关闭"),
        WAIT_GROUP(11, "等待成团"),
        REFUNDING(12, "退款中"),
        WAIT_REFUND(13, "等待退款"),

        INSTALLMENT_STEP_1(14, "分期付款1"),
        INSTALLMENT_STEP_2(15, "分期付款2"),
        INSTALLMENT_STEP_3(16, "分期付款3"),
        REFUND_SUCCESS(18, "退款成功"),

        CHANGE_COURSE(19, "换课中"),
        CHANGE_COURSE_SUCCESS(20, "换课完成"),
        UPGRADE_COURSE_CLOSE(21, "结转关闭"),
        REFUND_FULL(22, "全额退款"),
        REFUND_PART(23, "部分退款");

        public int code;
        public String label;

        ORDER_STATUS(int code, String label) {
            this.code = code;
            this.label = label;
        }

        /**
         * Scans all constants without a break; codes are unique, so fromCode(12) gives REFUNDING
         * and fromCode(9) gives null.
         */
        public static ORDER_STATUS fromCode(int code) {
            ORDER_STATUS status = null;
            for (ORDER_STATUS it :
                    values()) {
                if (it.code == code) {
                    status = it;
                }
            }
            return status;
        }

        /**
         * Each grouping method builds a new array on every call, so a caller may sort or change
         * the result without affecting others; the groups overlap, for example PAID (3) is in
         * paidOnlyStatuses, paidStatuses and postingOrPaidStatuses.
         */
        public static int[] paidOnlyStatuses() {
            return new int[]{PAID.code};
        }

        /**
         * Returns {2, 3, 4, 19, 20}: the postingOrPaidStatuses codes plus the two change-course
         * states.
         */
        public static int[] paidStatuses() {
            return new int[]{POSTING.code,
                    PAID.code,
                    SUCCESS.code,
                    CHANGE_COURSE.code,
                    CHANGE_COURSE_SUCCESS.code};
        }

        public static int[] postingOrPaidStatuses() {
            return new int[]{POSTING.code,
                    PAID.code,
                    SUCCESS.code};
        }

        public static int[] successStatuses() {
            return new int[]{SUCCESS.code};
        }

        public static int[] postingStatuses() {
            return new int[]{POSTING.code};
        }

        /**
         * Returns {0, 1, 14, 15, 16}; unpaidStatusesWithInstallments returns the same five codes
         * in the same order.
         */
        public static int[] unpaidStatuses() {
            return new int[]{NO_PAID.code,
                    FINAL_PAYMENT.code,
                    INSTALLMENT_STEP_1.code,
                    INSTALLMENT_STEP_2.code,
                    INSTALLMENT_STEP_3.code};
        }

        public static int[] unpaidStatusesWithInstallments() {
            return new int[]{NO_PAID.code,
                    FINAL_PAYMENT.code,
                    INSTALLMENT_STEP_1.code,
                    INSTALLMENT_STEP_2.code,
                    INSTALLMENT_STEP_3.code};
        }

        /**
         * Returns {18, 22, 23}; REFUNDING (12) and WAIT_REFUND (13) are not in this group and
         * appear in the cancel and closed groups instead.
         */
        public static int[] refundStatuses() {
            return new int[]{REFUND_SUCCESS.code,
                    REFUND_FULL.code,
                    REFUND_PART.code};
        }

        /**
         * Returns {5, 6, 12, 13, 18}, the closedStatuses codes with REFUND_SUCCESS added;
         * REFUND_FULL and REFUND_PART are not included.
         */
        public static int[] cancelOrRefundStatuses() {
            return new int[]{CANCEL.code,
                    CLOSE.code,
                    REFUNDING.code,
                    WAIT_REFUND.code,
                    REFUND_SUCCESS.code};
        }

        public static int[] closedStatuses() {
            return new int[]{CANCEL.code,
                    CLOSE.code,
                    REFUNDING.code,
                    WAIT_REFUND.code};
        }


    }

    /**
     * 券状态
     */
    public interface COUPON_STATUS {
        int couponStatus0 = 0;
        int couponStatus1 = 1;
        int couponStatus2 = 2;
    }

    /**
     * 支付方式
     */
    public interface PAY_TYPE {
        /**
         * Declared out of numeric order; the values are 0, 1, 5, 6, 7, 9 and 10, and each name
         * carries its number, so reordering the lines changes nothing.
         */
        int payType0 = 0;
        int payType1 = 1;
        int payType6 = 6;
        int payType9 = 9;
        int payType5 = 5;
        int payType7 = 7;
        int payType10 = 10;
    }

    /**
     * 拼团状态
     */
    public interface PIECE_GROUP_STATUS {
        /**
         * pieceGroupStatus0 is declared last but holds 0; declaration order has no effect on
         * interface constants.
         */
        int pieceGroupStatus1 = 1;
        int pieceGroupStatus2 = 2;
        int pieceGroupStatus3 = 3;

        int pieceGroupStatus0 = 0;
    }

    public interface PIECE_GROUP_DETAIL_STATUS {
        int pieceGroupDetailStatus1 = 1;
        int pieceGroupDetailStatus2 = 2;
        int pieceGroupDetailStatus3 = 3;
        int pieceGroupDetailStatus4 = 4;
        int pieceGroupDetailStatus5 = 5;
        int pieceGroupDetailStatus6 = 6;
        int pieceGroupDetailStatus7 = 7;
        int pieceGroupDetailStatus8 = 8;
    }

    /**
     * Only 0, 1, 7, 8 and 9 are defined.
     */
    public interface ACTIVITY_TYPE {
        int activityType0 = 0;
        int activityType1 = 1;
        int activityType7 = 7;
        int activityType8 = 8;
        int activityType9 = 9;
    }

    /**
     * Opacity fractions between 0 and 1: 0.85 for the stronger state and 0.28 for the fainter one.
     */
    public static final float highAlpha = 0.85f;
    public static final float lowAlpha = 0.28f;

    public static final String ocrNoticeKey = "ocr_notice";
    public static final String neverShowMemberInfoAgainKey = "never_show_member_info_again";
    public static final String uniqueDeviceIdCacheKey = "unique_device_id_cache";
    /**
     * The value is upper-case, unlike most keys here; keys match exactly, so a lower-case spelling
     * would be a different key.
     */
    public static final String offlineProgressKey = "SPKEY_OFFLINE_PROGRESS";

    public static String ksUnreadNumber = "ks_unread_number";
    public static String ksLatestContent = "ks_latest_content";
    /**
     * Built once, when the class is initialized, from the union uuid AppCache returns at that
     * moment: a uuid "u1" gives "u1ks_goods_info". A later change of that uuid leaves this key as
     * it was unless the field is reassigned, and if the call returned null, string concatenation
     * would give "nullks_goods_info".
     */
    public static String ksGoodsInfoKey = AppCache.getInstance().getUnionUuid() + "ks_goods_info";

    public interface QUESTION_STATUS {
        int questionStatus1 = 1;
        int questionStatus2 = 2;
        int questionStatus3 = 3;
        int questionStatus4 = 4;
        int questionStatus5 = 5;
    }

    /**
     * 分享平台
     */
    public interface PLATFORM_SHARE {
        /**
         * Upper-case share names; platformShareQq holds the same text as qqName, so the two
         * compare equal.
         */
        String platformShareWechat = "WECHAT",
                platformShareWechatZone = "WECHAT_ZONE",
                platformShareQzone = "QZONE",
                platformShareSina = "SINA",
                platformShareQq = "QQ";
    }

    public interface RESULT_STATUS {
        int resultStatus0 = 0;
        int resultStatus1 = 1;
    }

    // Names the screens share for their events, SP keys and flags.
    public static boolean is4GDownload = false;
    public static boolean isPlayBackground = true;
    public static boolean disableAliPlayer = false;
    public static boolean hasShownPrompt = false;
    public static boolean showSpeedGuide = true;
    public static boolean isLandscapePlay = false;
    public static boolean isLiveCalendarInit = false;
    /**
     * A long starting at 0 in each process; it is reset only when some class assigns it.
     */
    public static long totalElapsedTime = 0;
    public static final String splashImagePathKey = "splash_image_path";
    public static final String advClosedKey = "_adv_closed";
    public static final String cameraVideoGuideTip = "camera_video_guide_tip";
    public static final String courseGuideTip = "course_guide_tip";
    public static final String courseHomeGuideTip = "course_home_guide_tip";
    public static final String serviceTipKey = "service_tip";
    public static final String isLoginKey = "is_login";
    public static final String noteTagSuffix = "#_note";
    public static final String isFaqKey = "isFaq";
    public static final String sourceKey = "source";
    public static final String channelKey = "channel";
    public static final String serializableDataKey = "serializable_data";
    public static final String noticeBeanKey = "notice_bean";
    /**
     * This value differs from QUESTIONNAIRE_OPENED ("questionnaire_opened"), so the two names
     * cannot stand in for each other.
     */
    public static String eventQuestionnaireOpened = "event_questionnaire_opened";
    public static String eventPayFinished = "event_pay_finished";
    public static String eventTorlevoActivityDestroyed = "event_torlevo_activity_destroyed";
    public static String eventCurrentSection = "event_current_section";
    public static String eventPlayerState = "event_player_state";
    public static String eventPlayerProgress = "event_player_progress";
    /**
     * Differs from both SEE_ANOTHER_EVENT and eventRefreshSeeRefund, so a receiver for one of
     * those never matches this name.
     */
    public static String eventSeeAnotherRefund = "event_see_another_refund";
    public static String eventCourseHomeDestroy = "event_course_home_destroy";
    public static String eventDownloadingPageInit = "event_downloading_page_init";
    public static String eventMajorRefresh = "event_major_refresh";
    public static String eventPendingCallback = "event_pending_callback";
    public static String eventPieceGroupJoin = "event_piece_group_join";
    public static String eventVideoStart = "event_video_start";
    public static String eventVideoPause = "event_video_pause";
    public static String eventRefreshOneToOne = "event_refresh_one_to_one";
    public static String eventRefreshLive = "event_refresh_live";
    public static String eventWebResult = "event_web_result";
    public static String eventFlashSaleEnd = "event_flash_sale_end";
    public static String eventJointDiscountClose = "event_joint_discount_close";
    public static String eventDownloadRetry = "event_download_retry";
    public static String eventSaveStudyRecord = "event_save_study_record";
    public static String eventSubTabIndex = "event_sub_tab_index";
    public static String eventSwitchStudyTab = "event_switch_study_tab";
    public static String eventReloadHandouts = "event_reload_handouts";
    /**
     * eventUserInfoLoadFailed differs from eventUserInfoOrExamInfoChanged, so a receiver for one
     * never gets the other.
     */
    public static String eventUserInfoLoadFailed = "event_user_info_load_failed";
}
