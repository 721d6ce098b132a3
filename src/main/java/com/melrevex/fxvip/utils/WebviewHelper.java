/*
 * Prepares Android WebViews: configureWebView applies a fixed set of settings, and setupWebView
 * then attaches the two nested clients. HWebViewClient checks each navigation by scheme. It hands
 * app, payment and contact links to external activities through ACTION_VIEW intents, and reloads
 * main-frame http(s) links itself so it can add a channel query parameter and, for one payment
 * host, a Referer header. HWebChromeClient grants camera and microphone only to origins that match
 * the configured base URLs. It sends file-chooser requests through a MatisseLoader, whose result
 * the host activity must pass back through handleActivityResult.
 */
package com.melrevex.fxvip.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.melrevex.common.commonutils.CollectionUtils;
import com.melrevex.common.commonutils.LogUtils;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.fxvip.app.AppCache;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.environment.DevEnvironmentConfig;
import com.melrevex.fxvip.widget.MatisseLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class WebviewHelper {


    public static class HWebViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // cancel() refuses the connection on every SSL error, so a page with a certificate
            // problem does not load.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String requestScheme = request.getUrl().getScheme();
            // Sub-frame http(s) requests, such as iframes, return false and are loaded by the
            // WebView unchanged. Everything else, including main-frame http(s), goes to the String
            // overload, which reloads it itself.
            if (!request.isForMainFrame()
                    && ("http".equalsIgnoreCase(requestScheme) || "https".equalsIgnoreCase(requestScheme))) {
                return false;
            }
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every path through this method returns true, so the WebView never loads the URL
            // directly. The link is opened externally, reloaded through loadUrlWithReferer, or
            // dropped; an empty URL, an unparsable one or one without a scheme is dropped.
            if (TextUtils.isEmpty(url)) {
                return true;
            }

            Uri uri;
            try {
                uri = Uri.parse(url);
            } catch (Exception e) {
                return true;
            }

            String scheme = uri.getScheme();
            if (TextUtils.isEmpty(scheme)) {
                return true;
            }

            // The lowercase copy serves only the plain weixin and http(s) comparisons; the link
            // predicates compare case-insensitively on their own.
            String lowerScheme = scheme.toLowerCase(Locale.ROOT);
            // Order matters: the specific weixin links (business, pay) are tested before the
            // generic weixin branch, so each gets its own not-found message and never reaches the
            // kefu back-navigation logic.
            if (isCourseDetailLink(uri)) {
                openExternalApp(uri, "跳转小程序失败");
                return true;
            }

            if (isWeixinBusinessLink(uri)) {
                openExternalApp(uri, "跳转小程序失败");
                return true;
            }

            if (isWeixinPayLink(uri)) {
                openExternalApp(uri, "未检测到微信客户端，请安装后重试。");
                return true;
            }

            if ("weixin".equals(lowerScheme)) {
                // This is decided before the external app opens, from the page currently shown.
                // Back navigation happens only for a kefu link clicked while on the kefu page.
                boolean shouldGoBackAfterOpen = isWeixinKefuLink(uri) && isWeComKefuUrl(view.getUrl());
                openExternalApp(uri, "未检测到微信客户端，请安装后重试。");
                if (shouldGoBackAfterOpen) {
                    // post defers the step back until this callback has returned; goBackFromKefu
                    // checks the page URL again at that point.
                    view.post(() -> goBackFromKefu(view));
                }
                return true;
            }

            if (isAlipayLink(uri)) {
                openExternalApp(uri, "未检测到支付宝客户端，请安装后重试。");
                return true;
            }

            if (isContactLink(uri)) {
                // A null message means nothing is shown when no app handles tel, sms or mailto.
                openExternalApp(uri, null);
                return true;
            }

            if ("http".equals(lowerScheme) || "https".equals(lowerScheme)) {
                // Reloading here, instead of returning false, lets the channel parameter and the
                // Referer header be applied; returning true stops the original load from also
                // running.
                loadUrlWithReferer(view, uri);
                return true;
            }

            // Any other scheme, for example file or ftp, is logged and blocked.
            LogUtils.logDebugFormat("拦截非白名单 scheme: " + url);
            return true;
        }

        private void loadUrlWithReferer(WebView view, Uri uri) {
            // Channel tracking: a tq parameter on the link replaces the cached channel. Otherwise
            // a tqId parameter stores the whole link, URL-encoded, as the channel. Otherwise the
            // cached channel, if any, is appended under the tq key; for example, a cached channel
            // "abc" adds tq=abc to a link that has neither key.
            String tq = uri.getQueryParameter(AppConstant.tq);
            String tqId = uri.getQueryParameter(AppConstant.tqId);
            if (!TextUtils.isEmpty(tq)) {
                AppCache.getInstance().setChannel(tq);
            } else if (!TextUtils.isEmpty(tqId)) {
                AppCache.getInstance().setChannel(EncodeUtils.urlEncode(uri.toString()));
            } else {
                String channel = AppCache.getInstance().getChannel();
                if (!TextUtils.isEmpty(channel)) {
                    Uri.Builder builder = uri.buildUpon();
                    builder.appendQueryParameter(AppConstant.tq, channel);
                    uri = builder.build();
                }
            }


            // Headers default to empty. For the payment host, Referer keeps only the scheme and
            // host of the decoded redirect_url parameter and drops its path and query.
            HashMap<String, String> extraHeaders = new HashMap<>();
            try {
                if (uri.getHost() != null && uri.getHost().startsWith("wx.tenpay.com")) {
                    Uri redirectUri = Uri.parse(Uri.decode(uri.getQueryParameter("redirect_url")));
                    String referer = redirectUri.getScheme() + "://" + redirectUri.getHost();
                    extraHeaders.put("Referer", referer);
                }
            } catch (Exception e) {
                LogUtils.logDebugFormat("微信支付uri处理失败", e);
            }
            view.loadUrl(uri.toString(), extraHeaders);
        }

        private boolean isContactLink(Uri uri) {
            String scheme = uri.getScheme();
            return "tel".equalsIgnoreCase(scheme)
                    || "sms".equalsIgnoreCase(scheme)
                    || "mailto".equalsIgnoreCase(scheme);
        }

        /**
         * Prefix match on the path, so /pay and deeper paths under it both count; the host must be
         * exactly "wap", ignoring case.
         */
        private boolean isWeixinPayLink(Uri uri) {
            return "weixin".equalsIgnoreCase(uri.getScheme())
                    && "wap".equalsIgnoreCase(uri.getHost())
                    && uri.getPath() != null
                    && uri.getPath().startsWith("/pay");
        }

        private boolean isWeixinBusinessLink(Uri uri) {
            return "weixin".equalsIgnoreCase(uri.getScheme())
                    && "dl".equalsIgnoreCase(uri.getHost())
                    && uri.getPath() != null
                    && uri.getPath().startsWith("/business");
        }

        /**
         * Exact match on scheme, host, port 8888 and path; another port, or a trailing slash on
         * the path, does not match.
         */
        private boolean isCourseDetailLink(Uri uri) {
            return "fengxue".equalsIgnoreCase(uri.getScheme())
                    && "fxvip.com".equalsIgnoreCase(uri.getHost())
                    && uri.getPort() == 8888
                    && "/course/detail".equals(uri.getPath());
        }

        /**
         * Matches links whose path starts with /ww/kefu/ on the "biz" host; these are the only
         * weixin links that can trigger the step back after opening.
         */
        private boolean isWeixinKefuLink(Uri uri) {
            return "weixin".equalsIgnoreCase(uri.getScheme())
                    && "biz".equalsIgnoreCase(uri.getHost())
                    && uri.getPath() != null
                    && uri.getPath().startsWith("/ww/kefu/");
        }

        private boolean isWeixinBusinessUrl(String url) {
            return url != null && url.startsWith("weixin://dl/business/");
        }

        private boolean isAlipayLink(Uri uri) {
            String scheme = uri.getScheme();
            return "alipays".equalsIgnoreCase(scheme) || "alipay".equalsIgnoreCase(scheme);
        }

        /**
         * Checks a page URL, not the clicked link: https only, a fixed host, and a path under
         * /kfid/. A null, empty or unparsable URL gives false.
         */
        private boolean isWeComKefuUrl(String url) {
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            try {
                Uri uri = Uri.parse(url);
                return "https".equalsIgnoreCase(uri.getScheme())
                        && "work.weixin.qq.com".equalsIgnoreCase(uri.getHost())
                        && uri.getPath() != null
                        && uri.getPath().startsWith("/kfid/");
            } catch (Exception ignored) {
                return false;
            }
        }

        private void goBackFromKefu(WebView view) {
            // Both conditions are checked again when the posted task runs, so nothing happens if
            // the page has already changed or there is no earlier history entry.
            if (isWeComKefuUrl(view.getUrl()) && view.canGoBack()) {
                view.goBack();
            }
        }

        /**
         * Starts the intent from the current top activity, and does nothing when there is none.
         * BROWSABLE limits the match to activities that accept links from a browser. If no
         * activity resolves, or startActivity throws, the message is shown when one was given.
         */
        private void openExternalApp(Uri uri, @Nullable String notFoundMessage) {
            try {
                Activity context = ActivityUtils.getTopActivity();
                if (context == null) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                } else if (!TextUtils.isEmpty(notFoundMessage)) {
                    ToastUtils.show(notFoundMessage);
                }
            } catch (Exception e) {
                LogUtils.logDebugFormat("打开外部应用失败: " + uri, e);
                if (!TextUtils.isEmpty(notFoundMessage)) {
                    ToastUtils.show(notFoundMessage);
                }
            }
        }

    }

    /**
     * Chooser state lives in instance fields that all chooser requests on this client share; a
     * null activity means the chooser never opens.
     */
    public static class HWebChromeClient extends WebChromeClient {

        /**
         * Both codes go to MatisseLoader, and handleActivityResult recognises only these two, so
         * the host activity must forward results with these codes unchanged.
         */
        private static final int CHOOSER_REQUEST_CODE_1 = 0x01;
        private static final int CHOOSER_REQUEST_CODE_2 = 0x02;

        /**
         * Used to build the MatisseLoader and to reach the UI thread. The loader is built once, so
         * it keeps the activity it was first built with even if this field is reassigned later.
         */
        public Activity activity;

        /**
         * singleFileCallback serves the openFileChooser overloads and multiFileCallback serves
         * onShowFileChooser; each is set to null after delivering a value.
         */
        private ValueCallback<Uri> singleFileCallback;
        private ValueCallback<Uri[]> multiFileCallback;
        private MatisseLoader matisseLoader;

        public HWebChromeClient() {
            this(null);
        }

        public HWebChromeClient(Activity activity) {
            this.activity = activity;
        }

        /**
         * Maps video capture to CAMERA and audio capture to RECORD_AUDIO, and drops other
         * resources. For example, [video, audio] gives [CAMERA, RECORD_AUDIO], while a null array
         * gives an empty one.
         */
        private String[] mapPermissions(String[] resources) {
            ArrayList<String> permissions = new ArrayList<>();
            if (resources == null) {
                return new String[0];
            }
            for (int i = 0; i < resources.length; i++) {
                if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resources[i])) {
                    permissions.add(Manifest.permission.CAMERA);
                } else if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resources[i])) {
                    permissions.add(Manifest.permission.RECORD_AUDIO);
                }
            }
            String[] result = new String[permissions.size()];
            for (int i = 0; i < permissions.size(); i++) {
                result[i] = permissions.get(i);
            }
            return result;
        }

        private void openChooser() {
            if (activity == null) return;
            // The loader is created on the UI thread the first time, with the capture code fixed
            // then; the pick request and cancel listener are set again on every opening.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (matisseLoader == null) {
                        matisseLoader = new MatisseLoader(activity)
                                .withCaptureRequest(CHOOSER_REQUEST_CODE_2);
                    }
                    matisseLoader.withPickRequest(CHOOSER_REQUEST_CODE_1, 1);
                    matisseLoader.setOnCancelListener(new MatisseLoader.OnCancelListener() {
                        @Override
                        public void onCancel() {
                            // Answering null on cancel releases the pending WebView upload
                            // request, so the page's file input can be used again.
                            if (multiFileCallback != null) {
                                multiFileCallback.onReceiveValue(null);
                                multiFileCallback = null;
                            }
                        }
                    });
                    matisseLoader.launchPicker();
                }
            });
        }

        /**
         * The host activity must call this from onActivityResult. It returns true for the chooser
         * codes after answering whichever callback is pending, preferring the multi one. The multi
         * callback gets every URI and the single one only the first; an empty or null result
         * delivers null. Precondition: openChooser has already created matisseLoader.
         */
        public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == CHOOSER_REQUEST_CODE_1 || requestCode == CHOOSER_REQUEST_CODE_2) {
                List<Uri> resultUri = matisseLoader.getResultUris(requestCode, resultCode, data);
                if (!CollectionUtils.isEmpty(resultUri)) {
                    if (multiFileCallback != null) {
                        multiFileCallback.onReceiveValue(resultUri.toArray(new Uri[0]));
                        multiFileCallback = null;
                    } else if (singleFileCallback != null) {
                        singleFileCallback.onReceiveValue(resultUri.get(0));
                        singleFileCallback = null;
                    }
                } else {
                    if (multiFileCallback != null) {
                        multiFileCallback.onReceiveValue(null);
                        multiFileCallback = null;
                    } else if (singleFileCallback != null) {
                        singleFileCallback.onReceiveValue(null);
                        singleFileCallback = null;
                    }
                }
                return true;
            }
            return false;
        }

        /**
         * This overload and the two below ignore acceptType and capture; each only stores the
         * single callback and opens the same chooser.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            this.singleFileCallback = uploadMsg;
            openChooser();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            this.singleFileCallback = uploadMsg;
            openChooser();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            this.singleFileCallback = uploadMsg;
            openChooser();
        }

        // 只有应用自己的页面（各基础地址的源）可以使用摄像头和麦克风
        private boolean isAppOrigin(Uri origin) {
            // An origin matches when its scheme, host and port equal those of one of the five
            // configured base URLs; paths are ignored. For example, the same host on another port
            // is rejected, and a null origin never matches.
            String[] baseUrls = {DevEnvironmentConfig.getBaseUrl(), DevEnvironmentConfig.getH5BaseUrl(),
                    DevEnvironmentConfig.getYtBaseUrl(), DevEnvironmentConfig.getMobileUrl(), DevEnvironmentConfig.getTianshiUrl()};
            for (String baseUrl : baseUrls) {
                Uri base = Uri.parse(baseUrl);
                if (origin != null && base.getScheme().equalsIgnoreCase(origin.getScheme())
                        && base.getHost().equalsIgnoreCase(origin.getHost()) && base.getPort() == origin.getPort()) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // Other origins are denied before any Android permission prompt appears.
            if (!isAppOrigin(request.getOrigin())) {
                request.deny();
                return;
            }
            String[] permissions = mapPermissions(request.getResources());
            // Asks the user for the mapped runtime permissions. On grant, the WebView gets exactly
            // the resources the page requested; on denial, the request is refused and a message is
            // shown.
            PermissionUtils.permission(permissions)
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            request.grant(request.getResources());
                        }

                        @Override
                        public void onDenied() {
                            request.deny();
                            ToastUtils.show("需要以上权限，请同意后再试");
                        }
                    }).request();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // A new request while one is pending first answers the old callback with null so it is
            // not left waiting. Returning true tells the WebView the app handles the chooser.
            if (multiFileCallback != null) {
                multiFileCallback.onReceiveValue(null);
            }
            multiFileCallback = filePathCallback;
            openChooser();
            return true;
        }

    }

    /**
     * Always true, so configureWebView turns on automatic image loading.
     */
    private static boolean shouldLoadImages() {
        return true;
    }

    private static void configureWebView(Context context, WebView webView) {
        // A null settings object leaves the view entirely unconfigured.
        final WebSettings settings = webView.getSettings();
        if (settings == null) {
            return;
        }


        // Fixed at 100 percent so that the system font size does not scale page text.
        settings.setTextZoom(100);

        // 启用JavaScript
        settings.setJavaScriptEnabled(true);
        // DOM storage and the database API are enabled for the pages' web storage.
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setLoadsImagesAutomatically(shouldLoadImages());

        // 缓存模式如下：
        // LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
        // LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据
        // LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
        // LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no_cache，都使用缓存中的数据
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        if (!shouldLoadImages()) {
            settings.setDatabasePath(context.getDatabasePath("html").getPath());
        }

        // 不保存密码
        settings.setSavePassword(false);

        // 是否需要启用或禁用WebView中的缩放机制
        settings.setSupportZoom(true);

        // 在 UA 末尾追加应用标识
        settings.setUserAgentString(settings.getUserAgentString().concat("ytkyapp"));

        // 水平滚动条不可用
        webView.setHorizontalScrollBarEnabled(false);
        // 垂直滚动条不可用
        webView.setVerticalScrollBarEnabled(false);


        // file: URLs may load, but scripts on a page loaded from file: cannot read other files or
        // other origins.
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        // 广泛支持viewport
        settings.setUseWideViewPort(true);

        // Together with the wide viewport, this zooms the page out so that its width fits the
        // screen.
        settings.setLoadWithOverviewMode(true);

        // 设置网页支持缩放
        settings.setBuiltInZoomControls(true);
        // 设置不显示缩放按钮
        settings.setDisplayZoomControls(false);

        settings.setBlockNetworkImage(false); // 是否屏蔽网络图片
        settings.setBlockNetworkLoads(false);

        // Compatibility mode lets the WebView decide which insecure sub-resources may load on an
        // https page, instead of blocking them all.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // 播放页面声音
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Configures the settings first, then attaches the clients. A null client keeps the WebView's
     * current client, but chromeClient is set even when null. For uploads, the caller must forward
     * activity results to chromeClient.handleActivityResult.
     */
    public static void setupWebView(Activity context, WebView webView, HWebViewClient client, HWebChromeClient chromeClient) {
        configureWebView(context, webView);

        if (client != null) {
            webView.setWebViewClient(client);
        }

        webView.setWebChromeClient(chromeClient);
    }
}
