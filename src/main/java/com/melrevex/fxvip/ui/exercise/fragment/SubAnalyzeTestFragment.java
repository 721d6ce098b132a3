/*
 * Shows one analysis item in a bridged web view. The item arrives as a serialized argument
 * together with an index, takes that index as its order, and is sent as JSON to the page once the
 * page has loaded. onCreateView inflates and binds the web view. onActivityCreated then configures
 * the web view and bridge, reads the arguments and only then loads the local page. The page's
 * finish callback pushes the item through the "nativeToJs_analyse" handler.
 */
package com.melrevex.fxvip.ui.exercise.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.api.JsApi;
import com.melrevex.fxvip.bean.ReportBean;
import com.melrevex.fxvip.utils.WebviewHelper;

import wendu.dsbridge.DWebView;

public class SubAnalyzeTestFragment extends Fragment {

    @BindView(R.id.sub_webview)
    DWebView webView;

    private JsApi jsBridge;
    /**
     * Set from the "data" argument in onActivityCreated, with its order overwritten by the "index"
     * argument; it is read again in onPageFinished when it is serialized for the page.
     */
    private ReportBean.AnswerDetailBean.QuestionsBean.QuestionBean.MaterialchoiceSetBean  materialChoiceSet;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the XML root's layout params are not applied here; the
        // fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_sub_analyse,null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //初始化并配置js
        WebviewHelper.setupWebView(getActivity(), webView, new WebviewHelper.HWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webView.callHandler("nativeToJs_analyse",
                        new Object[]{GsonUtils.toJson(materialChoiceSet)});
            }
        }, new WebviewHelper.HWebChromeClient());
        jsBridge = new JsApi();
        webView.addJavascriptObject(jsBridge, null);

        // Without arguments the item stays null, no order is set and no page loads.
        if (getArguments() == null) return;
        // Bundle.getInt gives 0 when "index" is missing; for example, index 3 makes the item's
        // order 3.
        int index = getArguments().getInt("index");
        materialChoiceSet = (ReportBean.AnswerDetailBean.QuestionsBean.QuestionBean.MaterialchoiceSetBean)getArguments().getSerializable("data");
        // A null "data" value only skips setOrder: the page still loads and onPageFinished sends
        // the JSON of a null item.
        if (materialChoiceSet != null) materialChoiceSet.setOrder(index);
        // Loaded last so that the item is already set when onPageFinished sends it to the page.
        webView.loadUrl("file:///android_asset/analyze/analysis.html");
    }



}
