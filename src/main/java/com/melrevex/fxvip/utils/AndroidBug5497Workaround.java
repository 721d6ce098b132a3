/*
 * Shrinks an activity's content view to the visible window area when the soft keyboard opens, and
 * restores its first measured height when the keyboard closes. The work is attached to the first
 * child of android.R.id.content. A global layout listener records that child's height on the first
 * pass, then calls onLayoutChanged, which compares the visible frame with the root view height.
 */
package com.melrevex.fxvip.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class AndroidBug5497Workaround {

    public static void assist(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private View contentView;
    private int statusBarHeight;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams contentLayoutParams;
    private Activity activity;
    /**
     * Stays true until the first layout pass, so originalHeight is captured before onLayoutChanged
     * can need it in the restore branch.
     */
    private boolean heightCapturePending = true;
    private int originalHeight;

    private AndroidBug5497Workaround(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        this.activity = activity;
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 首次布局时记录内容View的原始高度
                if (heightCapturePending) {
                    originalHeight = contentView.getHeight();
                    heightCapturePending = false;
                }
                onLayoutChanged();
            }
        });
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void onLayoutChanged() {
        int usableHeightNow = getVisibleHeight();
        // usableHeightPrevious starts at 0, so the first pass always sets a height. Later passes
        // call requestLayout only when the visible height has moved.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = contentView.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A gap of more than a quarter of the root height counts as the keyboard. With root
            // 2000 and visible 1200 the gap is 800, which is more than 500, so height = 2000 - 800
            // + a 60 status bar = 1260. With visible 1940 the gap is 60, so originalHeight
            // returns.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // 键盘已经弹出，重新计算高度，将显示布局高度设定为可操作区域的高度
                //keyboard probably just became visible
                contentLayoutParams.height = usableHeightSansKeyboard - heightDifference + statusBarHeight;
            } else {
                // 键盘已经收起，恢复原始高度
                // keyboard probably just became hidden
                contentLayoutParams.height = originalHeight;
            }
            //重新布局
            contentView.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * 计算当前窗口可见区域的高度
     *
     * @return 当前有效布局高度
     */
    private int getVisibleHeight() {
        // The visible frame is in window coordinates, so bottom minus top gives its height.
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom - rect.top;
    }
}
