/*
 * Drives a forgotten-password flow: request an SMS code for a mobile number, then reset the
 * password with that code. A successful code request emits true on captchaSent and starts a
 * countdown that emits 59 down to 0 on countDown, one value per second. A successful reset emits
 * true on resetSuccess. Both requests go through launchRequest with loading shown, and only their
 * success paths are handled here.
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

class ForgetPwdViewModel : BaseViewModel() {
    companion object {
        private const val VALID_TYPE = 2 // 验证码类型：2 忘记密码
        private const val COUNT_DOWN_SECONDS = 60
        private const val COUNT_DOWN_INTERVAL_MS = 1000L
    }

    // 状态
    private val _captchaSent = EventLiveData<Boolean>()
    val captchaSent get() = _captchaSent
    private val _countDown = EventLiveData<Int>()
    val countDown get() = _countDown
    private val _resetSuccess = EventLiveData<Boolean>()
    val resetSuccess get() = _resetSuccess

    /**
     * Kept so startCountDown can tell whether a countdown is still running; launched in
     * viewModelScope, it is cancelled when the ViewModel is cleared.
     */
    private var countDownJob: Job? = null

    /**
     * The new password is sent only as an MD5 hash, with null hashed as an empty string; mobile
     * and code travel in a nested body under "mobile_info".
     */
    private fun buildResetParams(mobile: String?, code: String?, newPwd: String?): HashMap<String, Any> = hashMapOf(
        "mobile_info" to ResetPwdBody().apply {
            this.mobile = mobile
            this.code = code
        },
        "new_password" to ValidateUtil.md5(newPwd ?: ""),
    )

    fun getCaptcha(mobile: String?) {
        val body = CodeNewBody().apply {
            this.mobile = mobile
            this.valid_type = VALID_TYPE
        }

        launchRequest(
            block = {
                getAuthService().sendSmsCode(body)
            },
            success = {
                _captchaSent.setValue(true)
                startCountDown()
            },
            showLoading = true
        )
    }

    fun resetPwd(mobile: String?, captcha: String?, newPwd: String?) {
        val params = buildResetParams(mobile, captcha, newPwd)

        launchRequest(
            block = {
                getAuthService().resetPassword(params)
            },
            success = {
                _resetSuccess.setValue(true)
            },
            showLoading = true
        )
    }

    private fun startCountDown() {
        // Another successful code request during a running countdown leaves it untouched rather
        // than restarting from 59.
        if (countDownJob?.isActive == true) {
            return
        }
        countDownJob = viewModelScope.launch {
            // Each value is emitted before its one-second wait, so 59 appears at once and 0 about
            // 59 seconds later.
            for (i in COUNT_DOWN_SECONDS - 1 downTo 0) {
                if (!isActive) break
                _countDown.setValue(i)
                delay(COUNT_DOWN_INTERVAL_MS)
            }
        }
    }
}
