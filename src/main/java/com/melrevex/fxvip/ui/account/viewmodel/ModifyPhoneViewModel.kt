/*
 * Drives changing the account phone number. sendCode requests a verification code and, on success,
 * emits codeSent and starts a countdown. modifyPhone submits the number and code, then emits the
 * returned user. Results reach the UI only through the EventLiveData fields, and the countdown
 * job, tied to viewModelScope, is the only mutable state.
 */
package com.melrevex.fxvip.ui.account.viewmodel

import androidx.lifecycle.viewModelScope
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.bean.UserBean
import com.melrevex.fxvip.bean.body.CodeBody
import com.melrevex.fxvip.bean.body.ModifyPhoneBody
import com.melrevex.fxvip.utils.extensions.launchRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ModifyPhoneViewModel : BaseViewModel() {

    val codeSent = EventLiveData<Boolean>()
    val countDown = EventLiveData<Int>()
    val user = EventLiveData<UserBean>()

    /**
     * Holds the running countdown; it is checked so a second successful send never starts an
     * overlapping timer.
     */
    private var countDownJob: Job? = null

    // 验证码倒计时
    private fun startCountDown() {
        // 如果已经有倒计时在进行，不重复启动
        if (countDownJob?.isActive == true) return

        countDownJob = viewModelScope.launch {
            // Emits 59 at once, 58 a second later, and 0 after 59 seconds; the job finishes one
            // interval later, so a new countdown can start 60 seconds after the previous one
            // began.
            for (i in COUNTDOWN_SECONDS - 1 downTo 0) {
                if (!isActive) break
                countDown.value = i
                delay(COUNTDOWN_INTERVAL_MILLIS)
            }
        }
    }

    // 发送验证码
    fun sendCode(mobile: String?) {
        val codeBody = CodeBody().apply {
            this.mobile = mobile
            this.action = 1
        }
        launchRequest(
            block = { getApiService().validateUserCode(codeBody) },
            success = { _ ->
                codeSent.value = true
                startCountDown()
            },
            showLoading = true
        )
    }

    // 修改手机号
    fun modifyPhone(mobile: String?, code: String?) {
        val body = ModifyPhoneBody().apply {
            this.mobile = mobile
            this.code = code
        }

        launchRequest(
            block = { getApiService().modifyPhone(body) },
            success = { user -> if (user != null) this.user.value = user },
            showLoading = true
        )
    }

    companion object {
        private const val ACTION_CODE = 1
        private const val COUNTDOWN_SECONDS = 60
        private const val COUNTDOWN_INTERVAL_MILLIS = 1000L
    }
}
