package com.melrevex.fxvip.push

import android.app.Activity
import android.app.Application
import android.content.Context

/**
 * Each method ends at the same-named method of the provider PushManager holds, even where the
 * PushManager entry point in between has another name.
 */
object PushManagerProvider : PushProvider {

    override fun initialize(context: Context, options: PushInitOptions) {
        PushManager.init(context, options)
    }

    override fun disableAutoWakeup(application: Application) {
        PushManager.preInit(application)
    }

    override fun requestPermission(activity: Activity) {
        PushManager.bindActivity(activity)
    }

    override fun setMobileNumber(context: Context, number: String?) {
        PushManager.deleteAlias(context, number)
    }

    override fun clearTags(context: Context) {
        PushManager.stop(context)
    }

    override fun enableDataCollection(context: Context) {
        PushManager.resume(context)
    }

    /**
     * Goes through PushManager.addTags, which forwards back to setTags. addTags below is mapped
     * the other way round.
     */
    override fun setTags(context: Context, tags: Set<String>) {
        PushManager.addTags(context, tags)
    }

    override fun addTags(context: Context, tags: Set<String>) {
        PushManager.setTags(context, tags)
    }

    override fun removeTags(context: Context, tags: Set<String>) {
        PushManager.removeTags(context, tags)
    }

    override fun setAlias(context: Context, alias: String?) {
        PushManager.setAlias(context, alias)
    }

    override fun getRegistrationId(context: Context): String {
        return PushManager.getRegistrationToken(context)
    }

    /**
     * Goes through PushManager.getRegistrationId, which returns the provider's getName.
     */
    override fun getName(): String {
        return PushManager.getRegistrationId()
    }

    override fun setDebugMode(enabled: Boolean) {
        PushManager.setNotificationEnabled(enabled)
    }

    override fun bindAccount(context: Context, accountId: String) {
        PushManager.bindAccount(context, accountId)
    }
}
