/*
 * Decides whether an authentication dialog may open over the current top activity, and closes that
 * dialog again. The checks run in a fixed order, and each failing check returns its own result
 * instead of launching. The dialog starts only when every check passes.
 */
package com.melrevex.fxvip.auth

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.melrevex.common.baseapp.AppManager
import com.melrevex.fxvip.ui.account.activity.BindMobileActivity
import com.melrevex.fxvip.ui.account.activity.DialogActivity
import com.melrevex.fxvip.ui.account.activity.LoginActivity
import com.melrevex.fxvip.ui.account.activity.OneKeyLoginActivity
import com.melrevex.fxvip.ui.account.activity.QuickLoginActivity
import com.melrevex.fxvip.ui.account.activity.RegisterActivity

internal object AuthUiDispatcher {
    /**
     * 尝试弹出认证对话框。
     */
    @JvmStatic
    fun showAuthDialog(title: String, message: String): AuthDialogDispatchResult {
        val topActivity: Activity = AppManager.getInstance().topActivity
            ?: return AuthDialogDispatchResult.NO_FOREGROUND_ACTIVITY

        // A top activity that is destroyed or finishing is treated the same as having none.
        if (!ActivityUtils.isActivityAlive(topActivity) || topActivity.isFinishing) {
            return AuthDialogDispatchResult.NO_FOREGROUND_ACTIVITY
        }

        // Returning here keeps a second dialog from stacking on the one already in front.
        if (topActivity is DialogActivity) {
            return AuthDialogDispatchResult.ALREADY_SHOWING
        }

        // On these sign-in, registration and phone-binding screens the dialog is skipped, and the
        // caller learns why.
        if (
            topActivity is LoginActivity ||
            topActivity is QuickLoginActivity ||
            topActivity is OneKeyLoginActivity ||
            topActivity is RegisterActivity ||
            topActivity is BindMobileActivity
        ) {
            return AuthDialogDispatchResult.ALREADY_IN_LOGIN_FLOW
        }

        DialogActivity.start(topActivity, title, message)
        return AuthDialogDispatchResult.SHOWN
    }

    /**
     * 关闭认证弹窗页。
     */
    @JvmStatic
    fun finishDialogActivity() {
        val topActivity = AppManager.getInstance().topActivity ?: return
        // The dialog is finished only while it is the live top activity; one sitting beneath
        // another activity stays open.
        if (topActivity is DialogActivity && ActivityUtils.isActivityAlive(topActivity) && !topActivity.isFinishing) {
            topActivity.finish()
        }
    }
}
