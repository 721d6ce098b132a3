package com.melrevex.fxvip.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melrevex.common.utils.AppGrayModeManager;

/**
 * 基于{@link razerdp.basepopup.BasePopupWindow}的基类，附加全局置灰能力，便于现有的所有弹窗自动支持灰色。
 */
public abstract class BasePopupWindow extends razerdp.basepopup.BasePopupWindow {

    public BasePopupWindow(Context context) {
        super(context);
        initContentView();
    }

    public BasePopupWindow(Context context, int widthMeasureSpec, int heightMeasureSpec) {
        super(context, widthMeasureSpec, heightMeasureSpec);
        initContentView();
    }

    public BasePopupWindow(Dialog dialog) {
        super(dialog);
        initContentView();
    }

    public BasePopupWindow(Dialog dialog, int widthMeasureSpec, int heightMeasureSpec) {
        super(dialog, widthMeasureSpec, heightMeasureSpec);
        initContentView();
    }

    public BasePopupWindow(Fragment fragment) {
        super(fragment);
        initContentView();
    }

    public BasePopupWindow(Fragment fragment, int widthMeasureSpec, int heightMeasureSpec) {
        super(fragment, widthMeasureSpec, heightMeasureSpec);
        initContentView();
    }

    /**
     * Popups written to the older contract return their content view from here, as the base once
     * called it from its constructor; 3.x takes the content view through setContentView() after
     * construction, so initContentView() hands it over. Popups that call setContentView()
     * themselves leave this null.
     */
    protected View onCreateContentView() {
        return null;
    }

    private void initContentView() {
        View contentView = onCreateContentView();
        if (contentView != null) {
            setContentView(contentView);
        }
    }

    private void updateGrayMode() {
        // Registers the content view with the app-wide gray mode.
        AppGrayModeManager.registerView(getContentView());
    }

    @Override
    public void showPopupWindow() {
        // The gray mode registration always follows the base call in each of these overrides.
        super.showPopupWindow();
        updateGrayMode();
    }

    @Override
    public void showPopupWindow(int width, int height) {
        super.showPopupWindow(width, height);
        updateGrayMode();
    }

    @Override
    public void showPopupWindow(@Nullable View anchorView) {
        super.showPopupWindow(anchorView);
        updateGrayMode();
    }

    @Override
    public void onDestroy() {
        // Dismiss and destroy both unregister, so either exit path drops the registration.
        // Unregistering runs before the base call.
        AppGrayModeManager.unregisterView(getContentView());
        super.onDestroy();
    }

    @Override
    public void onDismiss() {
        AppGrayModeManager.unregisterView(getContentView());
        super.onDismiss();
    }
}
