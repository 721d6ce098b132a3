/*
 * Gathers the app's shared static helpers. The network helpers call ApiService through RxJava,
 * pass results through RxSchedulers.ioMain and report back through callback interfaces; some first
 * store what they got in SPUtils or KVDataPersistenceUtils. The UI helpers build banner pagers on
 * AdViewpagerUtil, linked tab and pager pairs, price and icon spans and QR code bitmaps. Others
 * launch screens, WeChat and QQ, or show dialogs picked by server error codes. The formatting
 * helpers are pure computation: toChineseNumber cuts an int into four-digit groups and hands each
 * group to toChineseSection, which reads the static digit and unit tables.
 */
package com.melrevex.fxvip.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.melrevex.common.base.BaseFragmentAdapter;
import com.melrevex.common.baseapp.AppManager;
import com.melrevex.common.baseapp.BaseApplication;
import com.melrevex.common.baserx.RxBus;
import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.common.commonutils.AdViewpagerUtil;
import com.melrevex.common.commonutils.CollectionUtils;
import com.melrevex.common.commonutils.DisplayUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.common.commonutils.KVDataPersistenceUtils;
import com.melrevex.common.commonutils.LogUtils;
import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.common.commonwidget.ControlViewPager;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.analytics.qt.QTManager;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.api.ErrorKt;
import com.melrevex.fxvip.app.AppCache;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.app.PayBean;
import com.melrevex.fxvip.auth.AuthSessionManager;
import com.melrevex.fxvip.bean.AdsBean;
import com.melrevex.fxvip.bean.BannerBean;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CommentBean;
import com.melrevex.fxvip.bean.CourseStepBean;
import com.melrevex.fxvip.bean.LoginBean;
import com.melrevex.fxvip.bean.NavsBean;
import com.melrevex.fxvip.bean.OrderSuccessBean;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.bean.ParamsInfoBean;
import com.melrevex.fxvip.bean.ProvinceBean;
import com.melrevex.fxvip.bean.QcodeAddBean;
import com.melrevex.fxvip.bean.QcodeUrlBean;
import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.bean.RefundBean;
import com.melrevex.fxvip.bean.SocialBean;
import com.melrevex.fxvip.bean.TxtIconBean;
import com.melrevex.fxvip.bean.UserNCEEInfoBean;
import com.melrevex.fxvip.bean.VideoInfoBean;
import com.melrevex.fxvip.environment.DevEnvironmentConfig;
import com.melrevex.fxvip.player.audio.AudioServiceConnector;
import com.melrevex.fxvip.push.PushManager;
import com.melrevex.fxvip.ui.course.activity.CourseDetailActivityNew;
import com.melrevex.fxvip.ui.course.activity.CourseRtcActivity;
import com.melrevex.fxvip.ui.course.activity.player.CoursePlayerActivity;
import com.melrevex.fxvip.ui.course.contract.OnGetAddStateCallBack;
import com.melrevex.fxvip.ui.course.contract.OnGetProvinceListCallBack;
import com.melrevex.fxvip.ui.course.contract.OnGetProvinceListCallBackNew;
import com.melrevex.fxvip.ui.course.contract.OnGetTestInfoCallBack;
import com.melrevex.fxvip.ui.main.activity.MainManagerActivity;
import com.melrevex.fxvip.ui.main.activity.WebViewActivity;
import com.melrevex.fxvip.ui.mine.activity.FileOpenActivity;
import com.melrevex.fxvip.ui.order.activity.OrderDetailActivity;
import com.melrevex.fxvip.ui.order.activity.PayResultActivity;
import com.melrevex.fxvip.ui.order.activity.PaymentResultCheckActivity;
import com.melrevex.fxvip.ui.order.activity.PieceGroupActivity;
import com.melrevex.fxvip.ui.order.activity.RefundConfirmActivity;
import com.melrevex.fxvip.utils.redirect.RedirectDispatcher;
import com.melrevex.fxvip.widget.CenterAlignImageSpan;
import com.melrevex.fxvip.widget.SocialView;
import com.melrevex.fxvip.widget.dialog.CommonDialog;
import com.melrevex.fxvip.widget.dialog.PieceGroupTipPopup;
import com.melrevex.fxvip.widget.newplayer.PlayerConfig;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Func1;

/**
 * Holds only static members; the sole shared state is the lookup tables below, which are read and
 * never written.
 */
public class MyUtils {
    /**
     * Indexed by digit value 0–9 in toChineseSection; index 0 also serves as the single zero
     * character placed between non-zero digits.
     */
    private static String[] chineseDigits = new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    /**
     * Indexed by a digit's position inside one four-digit section: 0 ones (no unit), 1 tens, 2
     * hundreds, 3 thousands.
     */
    private static String[] chineseSmallUnits = new String[]{"", "十", "百", "千"};
    private static String[] chineseLargeUnits = new String[]{"", "万", "亿"};

