/*
 * Backs the settings screen: each public method starts one network request through the
 * launchRequest or requestAll extensions and publishes the outcome for the UI to observe. Results
 * go to the version holder, the WeChat bound-state holder or the shared bind-result event, while
 * the login summary is written into AppCache. Bind and unbind share one event, so true means bound
 * and false means unbound.
 */
package com.melrevex.fxvip.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrevex.common.base.BaseViewModel
import com.melrevex.common.base.EventLiveData
import com.melrevex.common.baseapp.BaseApplication
import com.melrevex.fxvip.api.RequestAction
import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.api.openService
import com.melrevex.fxvip.app.AppCache
import com.melrevex.fxvip.auth.AuthSessionManager
import com.melrevex.fxvip.bean.VersionBean
import com.melrevex.fxvip.utils.ChannelUtils
import com.melrevex.fxvip.utils.extensions.launchRequest
import com.melrevex.fxvip.utils.extensions.requestAll
import com.xuexiang.xupdate.utils.UpdateUtils

class SettingViewModel : BaseViewModel() {

    /**
     * 版本信息
     * */
    private val _versionLiveData = MutableLiveData<VersionBean>()
    val versionLiveData: LiveData<VersionBean>
        get() = _versionLiveData

    /**
     * Whether the WeChat account is bound; only getSocials sets it.
     */
    private val _boundStateLiveData = MutableLiveData<Boolean>()
    val boundStateLiveData: LiveData<Boolean>
        get() = _boundStateLiveData

    /**
     * 绑定结果
     */
    private val _bindResult = EventLiveData<Boolean>()
    /**
     * bindSocial posts true and unbindSocial posts false to this same event, so observers tell the
     * two apart by value.
     */
    fun getBindResult(): EventLiveData<Boolean> = _bindResult

    fun bindSocial(openId: String, platform: String, extraData: String) {
        // The single action is keyed "bind", and the finalize callback dismisses the loading
        // dialog through the base loadingChange holder.
        requestAll(
            actions = arrayOf(
                RequestAction(
                    key = "bind",
                    block = {
                        apiService.bindSocialAccount(openId, platform, extraData)
                    },
                    onSuccess = {
                        _bindResult.postValue(true)
                    }
                )
            ),
            onFinalize = {
                loadingChange.getDismissDialog().postValue(true)
            }
        )
    }

    /**
     * On success this posts false; unlike bindSocial, it does not dismiss the loading dialog.
     */
    fun unbindSocial(platform: String) {
        launchRequest(
            block = {
                apiService.unbindSocialAccount(platform)
            },
            success = {
                _bindResult.postValue(false)
            }
        )
    }

    fun getSocials() {
        launchRequest(
            block = {
                apiService.getSocialAccounts()
            },
            success = { data ->
                val wechat = data?.firstOrNull { it?.provider == "wechat" }
                _boundStateLiveData.value = if (wechat != null) wechat.isBound() else false
            }
        )
    }

    fun getUserLoginInfo() {
        // The summary is cached only when the response is non-null and its mobile is non-empty;
        // otherwise AppCache stays unchanged.
        launchRequest(
            block = {
                apiService.getLoginSummary(AuthSessionManager.getTokenForRequest())
            },
            success = { data ->
                data?.takeIf { it.mobile.isNotEmpty() }?.let(AppCache.getInstance()::updateSummary)
            },
        )
    }

    /**
     * 加载版本信息
     */
    fun getVersionInfo() {
        // Sends the installed version name and the channel, then publishes the response unchanged.
        launchRequest(
            block = {
                openService.getVersion(
                    UpdateUtils.getVersionName(BaseApplication.getAppContext()),
                    ChannelUtils.getChannel()
                )
            },
            success = { data ->
                _versionLiveData.value = data
            }
        )
    }
}
