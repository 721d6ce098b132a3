/*
 * Sends the logged-in user's alias and environment tag to the push provider, removes them again,
 * and reports the login to analytics. Each call goes through the companion's single INSTANCE,
 * built on PushManagerProvider, so it reaches whatever provider PushManager holds at that moment.
 * onAppStart clears using the summary cached in AppCache. onLogin binds from the login response's
 * user_info. onLoginSuccess records the analytics sign-in.
 */
package com.melrevex.fxvip.push

import android.content.Context
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.fxvip.analytics.qt.QTManager
import com.melrevex.fxvip.app.AppCache
import com.melrevex.fxvip.bean.LoginBean
import com.melrevex.fxvip.utils.SensorsDataUtil

class PushLoginSyncService(
    private val provider: PushProvider,
) {

    fun syncLogin(context: Context, bean: LoginBean?) {
        syncUserInfo(context, bean?.user_info)
    }

    fun syncUserInfo(context: Context, bean: LoginBean.SummaryBean?) {
        // A null bean, a null alias or a blank alias all become an empty string, and binding is
        // skipped; " abc " binds as "abc".
        val unionUuid = bean?.alias?.trim()?.orEmpty().orEmpty()
        if (unionUuid.isNotEmpty()) {
            provider.bindAccount(context, unionUuid)
        }

        // The tag gets the same handling: it is sent as a one-element set only when the trimmed
        // value is non-empty.
        val tag = bean?.env_tag?.trim()?.orEmpty().orEmpty()
        if (tag.isNotEmpty()) {
            provider.setTags(context, setOf(tag))
        }
    }

    fun clearUserInfo(context: Context, bean: LoginBean.SummaryBean?) {
        // Unlike the tag, the alias is not checked: a blank alias reaches deleteAlias as an empty
        // string after trimming.
        provider.deleteAlias(context, bean?.alias?.trim())
        val tag = bean?.env_tag?.trim()?.orEmpty().orEmpty()
        if (tag.isNotEmpty()) {
            provider.removeTags(context, setOf(tag))
        }
    }

    fun trackLoginSuccess(context: Context, bean: LoginBean?) {
        runCatching {
            // Analytics identify the user by unionuuid, not by the alias used for push binding, so
            // the two can differ.
            val loginUuid = bean?.user_info?.unionuuid
            if (!loginUuid.isNullOrBlank()) {
                SensorsDataUtil.login(loginUuid)
                QTManager.signIn(context, loginUuid)
            }
            // Runs even when there is no uuid; any exception in this block, including one from
            // getRegistrationId, is caught and only logged.
            SensorsDataUtil.setPushRegistrationId(provider.getRegistrationId(context))
        }.onFailure { error ->
            LogUtils.logDebugFormat("PushLoginSyncService trackLoginSuccess failed: ${error.message}")
        }
    }

    companion object {
        private val INSTANCE = PushLoginSyncService(PushManagerProvider)

        @JvmStatic
        fun onAppStart(context: Context) {
            // Uses whatever summary AppCache holds at start; a null summary still reaches
            // deleteAlias, with null.
            INSTANCE.clearUserInfo(context, AppCache.getInstance().getSummary())
        }

        @JvmStatic
        fun onLogin(context: Context, bean: LoginBean?) {
            INSTANCE.syncLogin(context, bean)
        }

        @JvmStatic
        fun onLoginSuccess(context: Context, bean: LoginBean?) {
            INSTANCE.trackLoginSuccess(context, bean)
        }
    }
}
