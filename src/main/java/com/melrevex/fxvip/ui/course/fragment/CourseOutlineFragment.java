/*
 * Shows a course's outline web page in a DSBridge web view and opens the landscape player when the
 * page asks for a video. initView builds the web view inside the bound container. It registers a
 * page handler whose callback sets loading and asks the presenter for video info. The presenter
 * answers through onVideoInfo, which starts the player. loadOutline builds the outline URL from
 * the base URL and the uuid, and skips a uuid it has already loaded. Two event-bus subscriptions
 * forward refreshed uuids and web results. The web-result event also clears loading. onDestroyView
 * tears down the web view.
 */
package com.melrevex.fxvip.ui.course.fragment;

import com.melrevex.fxvip.app.AppConstant;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.BaseAppFragment;
import com.melrevex.fxvip.bean.VideoInfoBean;
import com.melrevex.fxvip.ui.course.activity.player.CoursePlayerActivity;
import com.melrevex.fxvip.ui.course.model.CourseOutlineFModel;
import com.melrevex.fxvip.ui.course.presenter.CourseOutlinePresenter;
import com.melrevex.fxvip.ui.course.presenter.OutlineWebHandler;
import com.melrevex.fxvip.utils.Callback;
import com.melrevex.fxvip.utils.extensions.WebViewUtils;
import com.melrevex.fxvip.widget.newplayer.PlayerConfig;
import com.melrevex.fxvip.widget.newplayer.ScreenDirection;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import com.melrevex.fxvip.environment.DevEnvironmentConfig;
import com.melrevex.fxvip.ui.course.contract.CourseOutlineContract;

import org.json.JSONObject;

import rx.functions.Action1;
import wendu.dsbridge.DWebView;

@SensorsDataFragmentTitle(title = "课程大纲")
public class CourseOutlineFragment extends BaseAppFragment<CourseOutlinePresenter, CourseOutlineFModel> implements CourseOutlineContract.CourseOutlineView {

    /**
     * Created in initView and destroyed and nulled in onDestroyView. loadOutline uses it without a
     * null check, so it must only run between those two calls.
     */
    private DWebView webView;

    @BindView(R.id.web_container)
    LinearLayout webContainer;
    @BindView(R.id.net_scroll)
    NestedScrollView nestedScrollView;

    /**
     * Holds the last uuid passed to the web view, so loadOutline can skip loading the same outline
     * twice.
     */
    private String currentUuid;
    /**
     * Set by the page callback before video info is requested. Cleared by each web-result event,
     * including one with a null payload.
     */
    private boolean loading = false;

    /**
     * The uuid is stored under the "uuid" key that initView reads. A fragment built another way
     * has no arguments, and initView would fail.
     */
    public static CourseOutlineFragment newInstance(String uuid) {
        CourseOutlineFragment outlineFragment = new CourseOutlineFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uuid", uuid);
        outlineFragment.setArguments(bundle);
        return outlineFragment;
    }

    @Override
    public void onVideoInfo(VideoInfoBean videoInfoBean) {
        // A null result from the presenter opens nothing.
        if (null != videoInfoBean) {
            PlayerConfig.Builder builder = new PlayerConfig.Builder();
            // The trial flag takes the value of loading. It is true once the page has asked for a
            // video, and false again after a web result event. No chapters are handed over, so the
            // player shows no lesson list and plays no next lesson.
            builder.setVideoInfo(videoInfoBean).setPreview(loading).setAllowedDirections(new ScreenDirection[]{ScreenDirection.LAND_SCAPE});
            CoursePlayerActivity.start(getActivity(), builder.build());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_outline_layout;
    }

    @Override
    protected void initView() {
        // The web view is added to webContainer in code, not declared in the layout, which is why
        // only the container is bound.
        webView = WebViewUtils.addDWebView(webContainer);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);//隐藏缩放控制器
        // A fixed text zoom of 100 keeps the page's text at its own size whatever the system font
        // scale.
        webSettings.setTextZoom(100);
        // The web view cannot take focus, either on load or on touch.
        webView.setFocusable(false);
        webView.setFocusableInTouchMode(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        // The string the page sends is passed to the presenter unchanged as the key for the video
        // request. loading is set before the request, so onVideoInfo sees true.
        OutlineWebHandler outlineWebHandler = new OutlineWebHandler(new Callback<String>() {
            @Override
            public void todo(String s) {
                loading = true;
                presenter.requestVideoInfo(s);
                trackPageView("课程大纲");
            }
        }, webView);
        // With a null namespace, DSBridge exposes the handler's methods to the page without a
        // prefix.
        webView.addJavascriptObject(outlineWebHandler, null);

        // The outline is loaded as soon as the view is built, using the uuid given to newInstance.
        loadOutline(getArguments().getString("uuid"));


        // The payload is cast to String, so this event must carry a uuid string. Null payloads are
        // ignored.
        rxManager.subscribeEvent(AppConstant.eventRefreshMyCourse, new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o != null) {
                    onOutlineUpdated((String) o);
                }
            }
        });
        // The payload is cast to JSONObject. loading is reset before the null check, so even an
        // empty event clears it.
        rxManager.subscribeEvent(AppConstant.eventWebResult, new Action1<Object>() {
            @Override
            public void call(Object o) {
                loading = false;
                if (o != null) {
                    JSONObject data = (JSONObject) o;
                    handleResultJson(data, "课程大纲");
                }
            }
        });

    }

    public void trackPageView(String title) {
    }

    public void handleResultJson(JSONObject data, String handlerName) {
    }

    @Override
    public void onDestroyView() {
        // The null check makes teardown run at most once per view. The web view is destroyed
        // before super.onDestroyView unbinds the container.
        if (webView != null) {
            WebViewUtils.destroyWebView(webView);
            webView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void initData() {
        // The presenter is attached only here. Calls to presenter made earlier, such as from the
        // page callback, depend on initData having run.
        presenter.attach(this, model);
    }

    public void refreshCourse() {
    }

    private void onOutlineUpdated(String uuid) {
    }

    public void onTitleChanged(String title) {

    }

    /**
     * 加载大纲
     */
    public void loadOutline(String uuid) {
        // A null or empty uuid is ignored. So is a repeat: loadOutline("a") followed by
        // loadOutline("a") loads once. A later loadOutline("b") then loads the base URL plus
        // "v2.9/course/b/outline".
        if (!TextUtils.isEmpty(uuid)) {
            if (TextUtils.equals(uuid, currentUuid)) {
                return;
            }
            currentUuid = uuid;
            String urldata = DevEnvironmentConfig.getBaseUrl() + "v2.9/course/" + uuid + "/outline";
            webView.loadUrl(urldata);
            // The same URL is also passed to the analytics SDK's web-view hook, after the web
            // view's own load.
            JSHookAop.loadUrl(webView, urldata);
        }

    }

    public void scrollToTop() {
        // nestedScrollView is null after unbind, so this is a no-op once the view is gone.
        if (nestedScrollView != null) {
            nestedScrollView.scrollTo(0, 0);
            nestedScrollView.scrollTo(0, 0);
        }
    }
}
