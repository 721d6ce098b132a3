package com.melrevex.fxvip.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.baserx.RxManager
import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.api.getAuthService
import com.melrevex.fxvip.app.AppCache
import com.melrevex.fxvip.app.AppConstant
import com.melrevex.fxvip.bean.body.CodeNewBody
import com.melrevex.fxvip.bean.body.UnbindRealNameBody
import com.melrevex.fxvip.utils.extensions.launchRequest

/**
 * 解除实名认证：向登录手机号发送验证码，凭验证码解绑。
 */
class UnbindRealNameViewModel : BaseViewModel() {

    private val _codeSendEnabled = MutableLiveData(true)

    /**
     * False from a send until the screen's countdown ends and calls enableCodeSend.
     */
    val codeSendEnabled: LiveData<Boolean> = _codeSendEnabled

    fun enableCodeSend() {
        _codeSendEnabled.value = true
    }

    /**
     * The code goes to the signed-in account's mobile, with the same type as the other checks of
     * the user's own phone. A failed send enables sending again.
     */
    fun sendCode() {
        _codeSendEnabled.value = false
        val body = CodeNewBody().apply {
            mobile = AppCache.getInstance().mobile
            valid_type = VALID_TYPE_VERIFY_PHONE
        }
        launchRequest(
            block = { getAuthService().sendSmsCode(body) },
            success = { showToast.value = "验证码已发送" },
            error = {
                _codeSendEnabled.value = true
                false
            }
        )
    }

    /**
     * On success eventUnbindRealName is posted: the real-name screens close and the student info
     * page reloads.
     */
    fun unbind(code: String) {
        launchRequest(
            block = { getApiService().unbindRealName(UnbindRealNameBody(code)) },
            success = { RxManager().postEvent(AppConstant.eventUnbindRealName, null) },
            showLoading = true
        )
    }

    companion object {
        private const val VALID_TYPE_VERIFY_PHONE = 3
    }
}
