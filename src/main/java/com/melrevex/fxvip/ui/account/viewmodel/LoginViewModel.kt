/*
 * Runs phone-password and social login: each flow trades credentials through authService for an
 * access token, fetches the user summary with apiService, attaches the token to it, and publishes
 * a LoginBean through loginResult. launchRequest runs the suspend block and hands its result to
 * success, or a ServerException to error. Only social login passes an error handler, which turns
 * the not-bound code into a toast plus bindPhoneRequired. Password login also records its body in
 * a persisted quick-login list through DevEnvironmentConfig.runQuickMode.
 */
package com.melrevex.fxvip.ui.account.viewmodel

import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.common.baserx.ServerException
import com.melrevex.common.commonutils.KVDataPersistenceUtils
import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.api.authService
import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.LoginBean
import com.melrevex.fxvip.bean.body.MobilePwdBody
import com.melrevex.fxvip.environment.DevEnvironmentConfig
import com.melrevex.fxvip.utils.ValidateUtil
import com.melrevex.fxvip.utils.extensions.launchRequest
import com.melrevex.fxvip.utils.extensions.unwrapData

class LoginViewModel : BaseViewModel() {
    companion object {
        /**
         * handleLoginError compares a ServerException code with this value to detect a social
         * account without a bound phone.
         */
        private const val NOT_BOUND_ERROR_CODE = 61097
        private const val QUICK_LOGIN_KEY = "QuickLogin"
    }

    /**
     * 登录结果
     */
    val loginResult = EventLiveData<LoginBean?>()

    /**
     * 社交登录时，需要绑定手机号
     */
    val bindPhoneRequired = EventLiveData<Boolean?>()

    /**
     * 登录成功后分发用户信息
     */
    private fun postLoginInfo(bean: LoginBean.SummaryBean?) {
        // A null summary gives a toast and nothing is posted to loginResult.
        if (bean == null) {
            showToast.setValue("获取用户信息失败")
            return
        }
        val loginBean = LoginBean()
        loginBean.user_info = bean
        // The token comes from the summary, where requestLoginInfo stored it.
        loginBean.token = bean.token
        loginBean.exists = 1
        loginResult.setValue(loginBean)
    }

    /**
     * 处理登录错误
     */
    private fun handleLoginError(e: ServerException): Boolean {
        // The Boolean reports whether this method consumed the error.
        if (e.code != NOT_BOUND_ERROR_CODE) {
            // 处理其他错误
            return false
        }
        showToast.setValue(
            e.message ?: "请先绑定手机号"
        )
        // 未绑定手机号
        bindPhoneRequired.setValue(true)
        return true
    }

    private suspend fun requestLoginInfo(accessToken: String?): BaseBean<LoginBean.SummaryBean?> {
        // The token is written onto the returned data so postLoginInfo can copy it; if data is
        // null, nothing is set.
        return apiService.getLoginSummary(accessToken)
            .apply { data?.token = accessToken }
    }

    /**
     * 快捷登录模式下保存登录账号
     */
    private fun saveQuickLogin(body: MobilePwdBody) {
        DevEnvironmentConfig.runQuickMode<Unit>(object : DevEnvironmentConfig.QuickModeFunctions {
            override fun invoke(vararg args: Any) {
                val list = KVDataPersistenceUtils.readList(KVDataPersistenceUtils.persistance, 
                    QUICK_LOGIN_KEY,
                    MobilePwdBody::class.java
                )?.toMutableList() ?: ArrayList()
                // Entries are matched by mobile only, so a later login with a new password for a
                // saved number leaves the first stored body unchanged.
                if (list.none { item -> item.mobile == body.mobile }) {
                    list.add(body)
                    KVDataPersistenceUtils.writeObject(KVDataPersistenceUtils.persistance, 
                        QUICK_LOGIN_KEY, list
                    )
                }
            }
        })
    }

    /**
     * 手机号码密码登录
     */
    fun phonePwdLogin(body: MobilePwdBody) {
        launchRequest(
            block = {
                val newBean =
                    authService.loginWithPassword(body).unwrapData()
                requestLoginInfo(newBean?.access_token)
                    .also {
                        // Saved only after the summary request returns without throwing, before
                        // success runs.
                        saveQuickLogin(body)
                    }
            }, success = {
                postLoginInfo(it)
            }, showLoading = true
        )
    }

    fun loginWithPhonePassword(mobile: String?, password: String?) {
        val body = MobilePwdBody().apply {
            this.mobile = mobile
            // The password is sent hashed; a null password is hashed as empty input.
            this.password = ValidateUtil.md5(password ?: "")
        }
        phonePwdLogin(body)
    }

    /**
     * 社交登录
     */
    fun socialLogin(body: HashMap<String, Any?>) {
        launchRequest(
            block = {
                val newBean = authService.socialUidLogin(body).unwrapData()
                requestLoginInfo(newBean?.access_token)
            }, success = {
                postLoginInfo(it)
            }, error = {
                handleLoginError(it)
            }, showLoading = true
        )
    }
}
