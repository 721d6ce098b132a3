/*
 * Binds a phone number to a social login. getCaptcha sends an SMS code request with valid_type 3
 * and, on success, flags captchaSent and starts a one-second countdown. bindMobile packs the
 * social and mobile data into a nested map and posts it. It then fetches the login summary using
 * the returned access token and publishes a LoginBean. Outcomes reach the UI through the
 * EventLiveData fields and showToast.
 */
package com.melrevex.fxvip.ui.account.viewmodel

import androidx.lifecycle.viewModelScope
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.api.getAuthService
import com.melrevex.fxvip.bean.LoginBean
import com.melrevex.fxvip.bean.body.CodeNewBody
import com.melrevex.fxvip.utils.extensions.launchRequest
import com.melrevex.fxvip.utils.extensions.unwrapData
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 绑定手机号 ViewModel，提供验证码倒计时与错误提示。
 */
class BindMobileViewModel : BaseViewModel() {

    val captchaSent = EventLiveData<Boolean>()
    val loginResult = EventLiveData<LoginBean>()
    val countdown = EventLiveData<Int>()

    /**
     * Holds the running countdown so that another successful code request during it does not start
     * a second timer.
     */
    private var countDownJob: Job? = null

    fun getCaptcha(mobile: String?) {
        val body = CodeNewBody().apply {
            this.mobile = mobile
            valid_type = 3
        }
        launchRequest(
            block = { getAuthService().sendSmsCode(body) },
            success = {
                captchaSent.value = true
                startCountDown()
            },
            showLoading = true
        )
    }

    fun bindMobile(
        openId: String?,
        provider: String?,
        extraData: String?,
        unionId: String?,
        mobile: String?,
        captcha: String?,
    ) {
        // runCatching catches a Gson failure when extraData is malformed JSON; the toast is then
        // shown and no request is sent.
        val result = runCatching {
            val params = buildBindParams(openId, provider, extraData, unionId, mobile, captcha)
            params
        }
        if (result.isSuccess) {
            // The summary request uses the access token from the bind response. That same token is
            // written onto the summary's data, which success later reads as summary.token.
            launchRequest(
                block = {
                    val newBean =
                        getAuthService().bindSocialMobile(result.getOrThrow()).unwrapData()
                    val summaryReq =
                        getApiService().getLoginSummary(newBean?.access_token)
                    summaryReq.data?.token = newBean?.access_token
                    summaryReq
                },
                success = { summary ->
                    if (summary == null) {
                        showToast.value = "获取用户信息失败"
                    } else {
                        loginResult.value = LoginBean().apply {
                            this.user_info = summary
                            token = summary.token
                            exists = 1
                        }
                    }
                },
                showLoading = true
            )
        } else {
            showToast.value = "第三方登录信息解析失败"
        }
    }

    /**
     * Produces {social_info: {provider, unionid, openid, extra_data}, mobile_info: {mobile,
     * code}}. Null arguments are kept as null entries, not dropped.
     */
    private fun buildBindParams(
        openId: String?,
        provider: String?,
        extraData: String?,
        unionId: String?,
        mobile: String?,
        captcha: String?,
    ): HashMap<String, Any?> {
        val param = HashMap<String, Any?>()
        val socialInfo = HashMap<String, Any?>()
        socialInfo["provider"] = provider
        socialInfo["unionid"] = unionId
        socialInfo["openid"] = openId
        socialInfo["extra_data"] = parseExtraData(extraData)
        param["social_info"] = socialInfo
        val mobileInfo = HashMap<String, Any?>()
        mobileInfo["mobile"] = mobile
        mobileInfo["code"] = captcha
        param["mobile_info"] = mobileInfo
        return param
    }

    private fun parseExtraData(extraData: String?): HashMap<String, Any>? {
        // A null or blank string gives a null extra_data without parsing; malformed JSON throws up
        // to the runCatching in bindMobile.
        if (extraData.isNullOrBlank()) return null
        val type = object : TypeToken<HashMap<String, Any>>() {}.type
        return Gson().fromJson<HashMap<String, Any>>(
            extraData,
            type
        )
    }

    private fun startCountDown() {
        // Returns early while a countdown is active, so the timer keeps its original end.
        if (countDownJob?.isActive == true) return
        countDownJob = viewModelScope.launch {
            repeat(COUNTDOWN_SECONDS) { index ->
                if (!isActive) return@launch
                // Emits 59 down to 0: index 0 gives 59 and index 59 gives 0. Each value is
                // followed by a one-second delay, so 0 arrives about 59 seconds after the start.
                countdown.value = COUNTDOWN_SECONDS - index - 1
                delay(COUNTDOWN_INTERVAL_MS)
            }
        }
    }

    companion object {
        private const val COUNTDOWN_SECONDS = 60
        private const val COUNTDOWN_INTERVAL_MS = 1000L
    }
}
