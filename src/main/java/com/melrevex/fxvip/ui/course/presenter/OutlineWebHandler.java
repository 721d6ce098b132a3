package com.melrevex.fxvip.ui.course.presenter;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.melrevex.fxvip.utils.Callback;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * The course outline page's bridge to the app: the page asks for a lesson video by its id, and the
 * app plays it.
 */
public class OutlineWebHandler {

    private final Callback<String> playCallback;
    private final DWebView webView;

    public OutlineWebHandler(Callback<String> playCallback, DWebView webView) {
        this.playCallback = playCallback;
        this.webView = webView;
    }

    /**
     * JavaScript calls this on the bridge's thread, so the request is handed to the main thread.
     */
    @JavascriptInterface
    public void playVideo(Object videoId, CompletionHandler<Boolean> handler) {
        String id = videoId == null ? null : videoId.toString();
        boolean accepted = !TextUtils.isEmpty(id);
        if (accepted) {
            webView.post(() -> playCallback.todo(id));
        }
        if (handler != null) {
            handler.complete(accepted);
        }
    }
}
