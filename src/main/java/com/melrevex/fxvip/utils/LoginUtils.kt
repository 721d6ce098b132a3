/*
 * Gates actions on login state and sends logged-out users to a login screen chosen by the
 * environment config.
 */
package com.melrevex.fxvip.utils

import android.app.Activity
import com.melrevex.fxvip.environment.DevEnvironmentConfig
import com.melrevex.fxvip.ui.account.activity.LoginActivity
import com.melrevex.fxvip.ui.account.activity.OneKeyLoginActivity

class LoginUtils {
    companion object {
        /**
         * 登录操作
         */
        @JvmStatic
        fun login(activity: Activity, onLoginAction: () -> Unit) {
            // The action runs only when the user is logged in. Otherwise the login screen opens
            // and the action is not kept to run later.
            if (!MyUtils.isLoggedIn()) {
                gotoLogin(activity)
                return
            }

            onLoginAction()
        }

        /**
         * 检查登录状态
         * @param activity 当前Activity
         * @return 是否已登录
         */
        @JvmStatic
        fun checkLogin(activity: Activity): Boolean {
            // Opens login as a side effect when logged out, and returns the state that was read
            // before navigating.
            val isLoggedIn = MyUtils.isLoggedIn()
            if (!isLoggedIn) {
                gotoLogin(activity)
            }
            return isLoggedIn
        }

        @JvmStatic
        fun gotoLogin(activity: Activity) {
            navigateToLogin(activity)
        }

        /**
         * 跳转到登录Activity
         * @param activity 当前Activity
         */
        private fun navigateToLogin(activity: Activity) {

            // 根据环境决定使用哪个登录页面
            if (DevEnvironmentConfig.isOtherFeatureEnabled) {
                // When the flag is enabled, LoginActivity starts; otherwise OneKeyLoginActivity
                // starts with false.
                LoginActivity.start(activity)
            } else {
                OneKeyLoginActivity.start(activity, false)
            }
        }
    }
}