    /**
     * @param context  context
     * @param callBack 省份列表数据回调
     */
    public static void loadProvinceList(Context context, OnGetProvinceListCallBack callBack) {
        // The cached list under "home_save_province" decides the path: with a usable cache the
        // callback fires at once on the caller's thread, and without one it fires later from the
        // network subscriber.
        ProvinceBean provinceBean = SPUtils.getInstance().getObject(context, "home_save_province", ProvinceBean.class);
        // A cached bean whose list is empty counts the same as no cache, so an empty result never
        // stops the next call from fetching again.
        if (provinceBean == null || provinceBean.getProvince() == null || provinceBean.getProvince().size() <= 0) {
            Api.getService(ApiService.class)
                    .getProvinces()
                    .map(new Func1<BaseBean<ProvinceBean>, ProvinceBean>() {
                        @Override
                        public ProvinceBean call(BaseBean<ProvinceBean> response) {
                            return response.getData();
                        }
                    })
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new RxSubscriber<ProvinceBean>(null) {
                        @Override
                        protected void handleResult(ProvinceBean data) {
                            if (data != null && data.getProvince() != null && data.getProvince().size() > 0) {
                                // Only a non-empty response is stored, so after an error or an
                                // empty reply the next call asks the server again.
                                SPUtils.getInstance().putObject(context, "home_save_province", data);
                                // The callback gets plain names in the order the server sent them;
                                // the Province objects themselves are dropped.
                                List<String> provinces = new ArrayList<>();
                                for (int i = 0; i < data.getProvince().size(); i++) {
                                    provinces.add(data.getProvince().get(i).getProvince());
                                }
                                callBack.onProvinceListLoaded(provinces);
                            } else {
                                // An empty reply and a failed request (see showError below) both
                                // deliver null, so the caller cannot tell them apart.
                                callBack.onProvinceListLoaded(null);
                            }
                        }

                        @Override
                        protected void showError(int errorType, String msg) {
                            callBack.onProvinceListLoaded(null);
                        }
                    });
        } else {
            // The cache path flattens names the same way as the network path, so callers get one
            // shape of result from either branch.
            List<String> provinces = new ArrayList<>();
            for (int i = 0; i < provinceBean.getProvince().size(); i++)
                provinces.add(provinceBean.getProvince().get(i).getProvince());
            callBack.onProvinceListLoaded(provinces);
        }
    }

    /**
     * @param callBack 省份列表数据回调
     */
    public static void loadProvinceListWithCode(Context context, OnGetProvinceListCallBackNew callBack) {
        ProvinceBean provinceBean = SPUtils.getInstance().getObject(context, "home_save_province_with_code", ProvinceBean.class);
        if (provinceBean != null && provinceBean.getProvince() != null) {
            provinceBean.getProvince().size();
        }
        // The request is sent on every call, and the callback gets the freshly fetched list rather
        // than what is stored under "home_save_province_with_code".
        Api.getService(ApiService.class)
                .getProvinces()
                .map(new Func1<BaseBean<ProvinceBean>, ProvinceBean>() {
                    @Override
                    public ProvinceBean call(BaseBean<ProvinceBean> response) {
                        // Only a non-empty list is tagged, sorted and cached; a null or empty
                        // payload passes through unchanged and the subscriber reports null for it.
                        if (response != null && response.getData() != null && !CollectionUtils.isEmpty(response.getData().getProvince())) {
                            com.blankj.utilcode.util.CollectionUtils.forAllDo(response.getData().getProvince(),
                                    new com.blankj.utilcode.util.CollectionUtils.Closure<ProvinceBean.Province>() {
                                @Override
                                public void execute(int index, ProvinceBean.Province province) {
                                    // Each province name is turned into a pinyin string by
                                    // PinyinUtils.toPinyin3 and stored as its index tag; the
                                    // comparator below calls compareTo on these tags, so every one
                                    // must be set before sorting.
                                    String pinyin = PinyinUtils.toPinyin3(province.getProvince());
                                    province.setBaseIndexTag(pinyin);
                                }
                            });

                            //按字母排序
                            Collections.sort(response.getData().getProvince(), new Comparator<ProvinceBean.Province>() {
                                @Override
                                public int compare(ProvinceBean.Province province, ProvinceBean.Province t1) {
                                    // String.compareTo orders by UTF-16 code units and is
                                    // case-sensitive; for example a tag beginning "beijing" sorts
                                    // before one beginning "shanghai".
                                    return province.getBaseIndexTag().compareTo(t1.getBaseIndexTag());
                                }
                            });
                            // The sorted and tagged list is cached inside the map step, so it is
                            // stored before the subscriber sees it and before any callback runs.
                            SPUtils.getInstance().putObject(context, "home_save_province_with_code", response.getData());
                        }
                        return response.getData();
                    }
                })
                .compose(RxSchedulers.ioMain())
                .subscribe(new RxSubscriber<ProvinceBean>(null) {
                    @Override
                    protected void handleResult(ProvinceBean data) {
                        if (data != null && data.getProvince() != null && data.getProvince().size() > 0) {
                            // Unlike loadProvinceList, the callback receives the Province objects
                            // themselves, including their tags and any other fields the server
                            // sent.
                            callBack.onProvinceListReceived(data.getProvince());
                        } else {
                            callBack.onProvinceListReceived(null);
                        }
                    }

                    @Override
                    protected void showError(int errorType, String msg) {
                        callBack.onProvinceListReceived(null);
                    }
                });
    }

    public static void setRatingBarDrawable(@NonNull RatingBar ratingBar, @DrawableRes int buttonDrawableId) {
        // setProgressDrawableTiled repeats the drawable for each star step instead of stretching
        // one image across the bar.
        ratingBar.setProgressDrawableTiled(ratingBar.getResources().getDrawable(buttonDrawableId));
    }

    public static void fetchUserNceeInfo(OnGetTestInfoCallBack callBack) {
        Api.getService(ApiService.class)
                .getCollegeInfoDetail()
                .compose(RxSchedulers.ioMain())
                .subscribe(new RxSubscriber<BaseBean<UserNCEEInfoBean>>(null) {
                    @Override
                    protected void handleResult(BaseBean<UserNCEEInfoBean> data) {
                        // The payload is written to the "user_ncee_info_cache" key before the
                        // callback runs, so code reading that key afterwards sees the same value
                        // the callback got; a null payload is stored and delivered as it is.
                        KVDataPersistenceUtils
                                .writeObject(KVDataPersistenceUtils.getPersistance(), "user_ncee_info_cache", data.getData());
                        callBack.onTestInfoLoaded(data.getData());
                    }

                    @Override
                    protected void showError(int errorType, String msg) {
                        // On failure the cache is overwritten with null, so an earlier value does
                        // not outlive a failed refresh.
                        KVDataPersistenceUtils
                                .writeObject(KVDataPersistenceUtils.getPersistance(), "user_ncee_info_cache", null);

                        callBack.onTestInfoLoaded(null);
                    }
                });
    }

    public static void fetchQrcodeAndOpenWechat(Activity activity, String socialSource) {
        // Fetches the QR code URL for the given social source, then opens the customer service
        // mini program with it passed as the barcode parameter (useOfficialAccount is false).
        Api.getService(ApiService.class)
                .getQcodeUrl(socialSource)
                .map(new Func1<BaseBean<QcodeUrlBean>, QcodeUrlBean>() {
                    @Override
                    public QcodeUrlBean call(BaseBean<QcodeUrlBean> response) {
                        return response.getData();
                    }
                })
                .compose(RxSchedulers.ioMain())
                .subscribe(new RxSubscriber<QcodeUrlBean>(null) {
                    @Override
                    protected void handleResult(QcodeUrlBean data) {
                        // A null payload or a failed request (showError is empty) ends the flow
                        // without any message to the user.
                        if (data != null) {
                            // The install check runs only after the response arrives, so the
                            // request is sent even on a device without WeChat.
                            if (!ValidateUtil.isWechatInstalled(activity)) {
                                Toast.makeText(activity, R.string.please_install_wechat, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            MyUtils.launchWechatCustomerService(activity, data.getQrcode_url(), false);
                        }
                    }

                    @Override
                    protected void showError(int type, String msg) {

                    }
                });
    }

    private static String getGroupTypeName(int type) {
        String typeName = "";
        switch (type) {
            case 1:
                typeName = "QQ群";
                break;
            case 2:
                typeName = "微信群";
                break;
            case 3:
            case 4:
            case 5:
                typeName = "联系班班";
                break;
        }

        return typeName;
    }

    /**
     * @param activity       当前Activity
     * @param social         用户社群数据
     * @param target         显示二维码的控件，ImageView 或 SocialView
     * @param llLoading      loading布局
     * @param loadingAnimSrc 播放loading动画的ImageView
     */
    public static void loadSocialQrcode(Activity activity, SocialBean social, View target, LinearLayout llLoading, ImageView loadingAnimSrc) {
        // Returns without doing anything when the activity, bean, source or target is missing; the
        // two loading views are optional and may be null.
        if (activity == null || social == null || TextUtils.isEmpty(social.getSocial_source()) || target == null)
            return;

        // 开始动画
        AnimationDrawable animationDrawable = showLoadingAnimation(llLoading, loadingAnimSrc);

        // The loading indicator is started before the request and hidden in both handleResult and
        // showError, so it is cleared on success and on failure alike.
        Api.getService(ApiService.class)
                .getQcodeUrl(social.getSocial_source())
                .map(new Func1<BaseBean<QcodeUrlBean>, QcodeUrlBean>() {
                    @Override
                    public QcodeUrlBean call(BaseBean<QcodeUrlBean> response) {
                        return response.getData();
                    }
                })
                .compose(RxSchedulers.ioMain())
                .subscribe(new RxSubscriber<QcodeUrlBean>(null) {
                    @Override
                    protected void handleResult(QcodeUrlBean data) {
                        // 结束动画
                        hideLoadingAnimation(llLoading, animationDrawable);
                        // With an empty URL nothing is displayed, though the loading view has
                        // already been hidden above.
                        if (data != null && !TextUtils.isEmpty(data.getQrcode_url())) {
                            // An ImageView loads the URL directly, using the loading-aware loader
                            // only when both loading views exist; a SocialView gets the URL
                            // written into the caller's SocialBean and the whole bean rebound. Any
                            // other view type is left untouched.
                            if (target instanceof ImageView) {
                                if (llLoading != null && loadingAnimSrc != null) {
                                    ImageLoaderUtils.displayWithLoading(activity, (ImageView) target, data.getQrcode_url(), llLoading, loadingAnimSrc);
                                } else {
                                    ImageLoaderUtils.displayUrl(activity, (ImageView) target, data.getQrcode_url());
                                }
                            } else if (target instanceof SocialView) {
                                social.setTech_edux_qrcode(data.getQrcode_url());
                                ((SocialView) target).setData(social);
                            }
                        }
                    }

                    @Override
                    protected void showError(int type, String msg) {
                        hideLoadingAnimation(llLoading, animationDrawable);
                    }
                });
    }

    /**
     * @param pushGoodsKey           商品key
     * @param refundableOrderGoodKey 存在可退款订单的商品key
     */
    public static void openRefundConfirmWithLoading(Context context, @Nullable String pushGoodsKey, @Nullable String refundableOrderGoodKey, @NonNull RxSubscriber.LoadingCallBack loadingCallBack) {
        // A null refund uuid makes openRefundConfirm take its lookup path instead of opening a
        // known refund directly.
        openRefundConfirm(context, null,pushGoodsKey, refundableOrderGoodKey, loadingCallBack);
    }

    @Nullable
    private static AnimationDrawable showLoadingAnimation(@Nullable LinearLayout llLoading, @Nullable ImageView loadingAnimSrc) {
        // Returns the drawable it started, or null when the ImageView is missing or its drawable
        // is not an AnimationDrawable; the caller hands this value to hideLoadingAnimation to stop
        // the same instance.
        AnimationDrawable animationDrawable = null;
        if (llLoading != null) {
            llLoading.setVisibility(View.VISIBLE);
        }
        if (loadingAnimSrc != null && loadingAnimSrc.getDrawable() instanceof AnimationDrawable) {
            animationDrawable = (AnimationDrawable) loadingAnimSrc.getDrawable();
            animationDrawable.start();
        }

        return animationDrawable;
    }

    public static void openRefundConfirm(Context context, @Nullable String refundUuid, @Nullable String pushGoodsKey,
                                         @Nullable String refundableOrderGoodKey, @NonNull RxSubscriber.LoadingCallBack loadingCallBack) {
        // A known refund uuid opens the confirm screen at once, with no network request and
        // without using loadingCallBack.
        if (!TextUtils.isEmpty(refundUuid)) {
            RefundConfirmActivity.start(context, refundUuid);
            return;
        }

        // When only the push key is given and it holds an underscore, it is split at its last
        // underscore: the whole key becomes the order-goods key and the part before it the goods
        // key. For example "a_b_c" gives goods key "a_b" and order-goods key "a_b_c". A key whose
        // last underscore is its first or last character is left unchanged.
        if (TextUtils.isEmpty(refundableOrderGoodKey) && !TextUtils.isEmpty(pushGoodsKey) && pushGoodsKey.contains("_")) {
            int firstNL = pushGoodsKey.lastIndexOf("_");
            if (firstNL > 0 && firstNL < pushGoodsKey.length() - 1) {
                refundableOrderGoodKey = pushGoodsKey;
                pushGoodsKey = pushGoodsKey.substring(0, firstNL);
            }
        }

        // Asks for page 1 of refund records and keeps only the first (see extractRefundBean); when
        // there are none the subscriber gets null and no screen opens. Errors are dropped
        // silently, while loadingCallBack lets the RxSubscriber drive the caller's loading state.
        Api.getService(ApiService.class)
                .getRefundList(pushGoodsKey, refundableOrderGoodKey, 1)
                .map(data -> extractRefundBean(data))
                .compose(RxSchedulers.ioMain())
                .subscribe(new RxSubscriber<RefundBean>(loadingCallBack) {
                    @Override
                    protected void handleResult(RefundBean data) {
                        if (data != null) {
                            RefundConfirmActivity.start(context, data.getUuid());
                        }
                    }

                    @Override
                    protected void showError(int errorType, String msg) {

                    }
                });
    }

    /**
     * Each argument may be null and is skipped if so; the layout is set to GONE, so it gives up
     * its space instead of only turning invisible.
     */
    private static void hideLoadingView(@Nullable LinearLayout llLoading, @Nullable AnimationDrawable animationDrawable) {
        if (llLoading != null) {
            llLoading.setVisibility(View.GONE);
        }

        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }

    public static void openWechatCustomerService(Activity activity, String socialSource) {
        fetchQrcodeAndOpenWechat(activity, socialSource);
    }

    public static void startCoursePlayer(Activity activity, CommentBean detail, boolean isClicked) {
        // Rebuilds player parameters from the comment record: video id, course section uuid,
        // subject, chapter, course and section ids. isClicked becomes the loop flag and the
        // politics-question flag turns the watermark on.
        PlayerConfig.Builder builder = new PlayerConfig.Builder();
        ParamsInfoBean paramsInfoBean;
        CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean courseDetailBean;
        paramsInfoBean = new ParamsInfoBean();
        courseDetailBean = new CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean();
        VideoInfoBean videoInfoBean = new VideoInfoBean();
        videoInfoBean.setVideo_id(detail.getVideo_id());
        courseDetailBean.setUuid(detail.getCourse_section_uuid());
        paramsInfoBean.setSubjectId(detail.getSubject());
        paramsInfoBean.setChapterId(detail.getChapter_uuid());
        paramsInfoBean.setCourseId(detail.getMycourse());
        paramsInfoBean.setSectionId(detail.getSection_uuid());
        paramsInfoBean.setCourseSectionsBean(courseDetailBean);
        builder.setCourseParams(paramsInfoBean).setVideoInfo(videoInfoBean).setLoopable(isClicked).setWatermark(detail.isIs_politics_question_class());
        CoursePlayerActivity.start(activity, builder.build());
    }

    private static void showPayDialog(Context context, String errorText, int buyType) {
        try {
            // errorText must be a JSON object text carrying "msg" for the dialog body and
            // "order_no" for the confirm action; if parsing fails only a stack trace is printed
            // and no dialog appears.
            JSONObject jsonObject = new JSONObject(errorText);
            new CommonDialog.Builder(context).setMessage(jsonObject.optString("msg"))
                    .setConfirmText(context.getResources().getString(R.string.go_to_pay))
                    .setCancelText(context.getResources().getString(R.string.give_up_for_the_moment))
                    .setListener(new CommonDialog.OnListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            // optString returns an empty string when "order_no" is absent, so
                            // OrderDetailActivity can be started with an empty order number.
                            String orderNo = jsonObject.optString("order_no");
                            OrderDetailActivity.start(context, orderNo);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    }).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过小程序客服页拉起微信
     *
     * @param useOfficialAccount true 时以 offiaccount 参数传递，否则以 barcode 参数传递
     * @param barcodeData        客服二维码数据
     */
    public static void launchWechatCustomerService(Context context, String barcodeData, boolean useOfficialAccount) {
        // Opens the WeChat app itself before sending the mini program request; if that launch
        // fails the helper has already shown a toast, and nothing is sent.
        if (!launchWechatIfInstalled(context)) {
            return;
        }

        // The API object is created with the app's own WeChat id, while the request's userName
        // names the mini program to open.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, AppConstant.wxAppId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = AppConstant.wechatOfficialId; // 填小程序原始id

        try {
            // The query parameter name is picked by the flag and the value is URL-encoded as
            // UTF-8; Java guarantees UTF-8 support, so in practice the catch never runs and the
            // path is always set.
            req.path = String.format("pages/customer-service/customer-service?%s=%s", useOfficialAccount ? "offiaccount" : "barcode", URLEncoder.encode(barcodeData, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // This helper always asks for the release build, unlike launchWechatMiniProgramWithPath,
        // which chooses by feature flag.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        iwxapi.sendReq(req);
    }

    public static AdViewpagerUtil<BannerBean> createFyyxBanner(Context context, List<BannerBean> banners, ControlViewPager viewPager
            , LinearLayout llDotsContainer, ICallBack2<Integer, BannerBean> callBack2) {
        // Uses the fixed item_fyyx_banner_child layout and no aspect ratio.
        return createBannerWithLayout(context, banners, viewPager, llDotsContainer, callBack2, R.layout.item_fyyx_banner_child);
    }

    /**
     * 设置 用户协议 + 隐私政策 的样式
     */
    public static void setUserAgreementSpan(Context context, TextView tvPrivacyPolicy) {
        // Two clickable spans share the theme color with underline off (the false argument);
        // create() writes the finished text into the TextView. Each span routes to its own opener,
        // which filters double taps.
        SpanUtils.with(tvPrivacyPolicy).append("我已阅读并同意")
                .append("《用户协议》")
                .setClickSpan(ContextCompat.getColor(context, R.color.color_theme), false, v -> openUserAgreement(context, v))
                .append("和")
                .append("《隐私政策》")
                .setClickSpan(ContextCompat.getColor(context, R.color.color_theme), false, v -> openPrivacyPolicy(context, v))
                .create();
    }

    public static void setPrivacyPolicySpan(Context context, TextView tvPrivacyPolicy) {
        // Same layout of spans as setUserAgreementSpan but with different wording; its two openers
        // load the same two URLs as openUserAgreement and openPrivacyPolicy.
        SpanUtils.with(tvPrivacyPolicy).append("请先同意")
                .append("服务协议")
                .setClickSpan(ContextCompat.getColor(context, R.color.color_theme), false, v -> openServiceAgreement(context, v))
                .append("、")
                .append("隐私政策")
                .setClickSpan(ContextCompat.getColor(context, R.color.color_theme), false, v -> openPrivacyPolicyFromLink(context, v))
                .create();
    }

    /**
     * 课程学习页中间模块：讲义、快递、课程社群（班班为 tech_edux 时叫联系班班）、直播、升级、客服、自定义表单，
     * 按 MiddleModuleAdapter 分发的类型排列
     */
    public static List<TxtIconBean> buildTxtIconList(Context context, NavsBean navsBean, boolean isTechEduxBoss) {
        // A null navsBean gives an empty list. The order of the checks below fixes the display
        // order, and each entry carries the type code its adapter dispatches on: 2, 3, 4, 5, 8,
        // 10, 12.
        List<TxtIconBean> txtIconBeanList = new ArrayList<>();
        if (navsBean == null) return txtIconBeanList;
        if (navsBean.isHas_handout()) txtIconBeanList.add(buildTxtIcon("讲义", R.mipmap.ic_module_handout, 2));
        if (navsBean.isMy_express()) txtIconBeanList.add(buildTxtIcon("快递", R.mipmap.ic_module_express, 3));
        if (navsBean.getSocial() != null)
            txtIconBeanList.add(buildTxtIcon(isTechEduxBoss ? "联系班班" : "课程社群", R.mipmap.ic_module_social, 4));
        if (navsBean.isHas_living()) txtIconBeanList.add(buildTxtIcon("直播", R.mipmap.ic_module_living, 5));
        if (navsBean.isIs_upgrade()) {
            TxtIconBean upgrade = buildTxtIcon("升级", R.mipmap.ic_module_upgrade, 8);
            upgrade.setUpgrade_state(navsBean.getUpgrade_state());
            upgrade.setUpgrade_link(navsBean.getUpgrade_link());
            txtIconBeanList.add(upgrade);
        }
        if (navsBean.isIs_customer_service()) {
            TxtIconBean service = buildTxtIcon("客服", R.mipmap.ic_module_service, 10);
            // The customer service link goes into the upgrade_link field, so whoever handles type
            // 10 must read upgrade_link to get it.
            service.setUpgrade_link(navsBean.getCustomer_link());
            txtIconBeanList.add(service);
        }
        if (navsBean.isShow_custom_form()) {
            // The custom form entry takes its label and remote icon URL from the server and passes
            // icon resource 0, so it is drawn from image_url rather than a local drawable.
            TxtIconBean form = buildTxtIcon(navsBean.getCustom_form_name(), 0, 12);
            form.setImage_url(navsBean.getCustom_form_icon());
            form.setCustom_form_redirect_tp(navsBean.getCustom_form_redirect_tp());
            form.setCustom_form_redirect_args(navsBean.getCustom_form_redirect_args());
            txtIconBeanList.add(form);
        }
        return txtIconBeanList;
    }

    private static TxtIconBean buildTxtIcon(String txt, int icon, int type) {
        // Shared builder for the module entries; icon is a drawable resource id and type is the
        // adapter dispatch code.
        TxtIconBean bean = new TxtIconBean(txt);
        bean.setIcon(icon);
        bean.setType(type);
        return bean;
    }

    /**
     * 构造支付列表
     */
    public static List<PayBean> buildPayList(Context context) {
        List<PayBean> payBeanList = new ArrayList<>();
        // Always yields exactly two entries in a fixed order: index 0 with payType 0 and the
        // R.string.ali_pay name, index 1 with payType 1 and the R.string.wx_pay name.
        for (int i = 0; i < 2; i++) {
            PayBean bean = new PayBean();
            if (i == 0) {
                bean.setIconRes(R.mipmap.ic_ali_pay);
                bean.setPayType(0);
                bean.setName(context.getResources().getString(R.string.ali_pay));
            } else {
                bean.setIconRes(R.mipmap.ic_wechat_pay);
                bean.setPayType(1);
                bean.setName(context.getResources().getString(R.string.wx_pay));
            }

            payBeanList.add(bean);
        }
        return payBeanList;
    }

    /**
     * 兼容首页banner的广告轮播
     */
    public static AdViewpagerUtil<AdsBean> createHomeAdBanner(Activity activity, List<AdsBean> dataList, ControlViewPager mViewPager,
                                                              LinearLayout indicator, ICallBack2<Integer, AdsBean> callBack2) {
        // dataList must be non-null; it is copied into an array for AdViewpagerUtil, and each page
        // is inflated from item_home_banner with its image loaded into iv_content.
        AdViewpagerUtil<AdsBean> mHomeAdViewPager = new AdViewpagerUtil<>(activity, mViewPager, indicator, dataList.toArray(new AdsBean[dataList.size()]),
                new AdViewpagerUtil.ViewGenerator<AdsBean>() {
                    private LayoutInflater mInflater = LayoutInflater.from(activity);

                    @Override
                    public View createView(AdsBean adsBean) {
                        View view = mInflater.inflate(R.layout.item_home_banner, null);
                        ImageLoaderUtils.displayUrl(activity, (ImageView) view.findViewById(R.id.iv_content), adsBean.getImage());
                        return view;
                    }
                });

        mHomeAdViewPager.setOnAdItemClickListener(new AdViewpagerUtil.OnAdItemClickListener<AdsBean>() {
            @Override
            public void onItemClick(View view, int position, AdsBean adsBean) {
                // The optional callback runs first, then the ad's redirect type and arguments are
                // turned into a RedirectBean and dispatched against the activity passed in.
                if (callBack2 != null) {
                    callBack2.onResult(position, adsBean);
                }

                MyUtils.dispatchRedirect(activity, RedirectBean.generate(adsBean.getRedirect_tp(), adsBean.getRedirect_args()));
            }
        });
        return mHomeAdViewPager;
    }

    /**
     * 兼容我的 banner的广告轮播
     */
    public static AdViewpagerUtil<AdsBean> createMineAdBanner(Activity activity, List<AdsBean> dataList, ControlViewPager mViewPager,
                                                              LinearLayout indicator, ICallBack2<Integer, AdsBean> callBack2) {
        // Same as createHomeAdBanner except that pages are inflated from item_mine_banner.
        AdViewpagerUtil<AdsBean> mHomeAdViewPager = new AdViewpagerUtil<>(activity, mViewPager, indicator, dataList.toArray(new AdsBean[dataList.size()]),
                new AdViewpagerUtil.ViewGenerator<AdsBean>() {
                    private LayoutInflater mInflater = LayoutInflater.from(activity);

                    @Override
                    public View createView(AdsBean adsBean) {
                        View view = mInflater.inflate(R.layout.item_mine_banner, null);
                        ImageLoaderUtils.displayUrl(activity, (ImageView) view.findViewById(R.id.iv_content), adsBean.getImage());
                        return view;
                    }
                });

        mHomeAdViewPager.setOnAdItemClickListener(new AdViewpagerUtil.OnAdItemClickListener<AdsBean>() {
            @Override
            public void onItemClick(View view, int position, AdsBean adsBean) {
                if (callBack2 != null) {
                    callBack2.onResult(position, adsBean);
                }

                MyUtils.dispatchRedirect(activity, RedirectBean.generate(adsBean.getRedirect_tp(), adsBean.getRedirect_args()));
            }
        });
        return mHomeAdViewPager;
    }

    public static AdViewpagerUtil<BannerBean> createHomeBanner(Context context, List<BannerBean> banners, ControlViewPager viewPager
            , LinearLayout llDotsContainer, ICallBack2<Integer, BannerBean> callBack2) {
        // The home banner uses item_home_banner with no aspect ratio override.
        return createRatioBanner(context, banners, viewPager, llDotsContainer, callBack2, R.layout.item_home_banner, null);
    }

    public static AdViewpagerUtil<BannerBean> createBannerWithLayout(Context context, List<BannerBean> banners, ControlViewPager viewPager
            , LinearLayout llDotsContainer, ICallBack2<Integer, BannerBean> callBack2, @LayoutRes int layoutRes) {
        return createRatioBanner(context, banners, viewPager, llDotsContainer, callBack2, layoutRes, null);
    }

    public static AdViewpagerUtil<BannerBean> createRatioBanner(Context context, List<BannerBean> banners, ControlViewPager viewPager
            , LinearLayout llDotsContainer, ICallBack2<Integer, BannerBean> callBack2, @LayoutRes int layoutRes, @Nullable String ratio) {
        // banners must be non-null and is copied into an array. layoutRes must contain an
        // ImageView with id iv_content, which receives each banner's image.
        AdViewpagerUtil<BannerBean> mHomeBannerViewPager = new AdViewpagerUtil<>(context, viewPager, llDotsContainer, banners.toArray(new
                BannerBean[banners.size()]),
                new AdViewpagerUtil.ViewGenerator<BannerBean>() {
                    private final LayoutInflater mInflater = LayoutInflater.from(context);

                    @Override
                    public View createView(BannerBean bannerBean) {
                        View view = mInflater.inflate(layoutRes, null);

                        // ratio uses ConstraintLayout's dimension-ratio syntax, such as "16:9"; it
                        // is applied only when non-blank and when the inflated root is a
                        // ConstraintLayout, and otherwise the layout keeps its own sizing.
                        ImageView ivContent = view.findViewById(R.id.iv_content);
                        // 如果有宽高比例则应用该比例的constraintSet
                        if (ratio != null && !ratio.trim().isEmpty() && view instanceof ConstraintLayout) {
                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                            ConstraintSet constraintSet = new ConstraintSet();
                            // The set is cloned from the inflated layout first, so only the
                            // image's ratio changes and its other constraints stay as declared.
                            constraintSet.clone(rootLayout);
                            constraintSet.setDimensionRatio(ivContent.getId(), ratio);
                            constraintSet.applyTo(rootLayout);
                        }
                        ImageLoaderUtils.displayFitCenterWithThumbnail(context, ivContent, bannerBean.getImg(), 2.1317556E9f);
                        return view;
                    }
                }
        );

        // Clicks go to onBannerClicked, which redirects from the app's top activity rather than
        // from the context passed here.
        mHomeBannerViewPager.setOnAdItemClickListener((view, position, adsBean) -> onBannerClicked(callBack2, view, position, adsBean));
        return mHomeBannerViewPager;
    }

    public static boolean isLoggedIn() {
        return AuthSessionManager.isAuthenticated();
    }

    public static boolean isVideoUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;
        if (url.replaceFirst("://", "").contains("://")) return false;
        // The lookarounds exclude only neighboring letters, so digits, dots, slashes and "?" count
        // as boundaries: "x/v.MP4?t=1" matches, "mp4s" does not, and "rmvb" matches through its
        // own alternative even though "rm" followed by "v" fails.
        String videoExtensionRegex = "(?<![a-z])(mp4|flv|avi|rm|rmvb|wmv)(?![a-z])";
        Pattern pattern = Pattern.compile(videoExtensionRegex, Pattern.CASE_INSENSITIVE);
        // The extension words match anywhere in the URL when not part of a longer word,
        // case-insensitively, not only at its end.
        return pattern.matcher(url).find();
    }

    /****************
     * 发起添加QQ群流程
     *
     * @param key 由官网生成的key
     ******************/
    public static void joinQqGroup(Context context, String key) {
        Intent intent = new Intent();
        // Opens QQ through its URI scheme; FLAG_ACTIVITY_NEW_TASK lets a non-Activity context
        // start it, and if no app handles the URI startActivity throws and a toast is shown
        // instead.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showLong("未安装手Q或安装的版本不支持");
        }
    }

    private static void openRtcCourse(Activity context, String courseLessonUuid) {
        try {
            CourseRtcActivity.openLiveRoom(context, courseLessonUuid, true);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("不支持的跳转类型");
        }
    }

    private static RefundBean extractRefundBean(BaseBean<PageBean<RefundBean>> result) {
        // Returns the first record of the page, or null when the page or its results are missing
        // or empty; result itself must be non-null.
        PageBean<RefundBean> pageData = result.getData();
        if (pageData == null || CollectionUtils.isEmpty(pageData.getResults()))
            return null;

        return pageData.getResults().get(0);
    }

    /**
     * 打开用户协议页
     */
    @QtDataInstrumented
    private static void openUserAgreement(Context context, View v) {
        // On a double tap the click is still recorded but no page opens; trackViewOnClick runs on
        // both paths, so each tap is tracked exactly once.
        if (ValidateUtil.isDoubleClick()) {
            ClickTracker.trackViewOnClick(v);
            return;
        }

        WebViewActivity.startNewTask(context, AppConstant.userAgreementUrl, "");
        ClickTracker.trackViewOnClick(v);
    }

    /**
     * 打开隐私政策页
     */
    @QtDataInstrumented
    private static void openPrivacyPolicy(Context context, View v) {
        // Same double-tap and tracking rule as openUserAgreement, opening the privacy policy URL
        // instead.
        if (ValidateUtil.isDoubleClick()) {
            ClickTracker.trackViewOnClick(v);
            return;
        }

        WebViewActivity.startNewTask(context, AppConstant.policyUrl, "");
        ClickTracker.trackViewOnClick(v);
    }

    /**
     * 打开用户协议页
     */
    @QtDataInstrumented
    private static void openServiceAgreement(Context context, View v) {
        // Opens the same URL as openUserAgreement; it exists as a separate target for the spans in
        // setPrivacyPolicySpan.
        if (ValidateUtil.isDoubleClick()) {
            ClickTracker.trackViewOnClick(v);
            return;
        }

        WebViewActivity.startNewTask(context, AppConstant.userAgreementUrl, "");
        ClickTracker.trackViewOnClick(v);
    }

    /**
     * 打开隐私政策页
     */
    @QtDataInstrumented
    private static void openPrivacyPolicyFromLink(Context context, View v) {
        // Opens the same URL as openPrivacyPolicy, for the second span in setPrivacyPolicySpan.
        if (ValidateUtil.isDoubleClick()) {
            ClickTracker.trackViewOnClick(v);
            return;
        }

        WebViewActivity.startNewTask(context, AppConstant.policyUrl, "");
        ClickTracker.trackViewOnClick(v);
    }

    /**
     * banner1/2/3/4... 统一执行的操作
     */
    private static void onBannerClicked(ICallBack2<Integer, BannerBean> callBack2, View view, int position, BannerBean bannerBean) {
        // The optional callback runs before the redirect; a banner with no redirect is ignored by
        // dispatchRedirect.
        if (callBack2 != null) {
            callBack2.onResult(position, bannerBean);
        }
        MyUtils.dispatchRedirect(AppManager.getInstance().getTopActivity(), bannerBean.getRedirect());
    }

    /**
     * 获取订单支付结果，并跳转对应的支付结果界面
     */
    public static void checkPaymentResult(Activity activity, @NonNull String orderNo, String paymentFee, RxSubscriber.LoadingCallBack callBack) {
        // Sends the order number together with analytics properties from SensorsDataUtil; the
        // response decides which result screen opens.
        Api.getService(ApiService.class)
                .getOrderSuccess(orderNo, false, SensorsDataUtil.getPresetPropertiesJson(), SensorsDataUtil.getCommonProperties())
                .compose(RxSchedulers.ioMain())
                .subscribe(new RxSubscriber<BaseBean<OrderSuccessBean>>(callBack) {
                    @Override
                    protected void handleResult(BaseBean<OrderSuccessBean> data) {
                        // With a payload, the order number is written into it before
                        // PayResultActivity opens; a null payload or a failed request falls back
                        // to PaymentResultCheckActivity with the fee. In every case the current
                        // activity is then finished unless it is the main manager.
                        if (data.getData() != null) {
                            data.getData().setNumber(orderNo);
                            PayResultActivity.launchWithOrder(activity, orderNo, data.getData());
                        } else {
                            PaymentResultCheckActivity.start(activity, orderNo, paymentFee);
                        }
                        finishActivityIfNotMain(activity);
                    }

                    @Override
                    protected void showError(int errorType, String msg) {
                        PaymentResultCheckActivity.start(activity, orderNo, paymentFee);
                        finishActivityIfNotMain(activity);
                    }
                });
    }

    public static void clearLocalLoginInfo() {
        // The login flag is cleared first, so checks made during the rest of logout already see
        // the user as signed out.
        LogUtils.logWarn("AuthSession", "[logOutClearLocalInfo] clear local login info");
        SPUtils.getInstance().putBoolean(AppConstant.isLoginKey, false);  //清除登录状态
        // 清除别名、 tag
        try {
            // The alias and tag removal read the summary from AppCache, so they run before
            // updateLogin(null) clears the cached user data below; any failure in them is
            // swallowed so the remaining cleanup still runs.
            updatePushAlias();
            updatePushTags();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // After push cleanup, playback stops, the cached login is dropped, the session manager is
        // told and analytics signs off, in that order.
        AudioServiceConnector.INSTANCE.stopPlayback();
        AppCache.getInstance().updateLogin(null); //清除用户本地数据
        AuthSessionManager.onLocalSessionCleared();
        QTManager.signOff(BaseApplication.getAppContext()); //清除统计用户信息
    }

    public static boolean isOssVideoUrl(String url) {
        // Only URLs on one of the two hard-coded media hosts can qualify; then the lower-cased
        // text from the last '.' onward must equal one of five extensions exactly.
        if (TextUtils.isEmpty(url)) return false;
        if (url.contains("oss.media-host.example") || url.contains("oss.dev.media-host.example")) {
            String[] types = {".mp4", ".flv", ".avi", ".rmvb", ".wmv"};
            url = url.toLowerCase();
            int sufPos = url.lastIndexOf('.');
            // No dot, or a dot as the last character, gives false. For example ".../A.MP4" becomes
            // ".mp4" and matches, while ".../a.mp4?x=1" becomes ".mp4?x=1" and does not.
            if (sufPos < 0 || sufPos == url.length() - 1) return false;
            url = url.substring(sufPos);
            // The bound of 5 matches the size of types; ".rm" is not in this list although
            // isVideoUrl accepts it.
            for (int i = 0; i < 5; i++) {
                if (types[i].equals(url)) return true;
            }
        }
        return false;
    }

    /**
     * 整数转中文
     */
    public static String toChineseNumber(int number) {
        // Zero returns at once; a negative number skips the loop and yields an empty string.
        String[] digits = new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String ret = "";
        String[] units = new String[]{"", "万", "亿"};
        if (number == 0)
            return "零";

        boolean isZero = false;
        int chineseUnitIndex = 0;
        while (number > 0) {
            // 分成4位
            int section = number % 10000;
            // isZero holds whether the previous, lower group was 1–999, that is, non-zero but
            // lacking a thousands digit; a zero character then goes between this group and it. For
            // example 10005: the low group 5 gives the five digit and sets isZero, then group 1
            // adds zero plus one-wan, giving one-wan-zero-five.
            if (isZero) {
                ret = digits[0] + ret;
            }

            // 中文化
            String chineseStr = toChineseSection(section);

            // A group equal to zero gets neither digits nor a unit; for 100000000 the groups 0 and
            // 0 add nothing and group 1 adds one-yi.
            if (section != 0) {
                chineseStr += units[chineseUnitIndex];
            }
            ret = chineseStr + ret;
            isZero = (section < 1000 && section > 0);
            // 右移4位
            number /= 10000;
            // An int holds at most 2,147,483,647, which is three groups (3647, 4748, 21), so the
            // index never passes 2 and stays within units.
            chineseUnitIndex++;
        }

        // Drops the leading one-digit before the tens unit for 10–19: "一十" becomes "十" and "一十五"
        // becomes "十五". The length test also catches 100000, whose result "一十万" becomes "十万".
        if ((ret.length() == 2 || ret.length() == 3) && ret.contains("一十")) {
            ret = ret.substring(1, ret.length());
        }

        // Covers longer results that start with one-ten, such as 150000, which goes from "一十五万" to
        // "十五万"; an inner one-ten, as in 115, is left untouched.
        if (ret.indexOf("一十") == 0) {
            ret = ret.replaceFirst("一十", "十");
        }
        return ret;
    }

    static void finishActivityIfNotMain(Activity activity) {
        // Package-level entry point used by the payment flow to close the current screen.
        finishIfNotMainManager(activity);
    }

    public static void openWebView(Context context, String url) {
        // A null context or an empty URL is ignored without a message.
        if (context != null && !TextUtils.isEmpty(url)) {
            WebViewActivity.startNewTask(context, url, "");
        }
    }

    static void hideLoadingAnimation(LinearLayout llLoading, AnimationDrawable animationDrawable) {
        hideLoadingView(llLoading, animationDrawable);
    }

    public static void openPdf(Context context, String pdfUrl, String title, String extension) {
        // Always launches with the fixed type "pdf" and the flag true, passing the URL and title
        // through.
        FileOpenActivity.launch(context, pdfUrl, title, "pdf", true);
    }

    private static void finishIfNotMainManager(Activity activity) {
        // A destroyed activity is left alone, and MainManagerActivity is never finished, so it
        // stays in the back stack.
        boolean isMain = activity instanceof MainManagerActivity;
        if (activity.isDestroyed()) return;
        if (!isMain)
            activity.finish();
    }

    public static boolean launchWechatIfInstalled(Context context) {
        // Returns true only when the launch intent was actually started; a null context, no
        // launcher intent, or a failing startActivity each show the same toast and return false.
        if (context == null) {
            ToastUtils.showShort(R.string.please_install_wechat);
            return false;
        } else {
            Intent wechatAppIntent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            if (wechatAppIntent == null || wechatAppIntent.getComponent() == null) {
                ToastUtils.showShort(R.string.please_install_wechat);
                return false;
            }

            // A fresh MAIN/LAUNCHER intent is built around just the resolved component, with
            // FLAG_ACTIVITY_NEW_TASK so a non-Activity context can start it.
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName cn = wechatAppIntent.getComponent();

            i.setComponent(cn);

            try {
                context.startActivity(i);
                return true;
            } catch (Exception e) {
                ToastUtils.showShort(R.string.please_install_wechat);
                return false;
            }
        }
    }

    /**
     * 回答里面的链接，添加该统计字段
     */
    public static String appendSTextParam(String url, String resId) {
        // Everything after the first "?" is split on "&"; with no "?" indexOf gives -1, so the
        // whole URL is scanned.
        Uri uri = Uri.parse(url);
        String newUrl = "";
        String realStr = url.substring(url.indexOf("?") + 1);
        String[] split = realStr.split("&");
        String sText = "";
        boolean hasExist = false;
        for (String s : split) {
            // For an existing sText, its decoded value becomes original_data and resId, wrapped in
            // double quotes, becomes click_id; the JSON of both replaces the old value in place.
            // For example "a?sText=X&b=1" with resId 7 gets a JSON object holding original_data X
            // and click_id "7".
            if (s.contains("sText")) {
                sText = uri.getQueryParameter("sText");
                HashMap<String, String> map = new HashMap<>();
                map.put("original_data", sText);
                map.put("click_id", "\"" + resId + "\"");
                newUrl = replaceQueryParam(url, "sText", GsonUtils.toJson(map));
                hasExist = true;
                break;
            }
        }

        if (!hasExist) {
            HashMap<String, String> map = new HashMap<>();
            map.put("original_data", "APP");
            map.put("click_id", "\"" + resId + "\"");
            String param = GsonUtils.toJson(map);
            // With no existing sText, a new one is added with "&" (or "?" when the URL has no
            // query) and original_data "APP".
            // hasExist is always false here, so url plus the new parameter is returned.
            return !hasExist ? url + (url.contains("?") ? "&" : "?") + "sText=" + param : newUrl;
        } else {
            return newUrl;
        }
    }

    /**
     * 拉起小程序，如果没有传路径，就不传
     */
    public static void launchWechatMiniProgramWithPath(Context context, String wxAppId, String path) {
        // Without WeChat a toast is shown and nothing else happens. wxAppId here names the mini
        // program to open, while the API object is built with the app's own WeChat id.
        if (!ValidateUtil.isWechatInstalled(context)) {
            com.blankj.utilcode.util.ToastUtils.showShort("请先安装微信");
            return;
        } else {
            IWXAPI wxapi = WXAPIFactory.createWXAPI(context, AppConstant.wxAppId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = wxAppId;

            // An empty path leaves req.path unset instead of sending an empty path.
            if (!TextUtils.isEmpty(path)) {
                req.path = path;//小程序的跳转路径
            }
            // The release build is requested when the feature flag is on, otherwise the preview
            // build.
            req.miniprogramType = DevEnvironmentConfig.isOtherFeatureEnabled() ? WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE : WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
            wxapi.sendReq(req);
        }
    }

    public static void bringAppToFront(Context context) {
        // Looks at up to 100 running tasks and moves the first one whose top activity belongs to
        // this package to the front; if none matches, nothing happens.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity.getPackageName().equals(context.getPackageName())) {
                am.moveTaskToFront(info.id, 0);
                break;
            }
        }
    }

    /**
     * 尺寸 用dp作为单位即可
     */
    public static SpannableStringBuilder buildPriceSpan(String prefix, int size, String fenString) {
        // Only the prefix gets the size span, with size in dp because the second argument is true;
        // EXCLUSIVE_EXCLUSIVE keeps the appended price at default size. For example prefix "¥",
        // size 12 and "1990" give "¥19.9" with only the symbol at 12dp.
        SpannableStringBuilder builder = new SpannableStringBuilder(prefix);
        builder.setSpan(new AbsoluteSizeSpan(size, true), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(formatFenAsYuan(fenString));
        return builder;
    }

    public static void togglePasswordVisibility(EditText editText, boolean isShow) {
        // Switching the transformation method resets the cursor, so it is moved back to the end of
        // the text afterwards.
        if (isShow) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        Editable text = editText.getText();
        if (text != null) {
            Selection.setSelection(text, text.length());
        }
    }

    /**
     * 价格文字加粗
     */
    public static SpannableStringBuilder buildBoldPriceSpan(String prefix, String fenString) {
        // The prefix is fixed at 10dp, and the bold span covers exactly the characters of the
        // appended price; when the price fails to parse priceStr is empty and the bold span covers
        // nothing.
        SpannableStringBuilder builder = new SpannableStringBuilder(prefix);
        builder.setSpan(new AbsoluteSizeSpan(10, true), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        String priceStr = formatFenAsYuan(fenString);
        builder.append(priceStr);

        // 价格部分加粗
        builder.setSpan(new TypefaceSpan("default-bold"), builder.length() - priceStr.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static String replaceQueryParam(String url, String sText, String param) {
        // Returns url unchanged when it or the name is empty. For example ("a?s=1&t=2", "s", "9")
        // gives "a?s=9&t=2"; a value containing "$" or "\" is kept as is thanks to
        // quoteReplacement.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(sText)) return url;
        // The name is used as a regex pattern and the value is inserted literally. Every
        // occurrence is replaced.
        return url.replaceAll("(" + sText + "=[^&]*)", Matcher.quoteReplacement(sText + "=" + param));
    }

    public static SpannableStringBuilder buildPriceSpanDecimal(String prefix, int size, String fenString) {
        // Same layout as buildPriceSpan but always with two decimals: "1990" shows as "19.90" and
        // "5" as "0.05".
        SpannableStringBuilder builder = new SpannableStringBuilder(prefix);
        builder.setSpan(new AbsoluteSizeSpan(size, true), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(formatFenAsYuanFloat(fenString));
        return builder;
    }

    public static void updatePushAlias() {
        // The alias to remove comes from the cached login summary; with no summary, the empty
        // default is passed.
        LoginBean.SummaryBean summary = AppCache.getInstance().getSummary();
        String oldAlias = "";
        if (summary != null)
            oldAlias = summary.getAlias();
        PushManager.deleteAlias(BaseApplication.getAppContext(), oldAlias);
    }

    /**
     * 创建带标签的工具文本
     */
    public static SpannableStringBuilder buildIconTagSpan(@NonNull Drawable drawable, String tagTxt) {
        // The "#" placeholder at index 0 is covered by the image span and the space separates the
        // icon from the text; a null tag becomes empty text. The icon is 16dp square, and the
        // caller's drawable has its bounds changed.
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder("# ");
        spanBuilder.append(tagTxt == null ? "" : tagTxt);

        int width = DisplayUtil.getDimensionPixelSize(R.dimen.dp_16);
        drawable.setBounds(0, 0, width, width);

        spanBuilder.setSpan(new CenterAlignImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return spanBuilder;
    }

    public static void updatePushTags() {
        // Removes a single tag, the env tag from the cached summary, wrapped in a one-element set
        // as PushManager.removeTags expects.
        LoginBean.SummaryBean summary = AppCache.getInstance().getSummary();
        String oldEnvTag = "";
        if (summary != null)
            oldEnvTag = summary.getEnv_tag();

        Set<String> oldTags = new HashSet<>();
        oldTags.add(oldEnvTag);
        PushManager.removeTags(BaseApplication.getAppContext(), oldTags);
    }

    public static SpannableStringBuilder buildIconTagSpanWithSize(@NonNull Drawable drawable, String tagTxt, int width, int height) {
        // Same as buildIconTagSpan but with explicit bounds; width and height are in pixels, as
        // setBounds expects.
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder("# ");
        spanBuilder.append(tagTxt == null ? "" : tagTxt);
        drawable.setBounds(0, 0, width, height);

        spanBuilder.setSpan(new CenterAlignImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return spanBuilder;
    }

    /**
     * 图片压缩后转为 base64 data uri
     */
    public static String toBase64DataUri(String imgUrl) {
        //压缩图片
        Bitmap bitmap = ImageUtils.getBitmap(imgUrl);
        // ImageUtils.getBitmap(String) decodes a local file path; the bitmap is re-encoded at
        // quality 60, and Base64.DEFAULT wraps the output with line breaks.
        byte[] bytes = ImageUtils.compressByQuality(bitmap, 60);

        return "data:image/jpg;base64," + Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    public static String formatFenAsYuan(String fenPrice) {
        try {
            // Parses the value as long fen and divides exactly by 100 with BigDecimal, so trailing
            // zeros drop: "1990" gives "19.9", "100" gives "1", "5" gives "0.05" and "-150" gives
            // "-1.5". Null, empty or non-numeric input gives "".
            return BigDecimal.valueOf(Long.valueOf(fenPrice)).divide(new BigDecimal(100)).toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static void copyToClipboard(Context context, String txt) {
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the whole primary clip with plain text under the label "Label".
        clip.setPrimaryClip(ClipData.newPlainText("Label", txt));
    }

    public static String formatFenAsYuanFloat(String fenPrice) {
        try {
            // Parses as int and divides in float; "0.00" always shows two decimals, using
            // DecimalFormat's default half-even rounding and the default locale's separator.
            // Values outside int range, or any non-number, give "".
            return new DecimalFormat("0.00").format(Integer.valueOf(fenPrice) / 100f);
        } catch (Exception e) {
            return "";
        }
    }

    public static Bitmap generateQrCodeBitmap(String content, int w, int h) {
        // Delegates with a quiet-zone margin of 2 modules.
        return createQrCodeBitmap(content, w, h, 2);
    }

    /**
     * 大于1w显示为 1.2w
     */
    public static String formatNumberCount(int unreadCount) {
        // Only counts strictly above 10000 are shortened, so 10000 shows as "10000" while 10001
        // shows "1.0w" and 12345 shows "1.2w"; the decimal separator follows the default locale.
        if (unreadCount > 10000) {
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            return decimalFormat.format(unreadCount / 10000f) + "w";
        } else {
            return String.valueOf(unreadCount);
        }
    }

    public static Bitmap createQrCodeBitmap(String content, int w, int h, int margin) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            //设置URL字符的编码，这里设置为utf-8
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //设置二维码的容错性,这里设置为Q级
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.Q);
            // A negative margin is clamped to 0; utf-8 allows non-ASCII content, and level Q lets
            // the code survive partial damage.
            hints.put(EncodeHintType.MARGIN, Math.max(0, margin));
            // If encode throws, matrix stays null, the loop below fails, and the outer catch
            // returns null; any other failure, such as a non-positive size, also returns null.
            BitMatrix matrix = null;
            try {
                matrix = new QRCodeWriter().encode(
                        content, BarcodeFormat.QR_CODE, w, h, hints);
            } catch (WriterException e) {
                e.printStackTrace();
            }
            // 转换成图片像素数组
            int[] pixels = new int[w * h];
            // Pixels are stored row by row, index y * w + x, black for set modules and white
            // otherwise, and then copied into an ARGB_8888 bitmap of the same size.
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * w + x] = Color.BLACK;
                    } else {
                        pixels[y * w + x] = Color.WHITE;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reuses an existing adapter and only sets data and the starting tab; unlike setupTabAndPager
     * it adds no listeners, so tabs and pager are not kept in step here.
     */
    public static void bindTabAndPager(BaseFragmentAdapter fragmentAdapter, FragmentManager fragmentManager, CommonTabLayout tabs, ViewPager viewPager,
                                       List<Fragment> fragmentList, ArrayList<CustomTabEntity> tabEntities, int defaultTab) {
        fragmentAdapter.setFragments(fragmentManager, fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        tabs.setTabData(tabEntities);
        tabs.setCurrentTab(defaultTab);
        viewPager.setCurrentItem(defaultTab);
    }

    public static String formatFileSize(Context context, long size) {
        // One decimal place with Locale.US, so the separator is always a dot, e.g. "1.4MB".
        return formatSize(context, size, true, Locale.US);
    }

    public static void handleServiceError(Context context, int errCode, String msg, String courseUuid, int actionType) {
        // When the context is not a live Activity, no dialog is shown: the message is toasted, or
        // a fixed text when the message is empty.
        Activity activity = getActivityOrNull(context);
        if (activity == null) {
            ToastUtils.showShort(TextUtils.isEmpty(msg) ? "服务异常，请稍后重试" : msg);
            return;
        }

        String title;
        switch (errCode) {
            case 50001:
                // Single-button dialog; confirming posts the course-detail refresh event.
                new CommonDialog.Builder(activity).setMessage(msg)
                        .setConfirmText(activity.getString(R.string.i_know))
                        .hideCancel()
                        .setListener(new CommonDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                RxBus.getInstance().postEventWithName(AppConstant.eventRefreshCourseDetail, "");
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        }).show();
                break;
            case 60011:
                new PieceGroupTipPopup(activity, 1, activity.getResources().getString(R.string.tip_message),
                        msg, activity.getResources().getString(R.string.confirm_message), new ICallBack1() {
                    @Override
                    public void todo(Object o) {
                        // actionType picks the follow-up: 0 refreshes order detail, 1 or 2
                        // refreshes course detail, 3 opens the course detail screen; any other
                        // value does nothing.
                        if (0 == actionType) {
                            RxBus.getInstance().postEventWithName(AppConstant.eventRefreshOrderDetail, "");
                        } else if (1 == actionType || 2 == actionType) {
                            RxBus.getInstance().postEventWithName(AppConstant.eventRefreshCourseDetail, "");
                        } else if (3 == actionType) {
                            CourseDetailActivityNew.start(activity, courseUuid);
                        }
                    }
                }).showPopupWindow();
                break;
            case 60012:
                new PieceGroupTipPopup(activity, 0, activity.getResources().getString(R.string.tip_message),
                        msg, activity.getResources().getString(R.string.see_my_group), new ICallBack1() {
                    @Override
                    public void todo(Object o) {
                        // Opens the group list at tab position 1.
                        PieceGroupActivity.startAtPosition(activity, 1);
                    }
                }).showPopupWindow();
                break;
            case 60015:
                new PieceGroupTipPopup(activity, 1, activity.getResources().getString(R.string.tip_message),
                        msg, activity.getResources().getString(R.string.confirm_message), new ICallBack1() {
                    @Override
                    public void todo(Object o) {
                        if (0 == actionType) {
                            RxBus.getInstance().postEventWithName(AppConstant.eventRefreshOrderDetail, "");
                        } else if (1 == actionType || 2 == actionType || 3 == actionType) {
                            // For 60015 the current screen is finished before the course detail
                            // opens; startActivity still works on the finishing activity, and
                            // afterwards the new screen takes its place.
                            activity.finish();
                            CourseDetailActivityNew.start(activity, courseUuid);
                        }
                    }
                }).showPopupWindow();
                break;
            case 60016:
                new PieceGroupTipPopup(activity, 1, activity.getResources().getString(R.string.tip_message),
                        msg, activity.getResources().getString(R.string.confirm_message), new ICallBack1() {
                    @Override
                    public void todo(Object o) {
                        if (0 == actionType) {
                            RxBus.getInstance().postEventWithName(AppConstant.eventRefreshOrderDetail, "");
                        } else if (1 == actionType || 2 == actionType || 3 == actionType) {
                            // 60016 behaves the same as 60015.
                            activity.finish();
                            CourseDetailActivityNew.start(activity, courseUuid);
                        }
                    }
                }).showPopupWindow();
                break;
            case 60017:
                try {
                    // For this code msg is a JSON text carrying the popup text in "msg" and the
                    // order number in "order_no"; if parsing fails nothing is shown.
                    JSONObject jsonObject = new JSONObject(msg);
                    new PieceGroupTipPopup(activity, 0, activity.getResources().getString(R.string.tip_message),
                            jsonObject.optString("msg"), activity.getResources().getString(R.string.see_my_group), new ICallBack1() {
                        @Override
                        public void todo(Object o) {
                            String orderNo = jsonObject.optString("order_no");
                            OrderDetailActivity.start(activity, orderNo);
                        }
                    }).showPopupWindow();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 60010:
                title = activity.getResources().getString(R.string.tip_message);
                // Same follow-ups as 60011 but popup style 2.
                new PieceGroupTipPopup(activity, 2, title, msg, activity.getResources().getString(R.string.confirm_message), new ICallBack1() {
                    @Override
                    public void todo(Object o) {
                        if (0 == actionType) {
                            RxBus.getInstance().postEventWithName(AppConstant.eventRefreshOrderDetail, "");
                        } else if (1 == actionType || 2 == actionType) {
                            RxBus.getInstance().postEventWithName(AppConstant.eventRefreshCourseDetail, "");
                        } else if (3 == actionType) {
                            CourseDetailActivityNew.start(activity, courseUuid);
                        }
                    }
                }).showPopupWindow();
                break;
            case 60013:
                // For 60013 and 60014, msg is parsed as JSON by showPayDialog.
                showPayDialog(activity, msg, actionType);
                break;
            case 60014:
                showPayDialog(activity, msg, actionType);
                break;
            case 60030:
                // Shows a fixed text from resources and ignores msg; confirming posts the
                // coupon-status event and both buttons dismiss the dialog.
                new CommonDialog.Builder(activity).setMessage(activity.getResources().getString(R.string.discount_overtime))
                        .hideCancel()
                        .setListener(new CommonDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                RxBus.getInstance().postEventWithName(AppConstant.eventCouponStatusChanged, "");
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
            default:
                // Replaces the generic error tip, or any message that ErrorKt recognises, with a
                // fixed tip text; other messages are toasted as received.
                ToastUtils.showShort(TextUtils.equals(activity.getString(R.string.service_error_normal_tip), msg) || ErrorKt.containsMessage(msg)
                        ? activity.getString(R.string.can_not_buy_course_fake_tip) : msg);
                break;
        }
    }

    /**
     * 文件大小格式，保留两位小数
     */
    public static String formatFileSizeWithLocale(Context context, long size, Locale locale) {
        // Two decimals, with the given locale choosing the separator.
        return formatSize(context, size, false, locale);
    }

    public static void dispatchRedirect(Activity currentActivity, RedirectBean redirect) {
        // A null redirect is ignored; anything else is handed to RedirectDispatcher together with
        // the activity.
        if (redirect == null) {
            return;
        }

        RedirectDispatcher.getInstance().dispatch(currentActivity, redirect);
    }

    private static String formatSize(Context context, long size, boolean isForType, Locale locale) {
        // A null context gives an empty string; the context is used for nothing else.
        if (context == null) {
            return "";
        }

        float fileSize;
        String sizeUnit;

        // Moves to the next unit whenever the value exceeds 900, not 1024. For example 1000 bytes
        // becomes 0.98 and prints "1.0KB", 900 stays "900.0B", and 1,500,000 becomes 1.43 and
        // prints "1.4MB" with one decimal or "1.43MB" with two.
        fileSize = size;
        sizeUnit = "B";
        // 字节
        if (fileSize > 900) {
            fileSize = fileSize / 1024;
            sizeUnit = "KB";
        }
        // KB
        if (fileSize > 900) {
            fileSize = fileSize / 1024;
            sizeUnit = "MB";
        }
        // MB
        if (fileSize > 900) {
            fileSize = fileSize / 1024;
            sizeUnit = "GB";
        }
        // GB
        if (fileSize > 900) {
            fileSize = fileSize / 1024;
            sizeUnit = "TB";
        }
        // TB
        if (fileSize > 900) {
            fileSize = fileSize / 1024;
            sizeUnit = "PB";
        }

        return String.format("%s%s",
                isForType ? String.format(locale, "%.1f", fileSize) : String.format(locale, "%.2f", fileSize),
                sizeUnit);
    }

    public static String saveBitmapWithTimestamp(Bitmap bitmap) {
        // The name is the current time in milliseconds, so two saves within the same millisecond
        // write the same file.
        return saveBitmapToFile(bitmap, System.currentTimeMillis() + ".jpg");
    }

    public static CharSequence fromHtmlTrimmed(String html) {
        // Html.fromHtml ends a closing paragraph with two newline characters; exactly one such
        // pair is removed, and subSequence keeps the remaining spans.
        CharSequence charSequence = Html.fromHtml(html);
        return charSequence.toString().endsWith("\n\n")
                ? charSequence.subSequence(0, charSequence.length() - 2)
                : charSequence;
    }

    /**
     * 格式使用jpg
     *
     * @return 若保存失败,则返回为空
     */
    public static String saveBitmapToFile(Bitmap bitmap, String name) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" +
                BaseApplication.getAppContext().getPackageName() + "/images";
        //创建图片文件夹
        File folder = new File(path);
        // The folder path is under external storage at Android/data/<package>/images; mkdir
        // creates only the last folder, so its parents must already exist.
        if (!folder.exists()) {
            folder.mkdir();
        }
        //创建文件
        File file = new File(folder, name);
        try {
            FileOutputStream out = new FileOutputStream(file);
            // The bitmap is written as JPEG at quality 60; the path is returned only if compress
            // reports success, and an IOException gives null.
            boolean success = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);//图片质量 0-100,0表示高压缩
            out.flush();//强制刷新缓冲区
            out.close();//关闭文件流输出
            return success ? file.getAbsolutePath() : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Nullable
    private static Activity getActivityOrNull(Context context) {
        // Gives null for any non-Activity context, including a wrapper around an Activity, and for
        // an activity that is finishing or destroyed.
        if (!(context instanceof Activity))
            return null;

        Activity activity = (Activity) context;
        if (activity.isFinishing())
            return null;

        if (activity.isDestroyed())
            return null;

        return activity;
    }

    /**
     * List.contains also matches a null element against a null entry; an empty array always gives
     * false.
     */
    public static <T> boolean inArray(T element, T... array) {
        // Each value is compared with equals, so the order of the values does not matter.
        return Arrays.asList(array).contains(element);
    }

    /**
     * 检查用户是否已加入社群，结果通过回调返回，true 表示可以正常跳转
     */
    public static void checkGroupJoinState(SocialBean social, String socialCode, OnGetAddStateCallBack callBack) {
        // Only social type 5 with the force flag asks the server; every other case reports true at
        // once on the caller's thread.
        if (social != null && social.getSocial_tp() != null && social.getSocial_tp() == 5 && social.isIs_force()) { //联系班班
            Api.getService(ApiService.class)
                    .checkHuituoke(socialCode)
                    .map(new Func1<BaseBean<QcodeAddBean>, QcodeAddBean>() {
                        @Override
                        public QcodeAddBean call(BaseBean<QcodeAddBean> response) {
                            return response.getData();
                        }
                    })
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new RxSubscriber<QcodeAddBean>(null) {
                        @Override
                        protected void handleResult(QcodeAddBean data) {
                            // A null payload and a failed request both report true, so a failed
                            // check never blocks the jump.
                            if (data != null) {
                                callBack.onAddStateResult(data.isIs_join_group());
                            } else {
                                callBack.onAddStateResult(true);
                            }
                        }

                        @Override
                        protected void showError(int errorType, String msg) {
                            callBack.onAddStateResult(true);
                        }

                    });
        } else {
            callBack.onAddStateResult(true);
        }
    }

    /**
     * 阿拉伯数字变为中文
     */
    public static String toChineseSection(int sectionNumber) {
        // The input must be 0–9999, since unitPos indexes a four-entry table; toChineseNumber
        // guarantees this with % 10000. Zero yields an empty string.
        StringBuilder ret = new StringBuilder();
        boolean needZero = true;
        int unitPos = 0;
        while (sectionNumber > 0) {
            int v = sectionNumber % 10;
            // needZero starts as true, so trailing zeros add nothing, and a run of inner zeros
            // adds a single zero: 100 becomes one-hundred, 105 becomes one-hundred-zero-five and
            // 1001 becomes one-thousand-zero-one.
            if (v == 0) {
                if (!needZero) {
                    ret.insert(0, chineseDigits[0]);
                    needZero = true;
                }
            } else {
                ret.insert(0, chineseSmallUnits[unitPos]);
                ret.insert(0, chineseDigits[v]);

                needZero = false;
            }
            unitPos++;
            sectionNumber /= 10;
        }
        return ret.toString();
    }

    private static Drawable invokeProgressBarMethod(String methodName, Object progressBar, Object[] objects) {
        Drawable drawable = null;
        try {
            Class<?>[] classes = {Drawable.class, boolean.class};
            Method declaredMethod = ProgressBar.class.getDeclaredMethod(methodName, classes);
            declaredMethod.setAccessible(true);
            drawable = (Drawable) declaredMethod.invoke(progressBar, objects);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }

    public static BaseFragmentAdapter setupTabAndPager(FragmentManager fragmentManager, CommonTabLayout tabs, ViewPager viewPager,
                                                       List<Fragment> fragmentList, ArrayList<CustomTabEntity> tabEntities, int defaultTab) {
        // A new adapter is built, and the offscreen limit is set to the fragment count, so every
        // page stays alive.
        BaseFragmentAdapter fragmentAdapter = new BaseFragmentAdapter(fragmentManager, fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setOffscreenPageLimit(fragmentAdapter.getCount());
        tabs.setTabData(tabEntities);

        // The two listeners keep tabs and pager in step both ways; a tap moves the pager, and
        // onPageSelected then sets the tab it already shows.
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabs.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The default tab is applied after the listeners are attached, on both views; reselecting
        // a tab does nothing.
        tabs.setCurrentTab(defaultTab);
        viewPager.setCurrentItem(defaultTab);
        return fragmentAdapter;
    }

    /**
     * 切换ViewPager，设置
     *
     * @param callBack2 允许获取到切换的 status
     */
    public static BaseFragmentAdapter setupTabAndPagerWithCallback(FragmentManager fragmentManager, CommonTabLayout tabs, ViewPager viewPager,
                                                                   List<Fragment> fragmentList, ArrayList<CustomTabEntity> tabEntities, int defaultTab
            , ICallBack2<Integer, CustomTabEntity> callBack2) {
        // Same wiring as setupTabAndPager, plus callBack2 with the position and its tab entry.
        BaseFragmentAdapter fragmentAdapter = new BaseFragmentAdapter(fragmentManager, fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setOffscreenPageLimit(fragmentAdapter.getCount());
        tabs.setTabData(tabEntities);
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                // The callback runs only when a tab is tapped, not on a swipe or the initial
                // default; callBack2 must be non-null, and tabEntities must have an entry for
                // every position.
                callBack2.onResult(position, tabEntities.get(position));
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabs.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabs.setCurrentTab(defaultTab);
        viewPager.setCurrentItem(defaultTab);
        return fragmentAdapter;
    }
}
