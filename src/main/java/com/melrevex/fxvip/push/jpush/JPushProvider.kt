/*
 * Implements the PushProvider contract on top of the JPush SDK. Simple getters and switches call
 * JPushInterface or JCollectionAuth directly. Every tag and alias change is sent through the
 * TagAliasOperatorHelper singleton as a TagAliasBean with sequence 0. The tag methods share
 * applyTagAliasAction, which cleans the tag set before sending it. initialize turns off several
 * SDK features before calling init, then installs the default notification builder.
 */
package com.melrevex.fxvip.push.jpush

import android.app.Activity
import android.app.Application
import android.content.Context
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.BasicPushNotificationBuilder
import cn.jpush.android.api.JPushInterface
import com.melrevex.fxvip.R
import com.melrevex.fxvip.jpush.TagAliasOperatorHelper
import com.melrevex.fxvip.push.PushInitOptions
import com.melrevex.fxvip.push.PushProvider

/**
 * 基于 JPush 的 [PushProvider] 实现。
 */
class JPushProvider : PushProvider {

    companion object {
        const val PROVIDER_NAME = "jpush"
    }

    override fun getName(): String = PROVIDER_NAME

    /**
     * A null ID from the SDK becomes an empty string, the same value the interface default
     * returns.
     */
    override fun getRegistrationId(context: Context): String =
        JPushInterface.getRegistrationID(context).orEmpty()

    override fun clearTags(context: Context) {
        // An empty set is still submitted here, because ACTION_CLEAN bypasses the non-empty check
        // in applyTagAliasAction.
        applyTagAliasAction(
            context = context,
            action = TagAliasOperatorHelper.ACTION_CLEAN,
            tags = emptySet()
        )
    }

    override fun addTags(context: Context, tags: Set<String>) {
        // Blank tags are dropped, and if none remain nothing is sent; for example, setOf(" ", "")
        // makes no call.
        applyTagAliasAction(
            context = context,
            action = TagAliasOperatorHelper.ACTION_ADD,
            tags = tags
        )
    }

    override fun setDebugMode(enabled: Boolean) {
        JPushInterface.setDebugMode(enabled)
    }

    override fun enableDataCollection(context: Context) {
        // Authorizes with the application context rather than the context the caller passed in.
        JCollectionAuth.setAuth(context.applicationContext, true)
    }

    override fun removeTags(context: Context, tags: Set<String>) {
        applyTagAliasAction(
            context = context,
            action = TagAliasOperatorHelper.ACTION_DELETE,
            tags = tags
        )
    }

    /**
     * A null alias is sent as an empty string rather than being skipped.
     */
    override fun setAlias(context: Context, alias: String?) {
        TagAliasOperatorHelper.getInstance().handleTagAliasAction(
            context,
            0,
            TagAliasOperatorHelper.TagAliasBean().apply {
                isAliasAction = true
                action = TagAliasOperatorHelper.ACTION_SET
                this.alias = alias.orEmpty()
            }
        )
    }

    /**
     * As in setAlias, a null alias is sent as an empty string instead of aborting the delete.
     */
    override fun deleteAlias(context: Context, alias: String?) {
        TagAliasOperatorHelper.getInstance().handleTagAliasAction(
            context,
            0,
            TagAliasOperatorHelper.TagAliasBean().apply {
                isAliasAction = true
                action = TagAliasOperatorHelper.ACTION_DELETE
                this.alias = alias.orEmpty()
            }
        )
    }

    /**
     * If only blank tags are passed, nothing is submitted, so the existing tags are left as they
     * are rather than cleared.
     */
    override fun setTags(context: Context, tags: Set<String>) {
        applyTagAliasAction(
            context = context,
            action = TagAliasOperatorHelper.ACTION_SET,
            tags = tags
        )
    }

    override fun requestPermission(activity: Activity) {
        JPushInterface.requestRequiredPermission(activity)
    }

    override fun bindAccount(context: Context, accountId: String) {
        // Uses the same alias ACTION_SET request as setAlias, so the account ID is what gets
        // submitted as the alias.
        TagAliasOperatorHelper.getInstance().handleTagAliasAction(
            context,
            0,
            TagAliasOperatorHelper.TagAliasBean().apply {
                isAliasAction = true
                action = TagAliasOperatorHelper.ACTION_SET
                alias = accountId
            }
        )
    }

    /**
     * 去除标签首尾空白并丢弃空标签后提交标签操作；
     * 除清除操作（4）外，没有有效标签时不提交。
     */
    private fun applyTagAliasAction(
        context: Context,
        action: Int,
        tags: Set<String>
    ) {
        // Trimming can create duplicates, and toSet merges them; for example, setOf(" vip ",
        // "vip", " ") becomes {"vip"}.
        val normalizedTags = tags
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .toSet()

        if (action == TagAliasOperatorHelper.ACTION_CLEAN || normalizedTags.isNotEmpty()) {
            TagAliasOperatorHelper.getInstance().handleTagAliasAction(
                context,
                0,
                TagAliasOperatorHelper.TagAliasBean().apply {
                    // Marks the request as a tag operation; the alias methods set this flag to
                    // true instead.
                    isAliasAction = false
                    this.action = action
                    this.tags = normalizedTags
                }
            )
        }
    }

    /**
     * Reverses enableDataCollection and also turns off auto wakeup for the application.
     */
    override fun disableAutoWakeup(application: Application) {
        JCollectionAuth.enableAutoWakeup(application, false)
        JCollectionAuth.setAuth(application, false)
    }

    override fun initialize(context: Context, options: PushInitOptions) {
        val appContext = context.applicationContext
        JPushInterface.setGeofenceEnable(appContext, false)
        JPushInterface.setSmartPushEnable(appContext, false)
        JCollectionAuth.enableAutoWakeup(appContext, false)
        JPushInterface.setLinkMergeEnable(appContext, false)
        JCollectionAuth.enableAppTerminate(context, false)
        // init runs only after the geofence, smart push, wakeup, link merge and terminate switches
        // have been set.
        JPushInterface.init(appContext)

        // 设置默认推送通道的通知图标，未指定（为 0）时使用默认图标
        JPushInterface.setDefaultPushNotificationBuilder(
            BasicPushNotificationBuilder(appContext).apply {
                // If getValue() is 0, the launcher notification icon is used; any nonzero value is
                // used as the drawable as it is.
                statusBarDrawable = options.getValue().takeIf { it != 0 } ?: R.drawable.icon_notification_launcher
            }
        )
    }
}
