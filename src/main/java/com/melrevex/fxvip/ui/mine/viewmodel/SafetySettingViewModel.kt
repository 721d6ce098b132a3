/*
 * Loads the linked social accounts into socials and binds or unbinds one account per call. Bind
 * and unbind report back through the two event fields and do not reload the list.
 */
package com.melrevex.fxvip.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.bean.SocialInfoBean
import com.melrevex.fxvip.utils.extensions.launchRequest

class SafetySettingViewModel : BaseViewModel() {
    private val _socials = MutableLiveData<List<SocialInfoBean>>()
    val socials: LiveData<List<SocialInfoBean>> = _socials
    val bindResult = EventLiveData<String>() // 发送社交账号类型
    val unbindResult = EventLiveData<String>() // 发送解绑的社交账号参数

    /**
     * 加载第三方账号列表
     */
    fun getSocials() {
        launchRequest(
            { getApiService().getSocialAccounts() },
            {
                _socials.value = it
            }
        )
    }

    /**
     * 绑定第三方账号
     */
    fun bindSocial(socialId: String?, type: String?, accessToken: String?) {
        launchRequest(
            { getApiService().bindSocialAccount(socialId, type, accessToken) },
            {
                // Emits the caller's type argument, which may be null, rather than anything from
                // the response.
                bindResult.value = type
            },
            showLoading = true
        )
    }

    /**
     * 解绑第三方账号
     */
    fun unbindSocial(socialId: String?) {
        launchRequest(
            { getApiService().unbindSocialAccount(socialId) },
            {
                // Echoes the caller's socialId so an observer can tell which account was unbound.
                // The socials list itself is left unchanged.
                unbindResult.value = socialId
            },
            showLoading = true
        )
    }
}
