/*
 * Drives a phone-number sign-up screen. requestCaptcha asks the server for an SMS code and, on
 * success, raises captchaSent and starts a per-second countdown. register sends the mobile, SMS
 * code and md5 of the password, then uses the returned access token to fetch a login summary. That
 * summary is wrapped into a LoginBean and emitted through loginInfo. All results reach the view
 * only through the EventLiveData fields.
 */
package com.melrevex.fxvip.ui.account.viewmodel

import androidx.lifecycle.viewModelScope
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.common.baserx.ServerException
import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.api.authService
import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.LoginBean
import com.melrevex.fxvip.bean.body.CodeNewBody
import com.melrevex.fxvip.bean.body.ResetPwdBody
import com.melrevex.fxvip.utils.ValidateUtil
import com.melrevex.fxvip.utils.extensions.launchRequest
import com.melrevex.fxvip.utils.extensions.unwrapData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class RegisterViewModel : BaseViewModel() {


    companion object {
        private const val VALID_TYPE_SMS = 1       // 短信验证码
        /**
         * Server error code that handleUserExistsError turns into an accountExists event.
         */
        private const val USER_EXISTS_CODE = 61004
        private const val COUNT_DOWN_SECONDS = 60
        private const val COUNT_DOWN_INTERVAL_MS = 1000L
    }

    val captchaSent = EventLiveData<Boolean>()
    val countDown = EventLiveData<Int>()
    val accountExists = EventLiveData<Boolean>()
    val loginInfo = EventLiveData<LoginBean>()

    /**
     * Holds the running countdown so that a repeated captcha success cannot start a second timer.
     */
    private var countDownJob: Job? = null

    fun requestCaptcha(mobile:String?){
        val body = CodeNewBody().apply {
            this.mobile = mobile
            valid_type = VALID_TYPE_SMS
        }
        launchRequest(
            block = {
                authService.sendSmsCode(body)
            },
            success = {
                captchaSent.value = true
                startCountDown()
            },

            error = ::handleUserExistsError,
            showLoading = true
        )
    }

    fun register(mobile:String?,sms_code:String?,password:String?){
        val body = ResetPwdBody().apply {
            this.mobile = mobile
            code = sms_code
        }

        val map = hashMapOf<String, Any?>(
            "mobile_info" to body,
            "password" to ValidateUtil.md5(password ?: "")
        )
        // Two calls are chained in one block: register's data supplies access_token, and the
        // summary response from requestLoginInfo is what success receives.
        launchRequest(block = {
            val res = authService.register(map)
            val data =  res.unwrapData()
            requestLoginInfo(data?.access_token)
        },success = {
            publishLoginInfo(it)
        }, showLoading = true)
    }

    private fun publishLoginInfo(summary: LoginBean.SummaryBean?) {
        // A missing summary produces a toast, and loginInfo is not updated.
        if (summary == null) {
            showToast.value = "获取用户信息失败"
            return
        }
        val loginData = LoginBean().apply {
            user_info = summary
            token = summary.token
            exists = 1
        }
        loginInfo.value = loginData
    }

    private fun startCountDown() {
        if (countDownJob?.isActive == true) return
        countDownJob = viewModelScope.launch {
            // Emits 59, 58, … 0 (60 values, one per second), so the timer spans about 60 seconds.
            for (i in COUNT_DOWN_SECONDS - 1 downTo 0) {
                if (!isActive) break
                countDown.value = i
                delay(COUNT_DOWN_INTERVAL_MS)
            }
        }
    }

    /**
     * Returns true only for USER_EXISTS_CODE, after posting accountExists; any other code returns
     * false.
     */
    private fun handleUserExistsError(error: ServerException): Boolean {
        if (error.code != USER_EXISTS_CODE) {
            return false
        }
        accountExists.value = true
        return true
    }

    private suspend fun requestLoginInfo(token: String?): BaseBean<LoginBean.SummaryBean> {
        val response = apiService.getLoginSummary(token)
        // Copies the token onto the summary so that publishLoginInfo can read it from
        // summary.token.
        response.data?.token = token
        return response
    }
}
