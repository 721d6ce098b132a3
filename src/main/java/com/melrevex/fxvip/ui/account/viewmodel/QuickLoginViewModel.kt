/*
 * Drives SMS-code login and social-account phone binding, and reports results to the UI through
 * the EventLiveData fields. getCaptcha sends a code and then starts a one-per-second countdown.
 * phoneCodeLogin and socialLogin each get an access token first, then fetch the login summary with
 * that token inside the same request block. setLoginSummary wraps the summary into the LoginBean
 * posted on loginResult. In socialLogin, the bind-phone server error sets bindPhoneRequired
 * instead.
 */
package com.melrevex.fxvip.ui.account.viewmodel

import androidx.lifecycle.viewModelScope
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.common.baserx.ServerException
import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.api.getAuthService
import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.LoginBean
import com.melrevex.fxvip.bean.body.CodeNewBody
import com.melrevex.fxvip.bean.body.ResetPwdBody
import com.melrevex.fxvip.utils.extensions.launchRequest
import com.melrevex.fxvip.utils.extensions.unwrapData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class QuickLoginViewModel : BaseViewModel() {

    /**
     * Keeps the running countdown so that a repeated code request while it is active does not
     * start a second, parallel timer.
     */
    private var countDownJob: Job? = null

    val codeSent = EventLiveData<Boolean>()
    val countDown = EventLiveData<Int>()
    val loginResult = EventLiveData<LoginBean>()
    val bindPhoneRequired = EventLiveData<Boolean>()

    fun getCaptcha(mobile: String?) {
        val codeBody = CodeNewBody().apply {
            this.mobile = mobile
            valid_type = CODE_VALID_TYPE
        }
        launchRequest(
            block = { getAuthService().sendSmsCode(codeBody) },
            success = {
                codeSent.value = true
                startCountDown()
            },
            showLoading = true
        )
    }

    /**
     * Runs two calls in one request: SMS login returns an access token, then the summary is
     * fetched with that token, even if it is null.
     */
    fun phoneCodeLogin(mobile: String?, code: String?) {
        val body = ResetPwdBody().apply {
            this.mobile = mobile
            this.code = code
        }
        launchRequest(
            block = {
                val loginNew = getAuthService().loginWithSms(body).unwrapData()
                requestLoginInfo(loginNew?.access_token)
            },
            success = { setLoginSummary(it) },
            showLoading = true
        )
    }

    fun socialLogin(body: HashMap<String, Any?>) {
        launchRequest(
            block = {
                val loginNew = getAuthService().bindSocialMobile(body).unwrapData()
                requestLoginInfo(loginNew?.access_token)
            },
            success = { setLoginSummary(it) },
            error = { handleBindPhoneError(it) },
            showLoading = true
        )
    }

    /**
     * When the summary is null, a toast is shown and loginResult is not emitted. Otherwise the
     * summary is wrapped, with its token copied up and exists set to 1.
     */
    private fun setLoginSummary(data: LoginBean.SummaryBean?) {
        if (data == null) {
            showToast.value = "获取用户信息失败"
            return
        }

        loginResult.value = LoginBean().apply {
            user_info = data
            token = data.token
            exists = 1
        }
    }

    // Returns true when the error asks the user to bind a phone number first
    private fun handleBindPhoneError(e: ServerException): Boolean {
        if (e.code != ERROR_BIND_PHONE) return false
        showToast.value = e.message ?: "请先绑定手机号"
        bindPhoneRequired.value = true
        return true
    }

    private suspend fun requestLoginInfo(token: String?): BaseBean<LoginBean.SummaryBean?> {
        val response = getApiService().getLoginSummary(token)
        // Puts the token on the summary so setLoginSummary can copy it into LoginBean.token.
        // Nothing is set when data is null.
        response.data?.token = token
        return response
    }

    private fun startCountDown() {
        if (countDownJob?.isActive == true) return
        countDownJob = viewModelScope.launch {
            // Emits 59 down to 0, one value per second: 60 emissions, the first one right after
            // the code is sent.
            for (i in (COUNTDOWN_SECONDS - 1) downTo 0) {
                if (!isActive) break
                countDown.value = i
                delay(COUNTDOWN_INTERVAL_MS)
            }
        }
    }

    companion object {
        private const val CODE_VALID_TYPE = 3
        /**
         * Server error code that socialLogin turns into a toast and a bindPhoneRequired event.
         */
        private const val ERROR_BIND_PHONE = 61097
        private const val COUNTDOWN_SECONDS = 60
        private const val COUNTDOWN_INTERVAL_MS = 1000L
    }
}
