package com.melrevex.fxvip.push

import android.app.Activity
import android.app.Application
import android.content.Context

/**
 * 推送能力抽象接口。
 * 除名称外的方法均提供空的默认实现，方便按需覆盖。
 */
interface PushProvider {
    /** 返回推送提供商名称。 */
    fun getName(): String

    /** 使用提供的初始化选项初始化推送 SDK。 */
    fun initialize(context: Context, options: PushInitOptions = PushInitOptions()) {}
    /** 设置推送 SDK 的调试模式。 */
    fun setDebugMode(enabled: Boolean) {}
    /** 授权推送服务的数据收集。 */
    fun enableDataCollection(context: Context) {}

    /** 获取当前设备的推送注册 ID。 */
    fun getRegistrationId(context: Context): String = ""
    /** 清除所有推送标签。 */
    fun clearTags(context: Context) {}
    /** 向当前推送标签添加一组标签。 */
    fun addTags(context: Context, tags: Set<String>) {}
    /** 移除当前推送标签中的一组标签。 */
    fun removeTags(context: Context, tags: Set<String>) {}
    /** 设置当前推送标签。 */
    fun setTags(context: Context, tags: Set<String>) {}
    /**
     * Sets the push alias. Null is accepted and left to each implementation to handle.
     */
    fun setAlias(context: Context, alias: String? = null) {}
    /**
     * Deletes the push alias. Null is accepted.
     */
    fun deleteAlias(context: Context, alias: String?) {}
    /** 请求所需的推送权限。 */
    fun requestPermission(activity: Activity) {}
    /** 将业务端账号标识绑定到推送 SDK。 */
    fun bindAccount(context: Context, accountId: String) {}
    /** 禁用自动唤醒并关闭数据收集授权。 */
    fun disableAutoWakeup(application: Application) {}
}
