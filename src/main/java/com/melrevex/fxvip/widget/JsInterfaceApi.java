/*
 * Bridges JavaScript running in a WebView to native code. Each @JavascriptInterface method
 * receives the page's argument and a DSBridge CompletionHandler. Most UI-changing calls go through
 * postToHandler, which packs them into a Message whose what is one of the codes below and sends it
 * to the optional Handler. The Handler's owner does the actual work, and without a Handler those
 * calls are dropped. Other calls act at once: they open screens, post RxBus events, or answer the
 * page through CompletionHandler.complete. The PDF path runs its argument through extractUrl,
 * firstNonEmpty and normalizeValue so that JSON, map and plain-text forms all work.
 */
package com.melrevex.fxvip.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.melrevex.common.baserx.RxBus;
import com.melrevex.common.commonutils.LogUtils;
import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.fxvip.analytics.AppAnalytics;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.auth.AuthSessionManager;
import com.melrevex.fxvip.bean.CheckPaymentBean;
import com.melrevex.fxvip.bean.CommentBean;
import com.melrevex.fxvip.bean.JumpLiveBean;
import com.melrevex.fxvip.bean.MyCourseBean;
import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.bean.ShareBean;
import com.melrevex.fxvip.bean.ShareInfoFromJsBean;
import com.melrevex.fxvip.bean.body.GoConfirmBody;
import com.melrevex.fxvip.bean.entity.PageName;
import com.melrevex.fxvip.ui.course.activity.CourseDetailActivityNew;
import com.melrevex.fxvip.ui.course.activity.CourseRtcActivity;
import com.melrevex.fxvip.ui.course.activity.CourseRtcPlaybackActivity;
import com.melrevex.fxvip.ui.course.activity.PublicLiveEntryCoordinator;
import com.melrevex.fxvip.ui.main.activity.WebViewActivity;
import com.melrevex.fxvip.ui.service.dialog.SignaturePadDialog;
import com.melrevex.fxvip.utils.CourseRouterUtil;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.utils.PermissionHelper;
import com.melrevex.fxvip.widget.dialog.ShareCoursePopup;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class JsInterfaceApi {
    /**
     * Message.what codes read by whoever owns the Handler. Each code must stay distinct. The obj
     * each one carries is set by the calling method: the raw page argument, a parsed bean, or a
     * CompletionHandler.
     */
    public static final int TOGGLE_TITLE_BAR = 1;
    public static final int AGREE_PRIVACY_PROTOCOL = 2;
    public static final int ENGLISH_SOCIAL_GROUP = 3;
    public static final int TRANSPARENT_TOOLBAR = 4;
    public static final int GO_CONFIRM = 5;
    public static final int GO_MEMBER = 6;
    public static final int GO_STUDENT = 7;
    public static final int PAY_ALIPAY = 8;
    public static final int PAY_WECHAT = 9;
    public static final int SENSOR_CLICK = 16;
    public static final int NATIVE_REDIRECT = 17;
    public static final int STATUS_BAR_FONT_COLOR = 18;
    public static final int SELECT_IMAGE = 19;
    public static final int STOP_LOADING = 20;
    /**
     * Used to start activities and show popups. Several methods cast it to Activity, and
     * showSignaturePad casts it to WebViewActivity, so those calls need a matching context.
     */
    private Context context;
    /**
     * Null when built with the one-argument constructor. postToHandler then drops messages, but
     * signatureToNative and shareToNative call post on it directly and need it set.
     */
    private Handler handler;

    public JsInterfaceApi(Context context) {
        this(context, null);
    }

    public JsInterfaceApi(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @JavascriptInterface
    public void toggleNativeTitleBar(Object msg, CompletionHandler handler) {
        postToHandler(TOGGLE_TITLE_BAR, msg);
    }

    @JavascriptInterface
    public void bannerPageClick(Object msg, CompletionHandler handler) {
        postToHandler(SENSOR_CLICK, msg);
    }

    @JavascriptInterface
    public void agreePrivacyPtc(Object msg, CompletionHandler handler) {
        postToHandler(AGREE_PRIVACY_PROTOCOL, msg);
    }

    @JavascriptInterface
    public void jumpEnglishSocialGroup(Object msg, CompletionHandler handler) {
        postToHandler(ENGLISH_SOCIAL_GROUP, msg);
    }

    @JavascriptInterface
    public void transparentTopBar(Object msg, CompletionHandler handler) {
        postToHandler(TRANSPARENT_TOOLBAR, msg);
    }

    /**
     * The argument's text form is parsed into GoConfirmBody before posting, so the receiver gets a
     * bean in obj rather than raw JSON.
     */
    @JavascriptInterface
    public void openCheckoutPage(Object msg, CompletionHandler handler) {
        GoConfirmBody body = GsonUtils.fromJson(msg.toString(), GoConfirmBody.class);
        postToHandler(GO_CONFIRM, body);
    }

    @JavascriptInterface
    public void goNewMember(Object msg, CompletionHandler handler) {
        postToHandler(GO_MEMBER, msg);
    }

    @JavascriptInterface
    public void goStudentEditInfo(Object msg, CompletionHandler handler) {
        postToHandler(GO_STUDENT, msg);
    }

    /**
     * This and payInWechat parse the same CheckPaymentBean and differ only in the what code they
     * post.
     */
    @JavascriptInterface
    public void payInAliPay(Object msg, CompletionHandler handler) {
        CheckPaymentBean bean = GsonUtils.fromJson(msg.toString(), CheckPaymentBean.class);
        postToHandler(PAY_ALIPAY, bean);
    }

    @JavascriptInterface
    public void payInWechat(Object msg, CompletionHandler handler) {
        CheckPaymentBean bean = GsonUtils.fromJson(msg.toString(), CheckPaymentBean.class);
        postToHandler(PAY_WECHAT, bean);
    }

    /**
     * Answers with an int, 1 or 0. isPrivacyPtcAgreed answers with the strings "1" and "0", so
     * page code must compare each one accordingly.
     */
    @JavascriptInterface
    public void nativeIsLogin(Object msg, CompletionHandler handler) {
        handler.complete(MyUtils.isLoggedIn() ? 1 : 0);
    }

    /**
     * The id goes through String.valueOf, so a numeric 42 from the page becomes "42".
     */
    @JavascriptInterface
    public void nativeOpenCourseDetail(Object courseId, CompletionHandler handler) {
        CourseDetailActivityNew.start(context, String.valueOf(courseId));
    }

    @JavascriptInterface
    public void nativeTokenToJs(Object msg, CompletionHandler handler) {
        // Only a Boolean true forces a refresh. Any other type, including the string "true",
        // counts as false.
        boolean forceRefresh = msg instanceof Boolean && (Boolean) msg;
        LogUtils.logDebugWithTag("nativeTokenToJs", "forceRefresh=" + forceRefresh + " isLogin=" + MyUtils.isLoggedIn());
        // On a forced refresh or when logged out, a relogin event is posted and the method returns
        // without calling handler.complete, so the page gets no token from this call.
        if (forceRefresh || !MyUtils.isLoggedIn()) {
            if (forceRefresh) {
                LogUtils.logDebugWithTag("nativeTokenToJs", "forceRefresh=true → EVENT_RELOGIN");
            } else {
                LogUtils.logDebugWithTag("nativeTokenToJs", "isLogin=false → EVENT_RELOGIN");
            }
            RxBus.getInstance().postEventWithName(AppConstant.eventRelogin, false);
            return;
        }

        String token = AuthSessionManager.getTokenForRequest();
        // The log masks the token. Empty prints <empty>, up to 8 characters prints <redacted>, and
        // longer keeps only the first and last four: a 20-character token logs as 4 characters, an
        // ellipsis, 4 characters and "(len=20)". Because this calls token.isEmpty(), the token
        // must be non-null here.
        LogUtils.logDebugWithTag("nativeTokenToJs", "returning token=" + (token.isEmpty() ? "<empty>" : token.length() <= 8 ? "<redacted>" : token.substring(0, 4) + "…" + token.substring(token.length() - 4) + " (len=" + token.length() + ")"));
        handler.complete(token);
    }

    /**
     * liveType 1 opens the live room with the flag true, and liveType 2 enters playback through
     * PublicLiveEntryCoordinator. Any other type, a null bean or an empty classroom does nothing.
     * The playback branch casts context to Activity.
     */
    @JavascriptInterface
    public void jumpLiveClassroom(Object msg, CompletionHandler handler) {
        JumpLiveBean jumpLiveBean = GsonUtils.fromJson(msg.toString(), JumpLiveBean.class);
        if (jumpLiveBean != null) {
            if (jumpLiveBean.getLiveType() == 1) {
                if (!TextUtils.isEmpty(jumpLiveBean.getClassroom())) {
                    CourseRtcActivity.openLiveRoom(context, jumpLiveBean.getClassroom(), true);
                }
            } else if (jumpLiveBean.getLiveType() == 2) {
                if (!TextUtils.isEmpty(jumpLiveBean.getClassroom())) {
                    PublicLiveEntryCoordinator.enterPlayback((Activity) context, jumpLiveBean.getClassroom(), "");
                }
            }
        }
    }

    /**
     * Same routing as jumpLiveClassroom, but liveCategory picks the variant. For live, category 2
     * passes true to openLiveRoom and any other category passes false. For playback, category 2
     * uses PublicLiveEntryCoordinator and any other uses CourseRtcPlaybackActivity.
     */
    @JavascriptInterface
    public void jumpLiveClassroomWithLiveCategory(Object msg, CompletionHandler handler) {
        JumpLiveBean jumpLiveBean = GsonUtils.fromJson(msg.toString(), JumpLiveBean.class);
        if (jumpLiveBean != null) {
            if (jumpLiveBean.getLiveType() == 1) {
                if (!TextUtils.isEmpty(jumpLiveBean.getClassroom())) {
                    CourseRtcActivity.openLiveRoom(context, jumpLiveBean.getClassroom(), jumpLiveBean.getLiveCategory() == 2);
                }
            } else if (jumpLiveBean.getLiveType() == 2) {
                if (!TextUtils.isEmpty(jumpLiveBean.getClassroom())) {
                    if (jumpLiveBean.getLiveCategory() == 2) {
                        PublicLiveEntryCoordinator.enterPlayback((Activity) context, jumpLiveBean.getClassroom(), "");
                    } else {
                        CourseRtcPlaybackActivity.startAction((Activity) context, jumpLiveBean.getClassroom(), "");
                    }
                }
            }
        }
    }

    @JavascriptInterface
    public void jumpKstWithURL(Object url, CompletionHandler handler) {
        // The value is opened as text via String.valueOf, without the scheme check that openPdf
        // applies.
        if (url != null)
            MyUtils.openWebView(context, String.valueOf(url));
    }

    @JavascriptInterface
    public void stopLoading(Object msg, CompletionHandler handler) {
        // The CompletionHandler itself, not msg, becomes Message.obj so the Handler's owner can
        // answer the page later. nativePickImage does the same.
        postToHandler(STOP_LOADING, handler);
    }

    @JavascriptInterface
    public void jumpNativeStudyDetail(Object msg, CompletionHandler handler) {
        // Only an org.json JSONObject argument is handled; strings and other types are ignored.
        if (msg instanceof JSONObject) {
            MyCourseBean courseInfo = GsonUtils.fromJson(msg.toString(), MyCourseBean.class);
            CourseRouterUtil.toStudyHome(courseInfo);
        }
    }

    @JavascriptInterface
    public void jumpNativeCoursePlayer(Object msg, CompletionHandler handler) {
        if (msg instanceof JSONObject) {
            JSONObject json = (JSONObject) msg;
            // Both keys are required. Each nested object is re-serialized and parsed into its own
            // bean before routing.
            if (json.has("courseInfo") && json.has("sectionInfo")) {
                CourseRouterUtil.toComment(
                        GsonUtils.fromJson(json.optJSONObject("courseInfo").toString(), MyCourseBean.class),
                        GsonUtils.fromJson(json.optJSONObject("sectionInfo").toString(), CommentBean.class));
            }
        }
    }

    @JavascriptInterface
    public void saveImage(Object imgBase64, CompletionHandler handler) {
        // Only a String argument is handled. It is decoded as Base64 only after storage permission
        // is granted.
        if (imgBase64 instanceof String) {
            PermissionHelper.requestPermission(context, "STORAGE", new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    //存储权限被允许
                    byte[] bytes = Base64.decode((String) imgBase64, Base64.DEFAULT);
                    Bitmap bitmap = ImageUtils.bytes2Bitmap(bytes);
                    // The millisecond timestamp keeps the title and description of each save
                    // distinct.
                    String title = "sampleapp" + System.currentTimeMillis();
                    // insertImage returns the new image's content URI as a string, or null on
                    // failure, and that result selects the toast below.
                    String result = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, title);
                    if (!TextUtils.isEmpty(result)) {
                        ToastUtils.show("已保存到相册");
                    } else {
                        ToastUtils.show("保存失败，请检查授权");
                    }
                }

                @Override
                public void onDenied() {
                    //存储权限被拒
                    com.blankj.utilcode.util.ToastUtils.showShort("本功能需要内存权限");
                }
            });
        }
    }

    @JavascriptInterface
    public void isPrivacyPtcAgreed(Object msg, CompletionHandler handler) {
        // A flag that was never written reads as false, so the page gets "0".
        boolean isAgree = SPUtils.getInstance().getBoolean("protocol_user_privacy", false);
        handler.complete(isAgree ? "1" : "0");
    }

    @JavascriptInterface
    public void nativeStatusBarFontColor(Object msg, CompletionHandler handler) {
        postToHandler(STATUS_BAR_FONT_COLOR, msg);
    }

    @JavascriptInterface
    public void nativeStatusBarHeightToJs(Object msg, CompletionHandler handler) {
        // The status bar height in pixels from BarUtils, sent as a string; a 72-pixel bar answers
        // "72".
        handler.complete(String.valueOf(BarUtils.getStatusBarHeight()));
    }

    @JavascriptInterface
    public void signatureToNative(Object msg, CompletionHandler handler) {
        // The dialog is built inside handler.post, so it runs on the Handler's thread rather than
        // the bridge's calling thread. The argument must be a String.
        this.handler.post(() -> showSignaturePad(msg, handler));
    }

    /**
     * Casts context to Activity and finishes it without replying to the page.
     */
    @JavascriptInterface
    public void closeToNative(Object msg, CompletionHandler handler) {
        ((Activity) context).finish();
    }

    @JavascriptInterface
    public void studyToNative(Object msg, CompletionHandler handler) {
        //刷新学习列表和跳到首页某个Fragment
        RxBus.getInstance().postEventWithName(AppConstant.eventRefreshMyCourse, "");
        // The payload 1 is passed to subscribers of the back-to-main-page event, which decide its
        // meaning.
        RxBus.getInstance().postEventWithName(AppConstant.eventBackMainPage, 1);
    }

    @JavascriptInterface
    public void openPdf(Object msg, CompletionHandler handler) {
        // extractUrl accepts a JSONObject, a Map, JSON text or a plain string, and yields null
        // when none of them carries a usable value.
        String url = extractUrl(msg);
        if (TextUtils.isEmpty(url)) {
            LogUtils.logDebugFormat("openPdf failed: empty url, args=" + msg);
            ToastUtils.show("文件地址无效");
            return;
        }

        // Only http and https URLs reach the viewer. A file: or javascript: value gets the same
        // toast as an empty one.
        if (!(URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url))) {
            LogUtils.logDebugFormat("openPdf failed: invalid scheme, url=" + url + ", args=" + msg);
            ToastUtils.show("文件地址无效");
            return;
        }

        // The title is passed empty and the type is fixed to "pdf".
        MyUtils.openPdf(context, "", url, "pdf");
    }

    /**
     * Posts the go-buy event first and then finishes the hosting activity, so context must be an
     * Activity.
     */
    @JavascriptInterface
    public void agreeToNative(Object msg, CompletionHandler handler) {
        RxBus.getInstance().postEventWithName(AppConstant.eventGoBuy, "");
        ((Activity) context).finish();
    }

    @JavascriptInterface
    public void shareToNative(Object msg, CompletionHandler handler) {
        if (msg instanceof JSONObject) {
            // Gson serializes the JSONObject through its fields, so the page's entries arrive
            // nested under nameValuePairs, which the bean mirrors through getNameValuePairs.
            ShareInfoFromJsBean shareInfoJsBean = GsonUtils.fromJson(GsonUtils.toJson(msg), ShareInfoFromJsBean.class);
            if (shareInfoJsBean != null) {
                ShareInfoFromJsBean.NameValuePairsDTO jsBean = shareInfoJsBean.getNameValuePairs();
                ShareBean shareBean = new ShareBean();
                shareBean.setTitle(jsBean.getShareTitle());
                // shareUrl fills both titleUrl and url.
                shareBean.setTitleUrl(jsBean.getShareUrl());
                shareBean.setUrl(jsBean.getShareUrl());
                shareBean.setSubTitle(jsBean.getShareDescr());
                shareBean.setImg(jsBean.getShareImage());
                // Page-supplied content opens the popup with four explicit platform names; the
                // fallback below uses the popup's own defaults.
                this.handler.post(() -> showSharePopupWithPlatforms(shareBean));
            }
        } else {
            // Any non-JSONObject argument, including null, shares fixed invitation text with an
            // empty image.
            ShareBean shareBean = new ShareBean();
            shareBean.setTitle("邀你领取示例学堂新人礼包");
            shareBean.setTitleUrl("https://m.app.example/download/");
            shareBean.setUrl("https://m.app.example/download/");
            shareBean.setSubTitle("各类精品课程、优惠券礼包，任意领取");
            shareBean.setImg("");
            this.handler.post(() -> showSharePopup(shareBean));
        }
    }

    private void showSharePopup(ShareBean shareBean) {
        new ShareCoursePopup(context, shareBean).showPopupWindow();
    }

    private void showSharePopupWithPlatforms(ShareBean shareBean) {
        new ShareCoursePopup(
                context,
                shareBean,
                "WECHAT_ZONE",
                "WECHAT",
                "QQ",
                "QZONE"
        ).showPopupWindow();
    }

    @JavascriptInterface
    public void startApplet(Object msg, CompletionHandler handler) {
        // Ignores its argument and only shows a service-error toast.
        com.blankj.utilcode.util.ToastUtils.showShort("服务异常，请联系管理员");
    }

    /**
     * Expects JSON text with a numeric redirect_type, a string redirect_args and an optional
     * event_page_name. Any parse or cast failure is caught and logged, and then nothing is posted.
     */
    @JavascriptInterface
    public void jumpToNativePage(Object msg, CompletionHandler handler) {
        try {
            Map<String, Object> hashMap = GsonUtils.fromJson(msg.toString(), GsonUtils.getMapType(String.class, Object.class));
            // Gson parses untyped JSON numbers as Double, hence the cast to double and then to
            // int: redirect_type 26 arrives as 26.0 and becomes 26. A missing redirect_type
            // unboxes null and throws, and the catch absorbs it.
            RedirectBean bean = new RedirectBean((int) ((double) hashMap.get("redirect_type")), (String) hashMap.get("redirect_args"));
            // For types 2 and 26 the args are recorded as course_id in an analytics click; the
            // redirect is then posted like any other type.
            if (bean.getTp() == 2 || 26 == bean.getTp()) {
                Map<String, String> params = new HashMap<>();
                params.put("belong_page", PageName.WEBVIEW_EVENT.pageName);
                String eventPageName = (String) hashMap.get("event_page_name");
                if (eventPageName != null) params.put("module_name", eventPageName);//module_name
                params.put("course_id", bean.getArgs());//course_id
                AppAnalytics.trackCourseContentClick(params);
            }
            postToHandler(NATIVE_REDIRECT, bean);
        } catch (Exception e) {
            LogUtils.logDebugMessage(e.getMessage());
        }
    }

    @JavascriptInterface
    public void nativePickImage(Object msg, CompletionHandler handler) {
        postToHandler(SELECT_IMAGE, handler);
    }

    /**
     * Lets the signature callback lambda pass its result string straight back to the page.
     */
    private static void completeWith(CompletionHandler handler, String value) {
        handler.complete(value);
    }

    private void showSignaturePad(Object msg, CompletionHandler handler) {
        SignaturePadDialog signaturePadDialog = new SignaturePadDialog(
                (String) msg,
                (String s) -> completeWith(handler, s)
        );
        // The dialog needs a FragmentManager, so context must be a WebViewActivity here.
        FragmentManager fm = ((WebViewActivity) context).getSupportFragmentManager();
        signaturePadDialog.show(fm, "SignaturePadDialog");
    }

    /**
     * Tries sources in order: JSONObject keys, then Map keys, then the argument's text, which is
     * parsed again if it looks like a JSON object. Keys are checked as url, pdfUrl, fileUrl, path,
     * link, and the first non-empty one wins.
     */
    private String extractUrl(Object raw) {
        // JSONObject.NULL is the sentinel org.json uses for JSON null, distinct from Java null.
        if (raw == null || raw == JSONObject.NULL) {
            return null;
        }
        if (raw instanceof JSONObject) {
            JSONObject data = (JSONObject) raw;
            String fromJson = firstNonEmpty(
                    data.optString("url", ""),
                    data.optString("pdfUrl", ""),
                    data.optString("fileUrl", ""),
                    data.optString("path", ""),
                    data.optString("link", "")
            );
            if (!TextUtils.isEmpty(fromJson)) {
                return normalizeValue(fromJson);
            }
        }
        if (raw instanceof Map) {
            Map<?, ?> data = (Map<?, ?>) raw;
            String fromMap = firstNonEmpty(
                    stringOf(data.get("url")),
                    stringOf(data.get("pdfUrl")),
                    stringOf(data.get("fileUrl")),
                    stringOf(data.get("path")),
                    stringOf(data.get("link"))
            );
            if (!TextUtils.isEmpty(fromMap)) {
                return normalizeValue(fromMap);
            }
        }
        // A JSONObject with none of the keys also reaches this point. Its text starts with "{", so
        // it is parsed again below, finds nothing, and ends as null.
        String text = normalizeValue(String.valueOf(raw));
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // Brace-wrapped text is treated as JSON, and malformed JSON yields null rather than being
        // used as a URL.
        if (text.startsWith("{") && text.endsWith("}")) {
            try {
                JSONObject data = new JSONObject(text);
                String fromText = firstNonEmpty(
                        data.optString("url", ""),
                        data.optString("pdfUrl", ""),
                        data.optString("fileUrl", ""),
                        data.optString("path", ""),
                        data.optString("link", "")
                );
                return normalizeValue(fromText);
            } catch (Exception ignore) {
                return null;
            }
        }
        // Any other text, such as a bare URL, is returned trimmed and unquoted.
        return text;
    }

    /**
     * Each candidate is normalized before testing, so "  ", "\"\"" and "undefined" are all
     * skipped. The result is null when every candidate is empty.
     */
    private String firstNonEmpty(String... values) {
        if (values == null || values.length == 0) {
            return null;
        }
        for (String value : values) {
            String s = normalizeValue(value);
            if (!TextUtils.isEmpty(s)) {
                return s;
            }
        }
        return null;
    }

    private String stringOf(Object value) {
        // Keeps null as null instead of letting String.valueOf turn it into the text "null".
        return value == null ? null : String.valueOf(value);
    }

    /**
     * Trims, strips one pair of surrounding double quotes and trims again, then maps the literals
     * null and undefined, in any case, to null. For example, ` "Undefined" ` trims to "Undefined",
     * unquotes to Undefined, and returns null.
     */
    private String normalizeValue(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return null;
        }
        String value = raw.trim();
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        // The length check stops a lone quote character from being cut with substring(1, 0).
        if (value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
            value = value.substring(1, value.length() - 1).trim();
        }
        if ("null".equalsIgnoreCase(value) || "undefined".equalsIgnoreCase(value)) {
            return null;
        }
        return value;
    }

    private void postToHandler(int what, Object obj) {
        // With no Handler the message is silently dropped.
        if (handler != null) {
            // obtainMessage takes a pooled Message already targeted at this Handler.
            Message msg = handler.obtainMessage();
            msg.what = what;
            msg.obj = obj;
            handler.sendMessage(msg);
        }
    }
}
