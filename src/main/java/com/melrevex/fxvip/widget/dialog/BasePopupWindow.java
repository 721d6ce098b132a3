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
    }

    public BasePopupWindow(Context context, int widthMeasureSpec, int heightMeasureSpec) {
        super(context, widthMeasureSpec, heightMeasureSpec);
    }

    public BasePopupWindow(Dialog dialog) {
        super(dialog);
    }

    public BasePopupWindow(Dialog dialog, int widthMeasureSpec, int heightMeasureSpec) {
        super(dialog, widthMeasureSpec, heightMeasureSpec);
    }

    public BasePopupWindow(Fragment fragment) {
        super(fragment);
    }

    public BasePopupWindow(Fragment fragment, int widthMeasureSpec, int heightMeasureSpec) {
        super(fragment, widthMeasureSpec, heightMeasureSpec);
    }

    private void updateGrayMode() {
        // Registers the view returned by l() with the app-wide gray mode.
        AppGrayModeManager.registerView(l());
    }

    @Override
    public void G1() {
        // The gray mode registration always follows the base call in each of these overrides.
        super.G1();
        updateGrayMode();
    }

    @Override
    public void I1(int width, int height) {
        super.I1(width, height);
        updateGrayMode();
    }

    @Override
    public void J1(@Nullable View anchorView) {
        super.J1(anchorView);
        updateGrayMode();
    }

    @Override
    public void onDestroy() {
        // Dismiss and destroy both unregister, so either exit path drops the registration.
        // Unregistering runs before the base call.
        AppGrayModeManager.unregisterView(l());
        super.onDestroy();
    }

    @Override
    public void onDismiss() {
        AppGrayModeManager.unregisterView(l());
        super.onDismiss();
    }
}
