/*
 * Resets the account password with an SMS code. sendCaptcha requests a code and, on success, emits
 * codeSent and starts a countdown. resetPassword sends the number, code and hashed new password,
 * then emits passwordModified on success. Both requests run through launchRequest with loading
 * shown, and the countdown job in viewModelScope is the only mutable state.
 */
package com.melrevex.fxvip.ui.account.viewmodel

import androidx.lifecycle.viewModelScope
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.fxvip.api.getAuthService
import com.melrevex.fxvip.bean.body.CodeNewBody
import com.melrevex.fxvip.bean.body.ResetPwdBody
import com.melrevex.fxvip.utils.ValidateUtil
import com.melrevex.fxvip.utils.extensions.launchRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ModifyPwdViewModel : BaseViewModel() {
    val codeSent = EventLiveData<Boolean>()
    val countDown = EventLiveData<Int>()
    val passwordModified = EventLiveData<Boolean>()

    private var countDownJob: Job? = null

    // 验证码倒计时，已在进行时不重复启动
    private fun startCountDown() {
        if (countDownJob?.isActive == true) return
        // Publishes 59 down to 0, one value per COUNTDOWN_INTERVAL_MILLIS; clearing the view model
        // cancels the scope, which stops the loop at its next delay or isActive check.
        countDownJob = viewModelScope.launch {
            for (i in COUNTDOWN_SECONDS - 1 downTo 0) {
                if (!isActive) break
                countDown.value = i
                delay(COUNTDOWN_INTERVAL_MILLIS)
            }
        }
    }

    // 发送验证码
    fun sendCaptcha(mobile: String?) {
        val codeBody = CodeNewBody().apply {
            this.mobile = mobile
            this.valid_type = ACTION_CAPTCHA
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

    // 修改密码
    fun resetPassword(mobile: String?, code: String?, password: String?) {
        val mobileBody = ResetPwdBody().apply {
            this.mobile = mobile
            this.code = code
        }
        // Mobile and code are nested under mobile_info next to new_password. The password goes
        // through ValidateUtil.md5 before sending, and a null password is replaced by an empty
        // string first.
        val passwordBody = hashMapOf(
            "mobile_info" to mobileBody,
            "new_password" to ValidateUtil.md5(password ?: "")
        )
        launchRequest(
            block = { getAuthService().resetPassword(passwordBody) },
            success = {
                passwordModified.value = true
            },
            showLoading = true
        )
    }

    companion object {
        private const val ACTION_CAPTCHA = 2
        private const val COUNTDOWN_SECONDS = 60
        private const val COUNTDOWN_INTERVAL_MILLIS = 1000L
    }
}
