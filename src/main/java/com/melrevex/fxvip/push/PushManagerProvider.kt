/*
 * Adapts PushManager back into the PushProvider interface, so code that takes a provider, such as
 * PushLoginSyncService, reaches whatever provider PushManager holds. It keeps no state of its own.
 * Each override calls one PushManager method and, through it, the held provider. Some names shift
 * on the way: initialize goes through init, and disableAutoWakeup goes through preInit.
 */
package com.melrevex.fxvip.push

import android.app.Activity
import android.app.Application
import android.content.Context

/**
 * Each method forwards to PushManager's method of the same name, which calls the held provider's.
 */
object PushManagerProvider : PushProvider {

    override fun initialize(context: Context, options: PushInitOptions) {
        // Options pass through unchanged to the held provider's initialize.
        PushManager.init(context, options)
    }

    override fun disableAutoWakeup(application: Application) {
        PushManager.preInit(application)
    }

    override fun requestPermission(activity: Activity) {
        PushManager.requestPermission(activity)
    }

    override fun deleteAlias(context: Context, alias: String?) {
        PushManager.deleteAlias(context, alias)
    }

    override fun clearTags(context: Context) {
        PushManager.clearTags(context)
    }

    override fun enableDataCollection(context: Context) {
        PushManager.enableDataCollection(context)
    }

    override fun setTags(context: Context, tags: Set<String>) {
        PushManager.setTags(context, tags)
    }

    override fun addTags(context: Context, tags: Set<String>) {
        PushManager.addTags(context, tags)
    }

    override fun removeTags(context: Context, tags: Set<String>) {
        PushManager.removeTags(context, tags)
    }

    override fun setAlias(context: Context, alias: String?) {
        // A null alias is passed on as is, the same value PushManager.clearAlias sends.
        PushManager.setAlias(context, alias)
    }

    override fun getRegistrationId(context: Context): String {
        // Returns exactly what the held provider returns, with no caching.
        return PushManager.getRegistrationId(context)
    }

    override fun getName(): String {
        return PushManager.getName()
    }

    override fun setDebugMode(enabled: Boolean) {
        PushManager.setDebugMode(enabled)
    }

    override fun bindAccount(context: Context, accountId: String) {
        PushManager.bindAccount(context, accountId)
    }
}
