/*
 * Shows the analysis of one answered report question in a local HTML page inside a bridged
 * WebView, with an optional drag-up panel for the question. onActivityCreated first sets up the
 * layout listener, the WebView client and the JS bridge, then calls initData, which reads the
 * index, sheet list and question from the arguments, configures the panel by question type and
 * loads the page. When loading finishes, the client pushes the current question as JSON to the
 * page's "nativeToJs_title" handler, so the question field must be set by then. The remaining
 * overrides forward lifecycle and visibility events to analytics tracking.
 */
package com.melrevex.fxvip.ui.exercise.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.api.JsApi;
import com.melrevex.fxvip.bean.AnswerSheetNewBean;
import com.melrevex.fxvip.bean.ReportBean;
import com.melrevex.fxvip.bean.StepTestBean;
import com.melrevex.fxvip.app.BaseAppActivity;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.fxvip.utils.WebviewHelper;
import com.melrevex.fxvip.widget.DragView;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.List;

import wendu.dsbridge.DWebView;
import wendu.dsbridge.OnReturnValue;

/**
 * <pre>
 *     desc   : 答题卡解析
 * </pre>
 */

@SensorsDataFragmentTitle(title = "答题解析")
public class AnalyzeTestFragment extends Fragment {

    @BindView(R.id.webView)
    DWebView mWebView;
    @BindView(R.id.dragView)
    DragView mDragView;
    @BindView(R.id.container)
    RelativeLayout mContainer;

    /**
     * Object exposed to page scripts through the bridge; created in onActivityCreated just before
     * initData runs.
     */
    private JsApi jsBridge;
    //解析要展示的当前题目
    private ReportBean.AnswerDetailBean.QuestionsBean question;
    //解析要展示的所有题目
    private List<AnswerSheetNewBean> sheetList;
    //解析要展示的当前题目的下标
    private int index = 0;

    /**
     * Touches mDragView and mWebView, so it must run after view binding; with no arguments or no
     * question it returns before loading the page, leaving the WebView empty.
     */
    private void initData() {
        if (getArguments() == null)
            return;
        index = getArguments().getInt("index");
        // Unchecked cast: the list's element type is not verified here, only the value under this
        // key being a List.
        sheetList = (List<AnswerSheetNewBean>) getArguments().getSerializable("sheetList");
        question = (ReportBean.AnswerDetailBean.QuestionsBean) getArguments().getSerializable("quesBean");
        if (question == null)
            return;

        // Types 0 and 1 hide the panel, type 3 shows it filled with the question, and any other
        // type keeps the visibility set in the layout.
        int qType = question.getQuestion().getQtype();
        switch (qType) {
            case 0:
            case 1:
                mDragView.setVisibility(View.GONE);
                break;
            case 3:
                mDragView.setVisibility(View.VISIBLE);
                // The panel takes a StepTestBean question, so a fresh wrapper is made and given
                // the report question's inner question object.
                StepTestBean.QuestionsBean questionsBean = new StepTestBean.QuestionsBean();
                questionsBean.setQuestion(question.getQuestion());
                // Analysis has nothing to submit and no next question to load from the panel.
                mDragView.setData((BaseAppActivity<?, ?>) getActivity(), getChildFragmentManager(), index,
                        questionsBean, null, null, new StepTestFragment.OnNextListener() {
                            @Override
                            public void onAnswerSubmitted() {
                            }

                            @Override
                            public void onNextQuestion() {
                            }
                        });
                break;
            default:
                break;
        }

        // Loaded only after the panel is set up; the question is read back from the field once the
        // page finishes loading.
        String url = "file:///android_asset/analyze/analysis.html";
        mWebView.loadUrl(url);
        // Reports the same URL to the analytics JS hook; the WebView load itself is the previous
        // call.
        JSHookAop.loadUrl(mWebView, url);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // the fragment container.
        View view = inflater.inflate(R.layout.fragment_analyze_test, null);
        // Fills the @BindView fields from the inflated view; the returned Unbinder is not kept.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The container's size is only known after layout, so the panel is sized from a global
        // layout callback.
        ViewTreeObserver vto = mContainer.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = mContainer.getWidth();
                int height = mContainer.getHeight();
                int y = mContainer.getBottom();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDragView.getLayoutParams();
                // Example: a 1000 px container gives an 800 px panel; with 60dp equal to 180 px at
                // 3x density, the bottom margin becomes -800 + 180 = -620.
                layoutParams.height = height * 4 / 5;
                layoutParams.bottomMargin = -layoutParams.height + DisplayUtil.dip2px(getActivity(), 60f);
                mDragView.setLayoutParams(layoutParams);
                mDragView.setParentWidth(width);
                mDragView.setParentHeight(height);
                mDragView.setTouchOffset(y);
                // Removed after the first pass so later layouts do not resize or reposition the
                // panel again.
                mContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        WebviewHelper.setupWebView(getActivity(), mWebView, new WebviewHelper.HWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Sends the current question, serialised with GsonUtils, to the page handler; the
                // reply is only logged.
                mWebView.callHandler("nativeToJs_title", new Object[]{GsonUtils.toJson(getQuestionBean(AnalyzeTestFragment.this))}, new OnReturnValue<String>() {
                    @Override
                    public void onValue(String reply) {
                        Log.i("》》》》》 回调成功====  ", reply);
                    }
                });
            }
        }, new WebviewHelper.HWebChromeClient());
        // Stops the WebView from taking focus, either by key navigation or by touch.
        mWebView.setFocusable(false);
        mWebView.setFocusableInTouchMode(false);

        // The bridge is added before initData loads the page, so page scripts can reach it from
        // the start.
        jsBridge = new JsApi();
        mWebView.addJavascriptObject(jsBridge, null);
        initData();
    }

    /**
     * Static accessor the anonymous WebView client uses to read the current question field.
     */
    static ReportBean.AnswerDetailBean.QuestionsBean getQuestionBean(AnalyzeTestFragment analyzeTestFragment) {
        return analyzeTestFragment.question;
    }

    /**
     * This and the following overrides only call super and then hand the event to the analytics
     * tracking helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
