/*
 * A DWebView that claims the touch gesture from its scrolling parent and hands it back at the
 * content edge. On ACTION_DOWN it asks the parent not to intercept, so the web content scrolls
 * first. When a scroll is clamped at an edge, it lifts that request so the parent can take over
 * the gesture.
 */
package com.melrevex.fxvip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import wendu.dsbridge.DWebView;

/**
 * WebView内嵌ScrollView容器中,WebView优先响应滑动
 */
public class ScrollFirstDWebview extends DWebView {
    public ScrollFirstDWebview(Context context) {
        super(context);
    }

    public ScrollFirstDWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, final boolean clampedX, final boolean clampedY) {
        if (clampedX || clampedY) {
            // A clamped axis means the content can scroll no further that way, so the parent may
            // intercept from here on.
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Set again at the start of every gesture, since an edge hit in the previous gesture
            // may have released it.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(ev);
    }
}
