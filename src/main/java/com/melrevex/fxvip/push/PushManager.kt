/*
 * Holds the one PushProvider the app uses and exposes it to Java through static calls. Until
 * setProvider runs, every call goes to NoOpPushProvider. After that, each call reads the field at
 * the moment it runs, so swapping providers affects only later calls. A few entry points reach a
 * method with a different name: preInit calls disableAutoWakeup, init calls initialize,
 * requestNotificationPermission calls requestPermission exactly as requestPermission does, and
 * clearAlias is setAlias with null.
 */
package com.melrevex.fxvip.push

import android.app.Activity
import android.app.Application
import android.content.Context

/**
 * Static entry points for Java callers. Each call forwards to the installed provider's method of
 * the same name.
 */
object PushManager {
    /**
     * Volatile, so a provider set on one thread is seen by calls on other threads. Reads are not
     * locked, so a call racing setProvider may use either the old or the new provider.
     */
    @Volatile
    private var provider: PushProvider = NoOpPushProvider

    @JvmStatic
    fun setProvider(provider: PushProvider) {
        PushManager.provider = provider
    }

    @JvmStatic
    fun preInit(application: Application) {
        provider.disableAutoWakeup(application)
    }

    @JvmStatic
    fun init(context: Context, options: PushInitOptions) {
        provider.initialize(context, options)
    }

    @JvmStatic
    fun requestPermission(activity: Activity) {
        provider.requestPermission(activity)
    }

    @JvmStatic
    fun requestNotificationPermission(activity: Activity) {
        provider.requestPermission(activity)
    }

    @JvmStatic
    fun deleteAlias(context: Context, alias: String?) {
        // The alias is passed through untrimmed and possibly null; what a null means is left to
        // the provider.
        provider.deleteAlias(context, alias)
    }

    @JvmStatic
    fun clearTags(context: Context) {
        provider.clearTags(context)
    }

    @JvmStatic
    fun enableDataCollection(context: Context) {
        provider.enableDataCollection(context)
    }

    @JvmStatic
    fun addTags(context: Context, tags: Set<String>) {
        provider.addTags(context, tags)
    }

    @JvmStatic
    fun setAlias(context: Context, alias: String?) {
        provider.setAlias(context, alias)
    }

    @JvmStatic
    fun clearAlias(context: Context) {
        provider.setAlias(context, null)
    }

    @JvmStatic
    fun getName(): String = provider.getName()

    @JvmStatic
    fun getRegistrationId(context: Context): String = provider.getRegistrationId(context)

    @JvmStatic
    fun setDebugMode(enabled: Boolean) {
        provider.setDebugMode(enabled)
    }

    @JvmStatic
    fun setTags(context: Context, tags: Set<String>) {
        provider.setTags(context, tags)
    }

    @JvmStatic
    fun removeTags(context: Context, tags: Set<String>) {
        provider.removeTags(context, tags)
    }

    @JvmStatic
    fun bindAccount(context: Context, accountId: String) {
        provider.bindAccount(context, accountId)
    }
}
